/*
 * Wraps PackageManager lookups for packages and for this context's activities, services and
 * receivers so that an unknown name gives null rather than a NameNotFoundException. Each short
 * overload fills in defaults and hands off to the full one: this app's own package or the
 * GET_CONFIGURATIONS flag. The full overload does the lookup inside a try block.
 */
package com.dalviria.easyandroid.util.system;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

/**
 * PackageManager相关工具类
 * 
 */
public class PackageManagerUtils {

	/**
	 * 获取包信息
	 * @param context
	 * @return
	 */
	public static PackageInfo getPackageInfo(Context context) {
		// The package name comes from the context's ApplicationInfo, so this describes the app
		// itself; GET_CONFIGURATIONS asks for its configuration preferences and required features.
		return getPackageInfo(context, context.getApplicationInfo().packageName, PackageManager.GET_CONFIGURATIONS);
	}

	/**
	 * 获取包信息
	 * @param context
	 * @param pkgName
	 * @param flags
	 * @return
	 */
	public static PackageInfo getPackageInfo(Context context, String pkgName, int flags) {
		// Stays null when the package is not installed; other exceptions are not caught and reach
		// the caller.
		PackageInfo pkgInfo = null;
		try {
			PackageManager manager = context.getPackageManager();
			pkgInfo = manager.getPackageInfo(pkgName, flags);
		} catch (PackageManager.NameNotFoundException e) {
		}
		return pkgInfo;
	}

	/**
	 * 获取App信息
	 * @param context
	 * @return
	 */
	public static ApplicationInfo getApplicationInfo(Context context) {
		// Uses the same defaults as getPackageInfo(Context): the app's own package and
		// GET_CONFIGURATIONS.
		return getApplicationInfo(context, context.getApplicationInfo().packageName, PackageManager.GET_CONFIGURATIONS);
	}

	/**
	 * 获取App信息
	 * @param context
	 * @param pkgName
	 * @param flags
	 * @return
	 */
	public static ApplicationInfo getApplicationInfo(Context context, String pkgName, int flags) {
		// Null for an unknown package, as in getPackageInfo.
		ApplicationInfo appInfo = null;
		try {
			PackageManager manager = context.getPackageManager();
			appInfo = manager.getApplicationInfo(pkgName, flags);
		} catch (PackageManager.NameNotFoundException e) {
		}
		return appInfo;
	}

	/**
	 * 获取Activity信息
	 * @param context
	 * @param className
	 * @return
	 */
	public static ActivityInfo getActivityInfo(Context context, String className) {
		return getActivityInfo(context, className, PackageManager.GET_CONFIGURATIONS);
	}

	/**
	 * 获取Activity信息
	 * @param context
	 * @param className
	 * @param flags
	 * @return
	 */
	public static ActivityInfo getActivityInfo(Context context, String className, int flags) {
		ActivityInfo activityInfo = null;
		try {
			PackageManager manager = context.getPackageManager();
			// ComponentName takes the package from the context and className as given, so the name
			// must be fully qualified, and only components of the context's package can be found.
			activityInfo = manager.getActivityInfo(new ComponentName(context, className), flags);
		} catch (PackageManager.NameNotFoundException e) {
		}
		return activityInfo;
	}

	/**
	 * 获取Service信息
	 * @param context
	 * @param className
	 * @return
	 */
	public static ServiceInfo getServiceInfo(Context context, String className) {
		return getServiceInfo(context, className, PackageManager.GET_CONFIGURATIONS);
	}

	/**
	 * 获取Service信息
	 * @param context
	 * @param className
	 * @param flags
	 * @return
	 */
	public static ServiceInfo getServiceInfo(Context context, String className, int flags) {
		ServiceInfo serviceInfo = null;
		try {
			PackageManager manager = context.getPackageManager();
			// Built the same way as in getActivityInfo; a class that is not a declared service
			// gives null.
			serviceInfo = manager.getServiceInfo(new ComponentName(context, className), flags);
		} catch (PackageManager.NameNotFoundException e) {
		}
		return serviceInfo;
	}

	/**
	 * 获取Receiver信息
	 * @param context
	 * @param className
	 * @return
	 */
	public static ActivityInfo getReceiverInfo(Context context, String className) {
		return getReceiverInfo(context, className, PackageManager.GET_CONFIGURATIONS);
	}

	/**
	 * 获取Receiver信息
	 * @param context
	 * @param className
	 * @param flags
	 * @return
	 */
	public static ActivityInfo getReceiverInfo(Context context, String className, int flags) {
		ActivityInfo receiverInfo = null;
		try {
			PackageManager manager = context.getPackageManager();
			// Uses the same context-package rule as the other lookups; the result type is
			// ActivityInfo because that is what PackageManager returns for receivers.
			receiverInfo = manager.getReceiverInfo(new ComponentName(context, className), flags);
		} catch (PackageManager.NameNotFoundException e) {
		}
		return receiverInfo;
	}

}
