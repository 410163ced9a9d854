package com.dalviria.easyandroid.util.system;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;

/**
 * 系统包信息打工具类
 */
public class PackageUtils {
    /**
     * Tries to Get {@link android.content.pm.PackageInfo} instance of current package.
     */
    public static PackageInfo getPackageInfo2(Context context) {
        return getPackageInfoByName(context, context.getPackageName(),
                PackageManager.GET_CONFIGURATIONS);
    }

    /**
     * Tries to Get {@link android.content.pm.PackageInfo} instance of specified package.
     */
    public static PackageInfo getPackageInfoByName(Context context, String packageName, int dfault) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, dfault);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return packageInfo;
    }


    /**
     * Tries to Get {@link android.content.pm.ApplicationInfo} instance of current
     * application.
     */
    public static ApplicationInfo getApplicationInfo2(Context context) {
        return getApplicationInfoByName(context, context.getPackageName(),
                PackageManager.GET_CONFIGURATIONS);
    }

    /**
     * Tries to Get {@link android.content.pm.ApplicationInfo} instance of specified package's.
     */
    public static ApplicationInfo getApplicationInfoByName(Context context, String applicationInfoName, int dfault) {
        ApplicationInfo info = null;
        try {
            info = context.getPackageManager().getApplicationInfo(applicationInfoName, dfault);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return info;
    }

    /**
     * Tries to Get {@link android.content.pm.ActivityInfo} instance of specified activity's name
     * in current package.
     *
     * @param context
     * @return
     */
    public static ActivityInfo getActivityInfo2(Context context, String activityName) {
        return getActivityInfoByName(context, activityName, PackageManager.GET_CONFIGURATIONS);
    }

    /**
     * Tries to Get {@link android.content.pm.ActivityInfo} instance of specified activity's name
     * in current package.
     *
     * @param context
     * @param activityName fully qualified class name of a class that implemented {@link android.app.Activity}
     * @param dfault
     * @return
     */
    public static ActivityInfo getActivityInfoByName(Context context, String activityName, int dfault) {
        ActivityInfo info = null;
        try {
            info = context.getPackageManager().getActivityInfo(
                    new ComponentName(context, activityName), dfault);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return info;
    }

    /**
     * Tries to Get {@link android.content.pm.ServiceInfo} instance of specified service's name
     * in current package.
     *
     * @param context
     * @return
     */
    public static ServiceInfo getServiceInfo2(Context context, String serviceName) {
        return getServiceInfoByName(context, serviceName, PackageManager.GET_CONFIGURATIONS);
    }

    /**
     * Tries to Get {@link android.content.pm.ServiceInfo} instance of specified service's name
     * in current package.
     *
     * @param context
     * @param serviceName fully qualified package name of a class that implemented {@link android.app.Service}
     * @param dfault
     * @return
     */
    public static ServiceInfo getServiceInfoByName(Context context, String serviceName, int dfault) {
        ServiceInfo info = null;
        try {
            info = context.getPackageManager().getServiceInfo(
                    new ComponentName(context, serviceName), dfault);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return info;
    }

    /**
     * Tries to Get {@link android.content.pm.ActivityInfo} instance of specified receiver's name
     * in current package.
     *
     * @param context
     * @return
     */
    public static ActivityInfo getReceiverInfo2(Context context, String receiverName) {
        return getReceiverInfoByName(context, receiverName, PackageManager.GET_CONFIGURATIONS);
    }

    /**
     * Tries to Get {@link android.content.pm.ActivityInfo} instance of specified receiver's name
     * in current package.
     *
     * @param context
     * @param receiverName fully qualified package name of a class that implemented {@link android.content.BroadcastReceiver}
     * @param dfault
     * @return
     */
    public static ActivityInfo getReceiverInfoByName(Context context, String receiverName, int dfault) {
        ActivityInfo info = null;
        try {
            info = context.getPackageManager().getReceiverInfo(
                    new ComponentName(context, receiverName), dfault);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return info;
    }

    /**
     * Tries to Get meta-data information in current application.
     *
     * @param context
     * @return
     */
    public static Bundle getMetaData(Context context) {
        ApplicationInfo appInfo = getApplicationInfoByName(context, context.getPackageName(), PackageManager.GET_META_DATA);
        if (appInfo != null) {
            return appInfo.metaData;
        } else {
            return new Bundle();
        }
    }

    /**
     * Tries to Get meta-data information in current application.
     *
     * @param context
     * @return
     */
    public static String getMetaDataString(Context context, String name) {
        Bundle meta = getMetaData(context);
        if (meta != null && meta.containsKey(name)) {
            return meta.getString(name);
        }
        return "";
    }


}
