/*
 * Static pass-through wrappers around the Umeng analytics agent MobclickAgent, plus a helper that
 * builds a JSON string of device identifiers. initAppAgent sets debug mode and reads the
 * UMENG_CHANNEL manifest meta-data to decide whether device checking is switched off. The page,
 * lifecycle, event and profile methods forward their arguments unchanged.
 */
package com.dalviria.easyandroid.util.umeng;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.dalviria.easyandroid.util.system.PackageManagerUtils;

public class AppAgentUtils {

    public static void initAppAgent(Context context, boolean isDebugModel) {
        MobclickAgent.setDebugMode(isDebugModel);

        // GET_META_DATA is requested so that applicationInfo.metaData is filled in from the
        // manifest.
        ApplicationInfo applicationInfo = PackageManagerUtils.getApplicationInfo(context, context.getPackageName(), PackageManager.GET_META_DATA);
        String channel = applicationInfo.metaData.getString("UMENG_CHANNEL");
        // The comparison ignores case, so "Google" also turns device checking off. Any other
        // channel, or a missing key read as null, leaves the agent's setting unchanged.
        if ("google".equalsIgnoreCase(channel)) {
            MobclickAgent.setCheckDevice(false);
        }
    }

    /**
     * Pairs with onPageEnd by page name.
     */
    public static void onPageStart(String pageName) {
        MobclickAgent.onPageStart(pageName);
    }

    public static void onPageEnd(String pageName) {
        MobclickAgent.onPageEnd(pageName);
    }

    /**
     * 调用onResume方法
     */
    public static void onResume(Activity activity) {
        MobclickAgent.onResume(activity);
    }

    /**
     * 调用onPause方法
     */
    public static void onPause(Activity activity) {
        MobclickAgent.onPause(activity);
    }

    public static void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        MobclickAgent.onEvent(context, eventId, label);
    }

    public static void onProfileSignIn(String uuid) {
        MobclickAgent.onProfileSignIn(uuid);
    }

    public static void onProfileSignIn(String provider, String uuid) {
        MobclickAgent.onProfileSignIn(provider, uuid);
    }

    public static void onProfileSignOff() {
        MobclickAgent.onProfileSignOff();
    }

    /**
     * 获取设备信息
     * device_id 依次取设备号、mac地址、android_id
     */
    public static String getDeviceInfo(Context context) {
        // Stays null and is returned only when an exception is caught, so callers get either a
        // JSON string or null.
        String json = null;
        try {
            org.json.JSONObject json2 = new org.json.JSONObject();
            String mac = null;
            String device_id = null;

            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            // First choice for device_id. The fallbacks below are used only when this value is
            // empty or null.
            device_id = tm.getDeviceId();

            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

            mac = wifi.getConnectionInfo().getMacAddress();
            json2.put("mac", mac);

            // Fallback order is telephony id, then MAC, then ANDROID_ID. For example, an empty
            // telephony id with a non-empty MAC makes device_id equal to the MAC.
            if (TextUtils.isEmpty(device_id)) {
                device_id = mac;
            }

            if (TextUtils.isEmpty(device_id)) {
                device_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }

            json2.put("device_id", device_id);

            // Any exception while building the JSON, such as a SecurityException from a missing
            // permission, is caught. The method then returns null.
            return json2.toString();
        } catch (Exception e) {
        }
        return json;
    }

}
