package com.dalviria.easyandroid.util.system;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.dalviria.easyandroid.util.file.FileUriUtils;

import java.io.File;

/**
 * APK工具类
 * 
 */
public class ApkUtils {
	
	/**
	 * 判断是否已安装apk
	 * @param context
	 * @param pkgName apk包名
	 * @return
	 */
	public static boolean hasInstallApk(Context context, String pkgName) {
		boolean isExist = true;
		PackageManager packageManager = context.getPackageManager();
		try {
			// GET_UNINSTALLED_PACKAGES also matches packages that were removed but whose data was
			// kept.
			packageManager.getPackageInfo(pkgName, PackageManager.GET_UNINSTALLED_PACKAGES);
		} catch (PackageManager.NameNotFoundException e) {
			isExist = false;
		} catch (Exception e) {
			isExist = false;
		}
		return isExist;
	}
	
	/**
	 * 安装APK
	 * @param context
	 * @param file 安装包文件
	 */
	public static void intallApk(Context context, File file) {
		context.startActivity(getInstallIntent(context, file));
	}

	/**
	 * The installer's intent for the file, its Uri from FileUriUtils (the FileProvider on Android 7+).
	 */
	public static Intent getInstallIntent(Context context, File file) {
		// NEW_TASK lets this start from a non-Activity context.
		Intent intent = new Intent(Intent.ACTION_VIEW).addFlags(
				Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.setDataAndType(FileUriUtils.getUriForFile(context, file), "application/vnd.android.package-archive");
		return intent;
	}

}
