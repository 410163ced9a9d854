package cn.drabevex.yiyuan.http;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import cn.drabevex.android.http.callback.GsonCallback;

import com.google.gson.s;

/**
 * Shows any non-empty server message whatever the code is. A null response shows nothing.
 */
class RechargeCompleteCallback extends GsonCallback {

    RechargeCompleteCallback(Activity activity) {
        super(activity);
    }

    @Override
    public void onResponse(s response) {
        try {
            if (response != null && !TextUtils.isEmpty(response.c("message").d())) {
                Toast.makeText(activity, response.c("message").d(), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // 响应格式异常时忽略
        }
    }

}
