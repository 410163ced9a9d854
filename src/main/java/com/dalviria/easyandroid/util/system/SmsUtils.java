/*
 * Sends an SMS directly through the default SmsManager, or opens the messaging app's compose
 * screen with a prefilled body for the user to send.
 */
package com.dalviria.easyandroid.util.system;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.telephony.SmsManager;

import java.util.ArrayList;

/**
 * 发送短信工具类
 */
public class SmsUtils {

    /**
     * 直接发送短信  Note:需要权限android.Manifest.permission.SEND_SMS
     * @param context
     * @param smsBody
     * @param tel
     */
    public static void sendSms(Context context, String smsBody, String tel) {
        SmsManager smsManager = SmsManager.getDefault();
        // Every part shares this sent-status PendingIntent, which broadcasts an empty intent. No
        // delivery intent is passed.
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, new Intent(), Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);

        // smsBody must not be null. Bodies of 70 characters or more are split by divideMessage and
        // each part is sent as its own message. Shorter bodies go out whole.
        if (smsBody.length() >= 70) {
            ArrayList<String> msgs = smsManager.divideMessage(smsBody);
            for (String msg : msgs) {
                smsManager.sendTextMessage(tel, null, msg, pi, null);
            }
        } else {
            smsManager.sendTextMessage(tel, null, smsBody, pi, null);
        }
    }

    /**
     * 打开短信输入页
     * @param context
     * @param smsBody  It can contain multiple lines
     */
    public static void openSmsCompose(Context context, String smsBody) {
        // "smsto:" with no number leaves the recipient for the user to choose. The body travels in
        // the "sms_body" extra.
        Uri uri = Uri.parse("smsto:");
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra("sms_body", smsBody);
        context.startActivity(intent);
    }
}
