package com.dalviria.easyandroid;

import com.ali.fixHelper;
import com.umeng.message.IUmengRegisterCallback;

class EasyApplication$3 implements IUmengRegisterCallback {
    final EasyApplication application;

    static {
        // binds the native method bodies below
        fixHelper.fixfunc(new int[]{9615, 9616});
    }

    EasyApplication$3(EasyApplication application) {
        this.application = application;
    }

    @Override
    public native void onSuccess(String deviceToken);

    @Override
    public native void onFailure(String s, String s1);
}
