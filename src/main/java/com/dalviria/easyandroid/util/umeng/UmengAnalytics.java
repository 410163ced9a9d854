/*
 * Wraps MobclickAgent static calls so app code can record analytics without touching the agent
 * directly. init sets debug logging and device checking. pageStart/pageEnd and resume/pause
 * bracket page and activity sessions, and the logEvent variants record custom events. The profile
 * methods tag the signed-in account, and deviceInfo builds a JSON string of device identifiers.
 * The class keeps no state of its own; everything it records is held by MobclickAgent.
 */
package com.dalviria.easyandroid.util.umeng;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.dalviria.easyandroid.util.LogUtils;
import com.dalviria.easyandroid.util.NetworkUtils;
import com.dalviria.easyandroid.util.system.PackageUtils;
import com.dalviria.easyandroid.util.system.WifiUtils;

import org.json.JSONObject;

public class UmengAnalytics {

    /**
     * 初始化
     *
     * @param debugLog 是否开启调试
     */
    public static void init(Context context, boolean debugLog) {
        MobclickAgent.setDebugMode(debugLog);

        // Device checking is switched off only when the UMENG_CHANNEL meta-data equals "google",
        // ignoring case. The literal is on the left, so missing meta-data simply compares false
        // and leaves the agent default.
        if ("google".equalsIgnoreCase(PackageUtils.getMetaDataString(context, "UMENG_CHANNEL"))) {
            MobclickAgent.setCheckDevice(false);
        }
    }

    /**
     * 手动统计页面，开始
     */
    public static void pageStart(String pageName) {
        // Pair each call with pageEnd for the same pageName so the page is both opened and closed.
        MobclickAgent.onPageStart(pageName);
    }

    /**
     * 手动统计页面，结束
     */
    public static void pageEnd(String pageName) {
        MobclickAgent.onPageEnd(pageName);
    }

    /**
     * 在activity.onResume()中调用这个方法
     */
    public static void resume(Context context) {
        MobclickAgent.onResume(context);
    }

    /**
     * 在activity.onPause()中调用这个方法
     */
    public static void pause(Context context) {
        MobclickAgent.onPause(context);
    }

    /**
     * 统计自定义事件
     */
    public static void logEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    /**
     * 统计带标签的自定义事件
     *
     * @param label 事件标签
     */
    public static void logEventWithLabel(Context context, String eventId, String label) {
        MobclickAgent.onEvent(context, eventId, label);
    }

    /**
     * 用户帐号登录
     *
     * @param userId 用户ID
     */
    public static void profileSignIn(String userId) {
        MobclickAgent.onProfileSignIn(userId);
    }

    /**
     * 用户帐号登录，带帐号来源
     *
     * @param provider 帐号来源
     * @param userId 用户ID
     */
    public static void profileSignInWithId(String provider, String userId) {
        MobclickAgent.onProfileSignIn(provider, userId);
    }

    /**
     * 用户帐号注销
     */
    public static void profileSignOff() {
        MobclickAgent.onProfileSignOff();
    }

    /**
     * 设备信息，JSON格式；出错时返回null
     */
    public static String deviceInfo(Context context) {
        try {
            JSONObject ids = new JSONObject();
            // getDeviceId can throw without the phone-state permission, and getSystemService may
            // return null where there is no telephony. Either failure goes to the catch, so the
            // method returns null.
            String deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            if (NetworkUtils.isWifiConnected(context)) {
                // 读取wifi mac地址，但不上报
                WifiManager wifi = WifiUtils.getWifiManager(context);
                wifi.getConnectionInfo().getMacAddress();
            }

            // The "mac" entry is always written empty, so every successful result carries the same
            // two keys.
            ids.put("mac", "");
            // When getDeviceId returns null or an empty string, for example on a device with no
            // modem, ANDROID_ID is used instead.
            ids.put("device_id", TextUtils.isEmpty(deviceId) ? Settings.Secure
                    .getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) : deviceId);
            return ids.toString();
        } catch (Exception e) {
            // Any failure is logged and then falls through to the null return below.
            LogUtils.logException(e, e.getMessage());
        }
        return null;
    }


}
