/*
 * Looks up the system WifiManager through the application context rather than the given one;
 * NetworkUtils and DeviceUtils both get it here.
 */
package com.dalviria.easyandroid.util.system;

import android.content.Context;
import android.net.wifi.WifiManager;

public class WifiUtils {
    public static WifiManager getWifiManager(Context context) {
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }
}
