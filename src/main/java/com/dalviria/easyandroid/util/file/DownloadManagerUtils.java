/*
 * Queues downloads with the system DownloadManager, saving each one into a public external
 * directory and returning the id the manager assigns. The short forms fill in DOWNLOAD_DIR, a file
 * name taken from the URL and a wifi-only network rule, then pass everything to the full form.
 */
package com.dalviria.easyandroid.util.file;

import android.app.DownloadManager;
import android.app.DownloadManager.Request;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

/**
 * android下载管理器
 *
 */
public class DownloadManagerUtils {

    /**
     * This is public and mutable, so changing it moves later downloads made through the short
     * forms.
     */
    public static String DOWNLOAD_DIR= Environment.DIRECTORY_DOWNLOADS;

    /**
     * 使用系统下载管理器下载
     * @return id 
     */
    public static long enqueue(Context context, String url, String title, String desc) {
        // The file name is whatever follows the last slash, e.g. "a/b/app.apk" gives "app.apk"; a
        // URL with no slash gives index -1 + 1 = 0, so the whole URL is used.
        return enqueue(context, url, DOWNLOAD_DIR, url.substring(url.lastIndexOf("/") + 1),
                title, desc,
                Request.VISIBILITY_VISIBLE, Request.NETWORK_WIFI, null);
    }

    public static long enqueue(Context context, String url, String title, String desc, int visibility) {
        return enqueue(context, url, DOWNLOAD_DIR,  url.substring(url.lastIndexOf("/") + 1),
                title, desc,
                visibility, Request.NETWORK_WIFI, null);
    }



    public static long enqueue(Context context, String url, String dest, String fileName, String title, String desc, int visibility,
                               int ntype, String mimeType) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(url);
        Request request = new Request(uri);
        request.setDestinationInExternalPublicDir(dest, fileName);
        request.setTitle(title);
        request.setDescription(desc);
        // Notification visibility is set only on API 11 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            request.setNotificationVisibility(visibility);
        }
        request.setAllowedNetworkTypes(ntype);
        if (mimeType != null) {
            request.setMimeType(mimeType);
        }
        return downloadManager.enqueue(request);
    }
}
