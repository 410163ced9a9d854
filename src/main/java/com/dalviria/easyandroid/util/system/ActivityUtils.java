/*
 * Asks the PackageManager whether an activity can be started, either one exact component named by
 * package and class, or any activity that matches a given intent.
 */
package com.dalviria.easyandroid.util.system;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

/** 
 * 和Activity相关的工具类 
 *
 */  
public class ActivityUtils {
	
	/**
	 * 判断系统是否有Activity
	 * @param context
	 * @param packageName
	 * @param activityName
	 * @return
	 */
	public static boolean hasActivity(Context context, String packageName, String activityName) {
		Intent i = new Intent();
		i.setClassName(packageName, activityName);
		// An explicit component either resolves or gives null, so a non-null result means that
		// component exists.
		return context.getPackageManager().resolveActivity(i, 0) != null;
	}

	/**
	 * 判断有没已安装的程序可以启用Intent
	 * @param context
	 * @param intent
	 * @return 是否有处理此Intent
	 */
	public static boolean hasIntentActivity(Context context, Intent intent) {
		// A null intent gives false, as does one that no activity with CATEGORY_DEFAULT can
		// handle.
		if(intent != null) {
			List<ResolveInfo> infos = context.getPackageManager()
					.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
			if(infos.size() > 0) {
				return true;
			}
		}
		return false;
	}
	
}
