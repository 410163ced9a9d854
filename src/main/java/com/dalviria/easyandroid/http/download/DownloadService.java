/*
 * Downloads one file per intent and reports it through notifications. Builder gathers the url,
 * file name and two flags, and start packs them as extras into an intent for this service.
 * onHandleIntent reads the same extra keys back on the IntentService worker thread. It streams the
 * body into the download folder, updating a progress notification whenever the whole percent
 * changes. On failure it deletes the partial file and shows a failure notice; on success it shows
 * a notice whose tap opens the install intent, and it may also start the install at once.
 */
package com.dalviria.easyandroid.http.download;

import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.util.LogUtils;
import com.dalviria.easyandroid.util.system.ApkUtils;
import com.dalviria.easyandroid.util.system.NotificationUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a file (action "cn.drabevex.android.ACTION_DOWNLOAD", extra "url") on a worker
 * thread into the app's download folder; optionally shows the progress in a notification and
 * starts the install of the downloaded package.
 */
public class DownloadService extends IntentService {
    public static final String ACTION_DOWNLOAD = "cn.drabevex.android.ACTION_DOWNLOAD";

    public DownloadService() {
        super("DownloadService");
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private String url;
        private String fileName;
        /**
         * Both flags default to true here and in onHandleIntent's getBooleanExtra calls, so an
         * intent lacking them behaves the same.
         */
        private boolean autoInstall = true;
        private boolean showNotification = true;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder setAutoInstall(boolean autoInstall) {
            this.autoInstall = autoInstall;
            return this;
        }

        public Builder setShowNotification(boolean showNotification) {
            this.showNotification = showNotification;
            return this;
        }

        public void start(EasyActivity activity) {
            // These extra keys must match the ones onHandleIntent reads; a null url is sent as is
            // and then ignored there.
            activity.startService(new Intent(activity, DownloadService.class).setAction(ACTION_DOWNLOAD)
                    .putExtra("url", url).putExtra("fileName", fileName)
                    .putExtra("autoInstall", autoInstall).putExtra("showNotification", showNotification));
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Intents with another action or without a url are dropped silently, with no notification.
        if (intent == null || !ACTION_DOWNLOAD.equals(intent.getAction()) || TextUtils.isEmpty(intent.getStringExtra("url"))) {
            return;
        }
        String url = intent.getStringExtra("url");
        String fileName = intent.getStringExtra("fileName");
        if (TextUtils.isEmpty(fileName)) {
            // Falls back to the last path segment, so ".../a/app.apk" gives "app.apk"; a query
            // string stays in the name, and a url ending in "/" gives an empty name.
            fileName = url.substring(url.lastIndexOf("/") + 1);
        }
        boolean autoInstall = intent.getBooleanExtra("autoInstall", true);
        boolean showNotification = intent.getBooleanExtra("showNotification", true);

        // getExternalFilesDir returns null when external storage is unavailable; the internal
        // files dir is used then.
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        File file = new File(dir != null ? dir : getFilesDir(), fileName);
        // The app's icon is used for every notification below.
        int icon = getApplicationInfo().icon;
        try {
            // A blocking call is fine here because IntentService runs onHandleIntent off the main
            // thread.
            Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
            try {
                if (!response.isSuccessful()) {
                    // Non-2xx replies are thrown into the catch below, so they are treated like
                    // network errors.
                    throw new IOException("HTTP " + response.code());
                }
                // contentLength is -1 when the server does not send a length, and the percent then
                // stays 0.
                long total = response.body().contentLength();
                InputStream in = response.body().byteStream();
                OutputStream out = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int shownPercent = -1;
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        // Multiplies in long before dividing: 524288 bytes done of 2097152 gives
                        // 52428800 / 2097152 = 25.
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        // Redrawing only on a changed whole percent gives about one update per
                        // percent instead of one per 8 KB chunk.
                        if (showNotification && percent != shownPercent) {
                            shownPercent = percent;
                            NotificationUtils.showProgressNotification(this, fileName, 0, icon, fileName, fileName,
                                    percent + "%", 100, percent, false, true, null);
                        }
                    }
                } finally {
                    // The finally blocks release the file and the connection even when a read or
                    // write throws; the exception still reaches the catch.
                    out.close();
                }
            } finally {
                response.close();
            }
        } catch (Exception e) {
            LogUtils.logException(e, "download failed: " + url);
            // Removes the partial file so an incomplete package is not left behind.
            file.delete();
            if (showNotification) {
                NotificationUtils.showNotificationWithIntent(this, fileName, 0, icon, fileName, fileName, "下载失败", true, false, null);
            }
            return;
        }

        if (showNotification) {
            Intent open = ApkUtils.getInstallIntent(this, file);
            // FLAG_IMMUTABLE exists only from API 23 (M); FLAG_UPDATE_CURRENT replaces the extras
            // of an earlier pending intent with request code 0.
            int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
            NotificationUtils.showNotificationWithIntent(this, fileName, 0, icon, fileName, fileName, "下载完成",
                    true, false, PendingIntent.getActivity(this, 0, open, flags));
        }
        if (autoInstall) {
            // The download already succeeded, so a RuntimeException from the install is only
            // logged and the tap-to-install notification remains.
            try {
                ApkUtils.intallApk(this, file);
            } catch (RuntimeException e) {
                // e.g. no installer
                LogUtils.logException(e, "install failed: " + file);
            }
        }
    }
}
