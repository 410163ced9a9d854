package com.dalviria.easyandroid.ui;

import cn.drabevex.android.preload.Preload;

import com.ali.fixHelper;
import com.dalviria.easyandroid.eventbus.ui.ListResult;
import com.dalviria.easyandroid.http.HttpRequestHelper;
import com.dalviria.easyandroid.util.SpUtils;
import com.google.gson.JsonObject;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

/**
 * The preload list's reply {code, message, data: [{key, value}]}: each pair is stored as a
 * preference, then the splash hears onPreloadFinish (also when the list could not be had).
 */
class EasySplashActivity$3 implements Consumer {
    final EasySplashActivity splashActivity;

    static {
        fixHelper.fixfunc(new int[]{11642, 11643});
    }

    EasySplashActivity$3(EasySplashActivity activity) {
        splashActivity = activity;
    }

    @Override
    public void accept(@NonNull Object obj) throws Exception {
        accept((JsonObject) obj);
    }

    public void accept(@NonNull JsonObject result) throws Exception {
        ListResult<Preload> list = HttpRequestHelper.toListResult(result, Preload.class);
        if (list.isSuccess() && list.getResult() != null) {
            for (Preload preload : list.getResult()) {
                SpUtils.putString2(splashActivity, preload.getKey(), preload.getValue());
            }
        }
        splashActivity.onPreloadFinish();
    }
}
