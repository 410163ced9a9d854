package com.dalviria.easyandroid;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.dalviria.easyandroid.util.SpUtils;

public class UrlConfig {
    public static final String SERVER_URL_KEY = "server_url";
    public static final String APK_URL_KEY = "apk_url";

    public static String getApkUrl(Context context) {
        String apkUrl = SpUtils.getString2(context, APK_URL_KEY, "");
        if (TextUtils.isEmpty(apkUrl) || !(URLUtil.isHttpUrl(apkUrl) || URLUtil.isHttpsUrl(apkUrl))) {
            apkUrl = "http://apps.example/download?appPackage=" + context.getPackageName();
        }
        return apkUrl;
    }

    public static String getServerUrl(Context context) {
        String serverUrl = SpUtils.getString2(context, SERVER_URL_KEY, "");
        if (TextUtils.isEmpty(serverUrl) || !(URLUtil.isHttpUrl(serverUrl) || URLUtil.isHttpsUrl(serverUrl))) {
            serverUrl = "http://apps.example";
        }
        return serverUrl;
    }
}
