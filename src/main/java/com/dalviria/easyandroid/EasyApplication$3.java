package com.dalviria.easyandroid;

import com.ali.fixHelper;
import com.dalviria.easyandroid.util.LogUtils;
import com.dalviria.easyandroid.util.SpUtils;
import com.dalviria.easyandroid.util.umeng.UmengPush;
import com.umeng.message.IUmengRegisterCallback;

/**
 * Push registration result: the device token is logged (the push agent keeps it, and requests send
 * it as deviceToken), and the stored user's alias is bound to the device.
 */
class EasyApplication$3 implements IUmengRegisterCallback {
    final EasyApplication application;

    static {
        fixHelper.fixfunc(new int[]{9615, 9616});
    }

    EasyApplication$3(EasyApplication application) {
        this.application = application;
    }

    @Override
    public void onSuccess(String deviceToken) {
        LogUtils.logInfo("push registered, device token: " + deviceToken);
        UmengPush.addExclusiveAlias(application, SpUtils.getString2(application, UmengPush.pushAliasKey, ""),
                UmengPush.appTag);
    }

    @Override
    public void onFailure(String errorCode, String errorDesc) {
        LogUtils.logError("push registration failed: " + errorCode + " " + errorDesc);
    }
}
