package com.dalviria.easyandroid;

import android.app.Notification;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ali.fixHelper;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

/**
 * Push message handler: a custom message is acted on on the main thread; notifications keep the
 * default look.
 */
class EasyApplication$1 extends UmengMessageHandler {
    final EasyApplication application;

    static {
        fixHelper.fixfunc(new int[]{9918, 9919});
    }

    EasyApplication$1(EasyApplication application) {
        super();
        this.application = application;
    }

    @Override
    public void dealWithCustomMessage(Context context, UMessage msg) {
        new Handler(Looper.getMainLooper()).post(new EasyApplication$1$1(this, msg, context));
    }

    @Override
    public Notification getNotification(Context context, UMessage msg) {
        return super.getNotification(context, msg);
    }
}
