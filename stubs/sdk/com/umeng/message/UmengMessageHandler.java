// Stand-in for the Umeng Push SDK's UmengMessageHandler: the app subclasses it to handle arriving
// messages; the stand-in push delivers none on its own.
package com.umeng.message;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {

    public void dealWithCustomMessage(Context context, UMessage msg) {
    }

    /**
     * Null leaves the notification to the default look.
     */
    public Notification getNotification(Context context, UMessage msg) {
        return null;
    }
}
