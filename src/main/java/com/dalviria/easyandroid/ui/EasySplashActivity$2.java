package com.dalviria.easyandroid.ui;

import cn.drabevex.android.user.UserApi;
import cn.drabevex.android.user.UserBaseUtils;
import cn.drabevex.android.user.UserCallback;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;

/**
 * Result of the splash's token login: UserCallback stores the refreshed user; a token the server
 * refuses (11001/11002) logs the stored user out.
 */
class EasySplashActivity$2 extends UserCallback {
    final EasySplashActivity splashActivity;

    static {
        fixHelper.fixfunc(new int[]{8406, 8407});
    }

    /**
     * splashActivity is kept in this object, while activity is handed to UserCallback.
     */
    EasySplashActivity$2(EasySplashActivity splashActivity, EasyActivity activity) {
        super(activity);
        this.splashActivity = splashActivity;
    }

    @Override
    public void onResult(UserApi.LoginResult result, int requestType) {
        if (result.code == 11001 || result.code == 11002) {
            UserBaseUtils.setCurUser(splashActivity, null);
        }
    }

    @Override
    public void onSuccess(Object result, int requestType) {
        super.onSuccess(result, requestType);
    }
}
