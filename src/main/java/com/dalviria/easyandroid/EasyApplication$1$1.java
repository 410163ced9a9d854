package com.dalviria.easyandroid;

import android.content.Context;

import com.ali.fixHelper;
import com.umeng.message.entity.UMessage;

/**
 * Acts on a custom push message on the main thread: opens its target.
 */
class EasyApplication$1$1 implements Runnable {
    final EasyApplication$1  handler;
    final UMessage        message;
    final Context         context;

    static {
        fixHelper.fixfunc(new int[]{5690, 1});
    }

    EasyApplication$1$1(EasyApplication$1 handler, UMessage message, Context context) {
        this.handler = handler;
        this.message = message;
        this.context = context;
    }

    @Override
    public void run() {
        EasyApplication.openMessage(context, message);
    }
}
