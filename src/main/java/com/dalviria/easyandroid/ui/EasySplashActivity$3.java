package com.dalviria.easyandroid.ui;

import com.ali.fixHelper;
import com.google.gson.JsonObject;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

/**
 * Raw Consumer: accept receives Object, and a separate overload a takes a JsonObject.
 */
class EasySplashActivity$3 implements Consumer {
    final EasySplashActivity splashActivity;

    static {
        // Runs once at class load, before either native method can be invoked.
        fixHelper.fixfunc(new int[]{11642, 11643});
    }

    EasySplashActivity$3(EasySplashActivity activity) {
        splashActivity = activity;
    }

    @Override
    public native void accept(@NonNull Object obj) throws Exception;

    public native void a(@NonNull JsonObject result) throws Exception;
}
