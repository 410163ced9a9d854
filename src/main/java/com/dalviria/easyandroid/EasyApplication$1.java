package com.dalviria.easyandroid;

import android.app.Notification;
import android.content.Context;

import com.ali.fixHelper;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

class EasyApplication$1 extends UmengMessageHandler {
    final EasyApplication application;

    static {
        // binds the native method bodies below
        fixHelper.fixfunc(new int[]{9918, 9919});
    }

    EasyApplication$1(EasyApplication application) {
        super();
        this.application = application;
    }

    @Override
    public native void dealWithCustomMessage(Context context, UMessage msg);

    @Override
    public native Notification getNotification(Context context, UMessage msg);
}
