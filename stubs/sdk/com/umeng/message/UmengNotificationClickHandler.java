// Stand-in for the Umeng Push SDK's UmengNotificationClickHandler: the app subclasses it to act on a
// tapped push notification.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
