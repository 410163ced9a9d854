package com.dalviria.easyandroid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.dalviria.easyandroid.http.download.DownloadService;
import com.dalviria.easyandroid.util.system.ActivityUtils;
import com.dalviria.easyandroid.util.UrlParamUtils;

public class IntentRouter {
    public static String TYPE_DOWNLOAD = "download";
    public static String TYPE_URL = "url";
    public static String TYPE_CLASS = "class";
    public static String TYPE_APP = "app";

    public static final int REQUEST_CODE_ACTIVITY = 10011;
    public static final int REQUEST_CODE_WEB = 10012;

    public static boolean open(Context context, String title, String type, String target) {
        return open(context, title, type, target, "");
    }

    public static boolean open(Context context, String title, String type, String target, String args) {
        return open(context, title, type, target, args, -1, false);
    }

    public static boolean open(Context context, String title, String type, String target, String args, int requestCode, boolean newStack) {
        int startRequestCode;
        if (!TextUtils.isEmpty(type)) {
            if (TYPE_URL.equalsIgnoreCase(type)) {
                Intent intent = new Intent(context, EasyWebActivity.class).putExtra("title", "" + title)
                        .putExtra("url", "" + target)
                        .putExtra("args", "" + args);
                if (context instanceof Activity) {
                    startRequestCode = requestCode <= 0 ? REQUEST_CODE_WEB : requestCode;
                    ((Activity) context).startActivityForResult(intent, startRequestCode);
                } else {
                    context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                return true;
            } else if (TYPE_DOWNLOAD.equalsIgnoreCase(type)) {
                ArrayMap<String, String> params = UrlParamUtils.parseQuery("" + args);
                String fileName = title;
                if (TextUtils.isEmpty(title)) {
                    fileName = target.substring(target.lastIndexOf("/") + 1);
                }
                boolean showNotification = true;
                if (params != null && params.containsKey("showNotification")) {
                    showNotification = Boolean.parseBoolean(params.get("showNotification"));
                }
                boolean autoInstall = true;
                if (params != null && params.containsKey("autoInstall")) {
                    autoInstall = Boolean.parseBoolean(params.get("autoInstall"));
                }
                if (context instanceof EasyActivity) {
                    DownloadService.newBuilder().setUrl(target).setFileName(fileName).setAutoInstall(autoInstall)
                            .setShowNotification(showNotification).start((EasyActivity) context);
                    return true;
                }
            } else if (TYPE_CLASS.equalsIgnoreCase(type)) {
                Intent intent = new Intent().setClassName(context, "" + target)
                        .putExtra("title", "" + title)
                        .putExtra("args", "" + args);
                if (ActivityUtils.hasIntentActivity(context, intent)) {
                    if (context instanceof Activity) {
                        if (newStack) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                            ((Activity) context).startActivity(intent);
                        } else {
                            startRequestCode = requestCode <= 0 ? REQUEST_CODE_ACTIVITY : requestCode;
                            ((Activity) context).startActivityForResult(intent, startRequestCode);
                        }
                    } else {
                        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                    return true;
                }
            } else if (TYPE_APP.equalsIgnoreCase(type)) {
                PackageManager packageManager = context.getPackageManager();
                Intent intent = packageManager.getLaunchIntentForPackage("" + target);
                if (ActivityUtils.hasIntentActivity(context, intent)) {
                    if (context instanceof Activity) {
                        startRequestCode = requestCode <= 0 ? REQUEST_CODE_ACTIVITY : requestCode;
                        ((Activity) context).startActivityForResult(intent, startRequestCode);
                    } else {
                        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                    return true;
                }
            }
        }
        return false;
    }
}
