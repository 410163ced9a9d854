/*
 * Gathers device identifiers and decides whether the app runs on an emulator. getDeviceId tries
 * the telephony device ID, then the Wi-Fi MAC from WifiUtils, then ANDROID_ID. It returns a fixed
 * constant instead when the build fields look like an SDK image. isEmulator reads that result and,
 * on a device without a SIM, also checks the local IP from NetworkUtils. Each lookup catches its
 * exceptions, logs them through LogUtils and returns an empty default.
 */
package com.dalviria.easyandroid.util.system;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.dalviria.easyandroid.util.LogUtils;

import java.lang.reflect.Method;
import java.util.Locale;

/**
 * 用户获取系统设备信息相关工具类
 */
public class DeviceUtils {

    public static String getDeviceId(Context context) {
        String deviceId = "";
        try {
            // The check is on the lower-cased PRODUCT, MODEL and BRAND: if any of them contains
            // "sdk", "generic" or "android", the else branch runs. For example, a MODEL of
            // "Android SDK built for x86" matches both "android" and "sdk".
            if (!Build.PRODUCT.toLowerCase(Locale.getDefault()).contains("sdk") && !Build.MODEL.toLowerCase(Locale.getDefault()).contains("sdk") && !Build.BRAND.toLowerCase(Locale.getDefault()).contains("sdk") && !Build.PRODUCT.toLowerCase(Locale.getDefault()).contains("generic") && !Build.MODEL.toLowerCase(Locale.getDefault()).contains("generic") && !Build.BRAND.toLowerCase(Locale.getDefault()).contains("generic") && !Build.PRODUCT.toLowerCase(Locale.getDefault()).contains("android") && !Build.MODEL.toLowerCase(Locale.getDefault()).contains("android") && !Build.BRAND.toLowerCase(Locale.getDefault()).contains("android")) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                deviceId = tm.getDeviceId();
                if (TextUtils.isEmpty(deviceId)) {
                    // The MAC is tried only when the telephony ID is empty or null, and ANDROID_ID
                    // below is the last fallback.
                    deviceId = getMacAddress(context);
                }

                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = getAndroidId(context);
                }

            } else {
                // isEmulator compares against this exact string, so a change here must also be
                // made there.
                deviceId = "000000000000000";
            }
        } catch (Exception e) {
            // A failure here, such as a missing phone-state permission, gives an empty string,
            // which isEmulator also counts as an emulator.
            LogUtils.logException(e, e.getMessage());
            deviceId = "";
        }
        return deviceId;
    }

    public static String getAndroidId(Context context) {
        String androidId = "";
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            LogUtils.logException(e, e.getMessage());
        }
        return androidId;
    }

    public static String getMacAddress(Context context) {
        try {
            WifiInfo wifi = WifiUtils.getWifiManager(context).getConnectionInfo();
            if (wifi != null) {
                String macAddress = wifi.getMacAddress();
                return macAddress;
            }
        } catch (Exception e) {
            LogUtils.logException(e, e.getMessage());
        }

        return "";
    }

    public static String getSubscriberId(Context context) {
        String subscriberId = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            subscriberId = tm.getSubscriberId();
        } catch (Exception e) {
            LogUtils.logException(e, e.getMessage());
        }
        return subscriberId;
    }

    public static boolean isEmulator(Context context) {
        String imei = getDeviceId(context);
        // An empty or constant ID means an emulator outright. Otherwise, a device without a SIM
        // counts as an emulator only when its first IPv4 address starts with "10.0.", and any
        // device with a SIM does not.
        boolean rt = TextUtils.isEmpty(imei) || "000000000000000".equals(imei) ? true : (!hasSimCard(context) ? NetworkUtils.getLocalIpAddress().startsWith("10.0.") : false);
        return rt;
    }

    private static boolean hasSimCard(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // False when the SIM is absent or no subscriber ID can be read, true otherwise.
        return TelephonyManager.SIM_STATE_ABSENT == manager.getSimState() || TextUtils.isEmpty(manager.getSubscriberId()) ? false : true;
    }


    /**
     * 读取系统属性值 -- 通过反射调用SystemProperties
     * @param property
     * @return
     */
    public static String getSystemProperty(String property) {
        String str = "";
        try {
            // SystemProperties is not in the public SDK, so it is reached by reflection. Any
            // lookup or invoke failure, or a null result, leaves the empty default.
            Class clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getMethod("get", new Class[]{String.class});
            String value = (String) method.invoke(null, new Object[]{property});
            if (value != null) {
                str = value;
            }
        } catch (Exception e) {
            LogUtils.logException(e, e.getMessage());
        }
        return str;
    }

}
