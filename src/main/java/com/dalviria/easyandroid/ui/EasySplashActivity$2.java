package com.dalviria.easyandroid.ui;

import cn.drabevex.android.user.UserApi;
import cn.drabevex.android.user.UserCallback;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;

/**
 * UserCallback that keeps the splash activity in splashActivity; both result overloads are native.
 */
class EasySplashActivity$2 extends UserCallback {
    final EasySplashActivity splashActivity;

    static {
        fixHelper.fixfunc(new int[]{8406, 8407});
    }

    /**
     * easyActivity is kept in this object, while activity is handed to UserCallback.
     */
    EasySplashActivity$2(EasySplashActivity easyActivity, EasyActivity activity) {
        super(activity);
        this.splashActivity = easyActivity;
    }

    @Override
    public native void onResult(UserApi.LoginResult result, int requestType);

    @Override
    public native void onSuccess(Object result, int requestType);
}
