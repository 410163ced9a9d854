/*
 * Answers network questions from ConnectivityManager's active NetworkInfo. isNetworkConnected,
 * isMobileConnected and isWifiConnected all read it through the null-guarded getActiveNetworkInfo.
 * Each also has a showDialog form that, on failure, shows a "no network" MaterialDialogFragment
 * when the context is an EasyActivity. getNetworkType sorts the active connection into the
 * NETWORK_* codes, and on mobile it uses the proxy host and is3GNetwork. No state is kept between
 * calls.
 */
package com.dalviria.easyandroid.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.R;
import com.dalviria.easyandroid.dialog.MaterialDialogFragment;

public class NetworkUtils {
    /**
     * Whether the device has a network connection; if not, shows the "no network" dialog.
     */
    public boolean checkNetworkConnected(Context context) {
        // This is an instance method, so it needs a NetworkUtils object, unlike the static checks.
        return isNetworkConnected(context, true);
    }

    /**
     * Codes returned by getNetworkType; a connected network that is neither Wi-Fi nor mobile is
     * also reported as NETWORK_NONE.
     */
    public static final int NETWORK_NONE = 0;
    /**
     * This code is returned for a mobile connection with a default proxy host, whatever the mobile
     * generation.
     */
    public static final int NETWORK_PROXY = 1;
    public static final int NETWORK_MOBILE_2G = 2;
    /**
     * The 3G code also covers LTE (see is3GNetwork).
     */
    public static final int NETWORK_MOBILE_3G = 3;
    public static final int NETWORK_WIFI = 4;

    static {
        // Runs once at class load, before checkNetworkConnected can be invoked.
        fixHelper.fixfunc(new int[]{8764, 1});
    }

    /**
     * For example, a connected Wi-Fi gives 4. A connected mobile network with no proxy host on
     * UMTS gives 3, and on EDGE gives 2. No connection, or a connection that is not connected,
     * gives 0.
     */
    public static int getNetworkType(Context context) {
        // context must be non-null here, unlike in getActiveNetworkInfo.
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnected()) {
            return NETWORK_NONE;
        }

        String typeName = networkInfo.getTypeName();
        // Wi-Fi requires both the type name and the type constant to match.
        if (typeName.equalsIgnoreCase("WIFI") && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_WIFI;
        } else if (typeName.equalsIgnoreCase("MOBILE")) {
            // The proxy check comes before the generation check, so a proxied mobile connection is
            // never reported as 2G or 3G.
            if (!TextUtils.isEmpty(Proxy.getDefaultHost())) {
                return NETWORK_PROXY;
            } else {
                return is3GNetwork(context) ? NETWORK_MOBILE_3G : NETWORK_MOBILE_2G;
            }
        } else {
            return NETWORK_NONE;
        }
    }

    // 是否3G网络
    private static boolean is3GNetwork(Context context) {
        // The generation is decided from TelephonyManager's network type. Only the listed types
        // count as true.
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        switch (telephonyManager.getNetworkType()) {
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            // LTE is in the true list, so a 4G connection reports NETWORK_MOBILE_3G.
            case TelephonyManager.NETWORK_TYPE_LTE:
                return true;
            // Unknown types and any type not listed, such as GPRS or EDGE, give false, which
            // becomes NETWORK_MOBILE_2G.
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
            default:
                return false;
        }
    }

    /**
     * A null context gives null without touching any system service, which lets the is*Connected
     * checks accept null.
     */
    public static NetworkInfo getActiveNetworkInfo(Context context) {
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm.getActiveNetworkInfo();
        }
        return null;
    }

    /**
     * 判断当前设备有没有网络连接
     */
    public static boolean isNetworkConnected(Context context) {
        return isNetworkConnected(context, false);
    }

    /**
     * A connection counts only if there is an active NetworkInfo and it reports itself as
     * connected. Any null along the way gives false.
     */
    public static boolean isNetworkConnected(Context context, boolean showDialog) {
        boolean hasConnected = false;
        if (context != null) {
            NetworkInfo networkInfo = NetworkUtils.getActiveNetworkInfo(context);
            if (networkInfo != null) {
                hasConnected = networkInfo.isConnected();
            }
        }
        // A dialog needs both a failed check and showDialog. It is skipped for a null context or
        // for any context that is not an EasyActivity, and the result is returned either way.
        if (!hasConnected && showDialog && context instanceof EasyActivity) {
            MaterialDialogFragment.newInstance()
                    .title(R.string.dialog_notice).content(R.string.tips_no_network).positiveButton(R.string.dialog_ok, null)
                    .show((EasyActivity) context);
        }
        return hasConnected;
    }


    /**
     * 判断当前设备有没有移动网络连接
     */
    public static boolean isMobileConnected(Context context) {
        return isMobileConnected(context, false);
    }

    public static boolean isMobileConnected(Context context, boolean showDialog) {
        boolean hasConnected = false;
        if (context != null) {
            NetworkInfo networkInfo = NetworkUtils.getActiveNetworkInfo(context);
            if (networkInfo != null) {
                // The active network must also be of mobile type, so an active Wi-Fi connection
                // gives false here.
                hasConnected = networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
            }
        }
        if (!hasConnected && showDialog && context instanceof EasyActivity) {
            MaterialDialogFragment.newInstance()
                    .title(R.string.dialog_notice).content(R.string.tips_no_network).positiveButton(R.string.dialog_ok, null)
                    .show((EasyActivity) context);
        }
        return hasConnected;
    }

    /**
     * 判断当前设备有没有WIFI网络连接
     */
    public static boolean isWifiConnected(Context context) {
        return isWifiConnected(context, false);
    }

    public static boolean isWifiConnected(Context context, boolean showDialog) {
        boolean hasConnected = false;
        if (context != null) {
            NetworkInfo networkInfo = NetworkUtils.getActiveNetworkInfo(context);
            if (networkInfo != null) {
                // The active network must be of Wi-Fi type, so an active mobile connection gives
                // false here.
                hasConnected = networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
            }
        }
        if (!hasConnected && showDialog && context instanceof EasyActivity) {
            MaterialDialogFragment.newInstance()
                    .title(R.string.dialog_notice).content(R.string.tips_no_network).positiveButton(R.string.dialog_ok, null)
                    .show((EasyActivity) context);
        }
        return hasConnected;
    }
}
