package com.dalviria.easyandroid;

import android.content.Context;

import com.ali.fixHelper;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

/**
 * Push notification click: opens the message's target.
 */
class EasyApplication$2 extends UmengNotificationClickHandler {
    final EasyApplication application;

    static {
        fixHelper.fixfunc(new int[]{9932, 1});
    }

    EasyApplication$2(EasyApplication application) {
        super();
        this.application = application;
    }

    @Override
    public void dealWithCustomAction(Context context, UMessage msg) {
        EasyApplication.openMessage(context, msg);
    }
}
