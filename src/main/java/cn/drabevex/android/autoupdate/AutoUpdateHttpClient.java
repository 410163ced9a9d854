/*
 * Checks the server for a newer build and acts on the answer. Store builds return at once; other
 * builds post their package name and version code, parse an AutoUpdate from data, and then start a
 * download, post a notification that can start one, or report no update. Every outcome is returned
 * as an EasyObjectEvent whose code is 0 when an update was started or offered, and -1 otherwise.
 */
package cn.drabevex.android.autoupdate;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import cn.drabevex.android.R;
import cn.drabevex.android.http.callback.GsonResponseUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.eventbus.ui.EasyObjectEvent;
import com.dalviria.easyandroid.http.OkHttpHelper;
import com.dalviria.easyandroid.http.download.DownloadService;
import com.dalviria.easyandroid.util.NetworkUtils;
import com.dalviria.easyandroid.util.ChannelChecker;
import com.dalviria.easyandroid.util.system.NotificationUtils;
import com.dalviria.easyandroid.util.system.PackageManagerUtils;

public class AutoUpdateHttpClient {
    public static final String API_AUTO_UPDATE = "/api/common/autoupdate";

    public static EasyObjectEvent<AutoUpdate> autoUpdate(EasyActivity activity, boolean verifyMinVerCode) {
        EasyObjectEvent<AutoUpdate> easyEvent;

        // Store builds never contact the server; they get code -1 with a fixed up-to-date message.
        if (ChannelChecker.isStoreVersionValid(activity)) {
            easyEvent = new EasyObjectEvent<AutoUpdate>(-1, "已经是最新版本啦", API_AUTO_UPDATE, null, null);
        } else {
            ArrayMap<String, String> params = OkHttpHelper.getWebRequestParams(activity);

            int verCode = PackageManagerUtils.getPackageInfo(activity).versionCode;
            params.put("appPackage", "" + PackageManagerUtils.getPackageInfo(activity).packageName);
            params.put("verCode", "" + verCode);

            JsonObject response = GsonResponseUtils.post(activity, OkHttpHelper.getRequestUrl(activity, API_AUTO_UPDATE), params);
            if (response != null) {
                // Both message and code must be present, since JsonObject.get returns null for a
                // missing member.
                String message = response.get("message").getAsString();

                if (response.get("code").getAsInt() == 0 && response.has("data") && response.get("data").isJsonObject()) {

                    AutoUpdate update = new Gson().fromJson(response.get("data"), AutoUpdate.class);
                    // A positive storeVerCode equal to the running verCode marks this build as the
                    // store build. For example, storeVerCode 42 and verCode 42 give code -1 with
                    // the update attached and no download.
                    if (update.getStoreVerCode() > 0 && update.getStoreVerCode() == verCode) {
                        easyEvent = new EasyObjectEvent<AutoUpdate>(-1, "", API_AUTO_UPDATE, update, null);
                    } else {
                        // The title reads as a recommendation when downloadAppPackage is set and
                        // differs from appPackage; otherwise it reads as an upgrade.
                        String title = !TextUtils.isEmpty(update.getDownloadAppPackage()) && !TextUtils.equals(update.getDownloadAppPackage(), update.getAppPackage()) ? "应用推荐" : "应用升级";
                        String message2 = update.getDownloadAppName() + "已经准备好，点击下载更新";

                        // This is the forced case: a verCode at or below minVerCode (e.g. 10 and
                        // 10) downloads on Wi-Fi whatever verifyMinVerCode is; off Wi-Fi it only
                        // posts a notification.
                        if (verCode <= update.getMinVerCode()) {
                            if (NetworkUtils.isWifiConnected(activity)) {
                                // The file name is the URL text after its last slash, e.g.
                                // ".../app-2.apk" gives "app-2.apk". With no slash, lastIndexOf
                                // returns -1 and the whole URL is used.
                                DownloadService.startDownloadApk(activity, update.getDownloadUrl(), update.getDownloadUrl().substring(update.getDownloadUrl().lastIndexOf("/") + 1), verifyMinVerCode, true);
                                easyEvent = new EasyObjectEvent<AutoUpdate>(0, activity.getString(R.string.tips_check_update_minvercode), API_AUTO_UPDATE, update, null);
                            } else {
                                // Tapping the notification sends the download action with the URL
                                // to DownloadService. FLAG_UPDATE_CURRENT replaces the extras of
                                // an earlier pending intent with request code 0, and
                                // FLAG_IMMUTABLE is added only from API 23.
                                NotificationUtils.showNotificationWithIntent(activity, activity.getString(R.string.app_name), R.drawable.ic_launcher, R.drawable.ic_launcher, title, title, message2, true, false, PendingIntent.getService(activity, 0, new Intent(activity, DownloadService.class).setAction("cn.drabevex.android.ACTION_DOWNLOAD").putExtra("url", update.getDownloadUrl()), PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0)));
                                // No update object is attached on the notification path, and the
                                // message is filled in only when verifyMinVerCode is true.
                                easyEvent = new EasyObjectEvent<AutoUpdate>(0, verifyMinVerCode ? message2 : "", API_AUTO_UPDATE, null, null);
                            }
                        } else if (verCode < update.getVerCode()) {
                            // This is the optional case (minVerCode < verCode < server verCode).
                            // It downloads automatically only when verifyMinVerCode is true and
                            // Wi-Fi is connected; otherwise it notifies.
                            if (verifyMinVerCode && NetworkUtils.isWifiConnected(activity)) {
                                DownloadService.startDownloadApk(activity, update.getDownloadUrl(), update.getDownloadUrl().substring(update.getDownloadUrl().lastIndexOf("/") + 1), verifyMinVerCode, true);
                                easyEvent = new EasyObjectEvent<AutoUpdate>(0, "", API_AUTO_UPDATE, update, null);
                            } else {
                                NotificationUtils.showNotificationWithIntent(activity, activity.getString(R.string.app_name), R.drawable.ic_launcher, R.drawable.ic_launcher, title, title, message2, true, false, PendingIntent.getService(activity, 0, new Intent(activity, DownloadService.class).setAction("cn.drabevex.android.ACTION_DOWNLOAD").putExtra("url", update.getDownloadUrl()), PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0)));
                                easyEvent = new EasyObjectEvent<AutoUpdate>(0, verifyMinVerCode ? message2 : "", API_AUTO_UPDATE, null, null);
                            }
                        } else {
                            // A verCode at or above the server verCode means there is no update,
                            // so the result is code -1.
                            easyEvent = new EasyObjectEvent<AutoUpdate>(-1, verifyMinVerCode ? activity.getString(R.string.tips_check_update_no) : "", API_AUTO_UPDATE, null, null);
                        }
                    }
                } else {
                    // A non-zero code or a data value that is not an object gives -1, and the
                    // server message is passed on only when verifyMinVerCode is true.
                    easyEvent = new EasyObjectEvent<AutoUpdate>(-1, verifyMinVerCode ? message : "", API_AUTO_UPDATE, null, null);
                }
            } else {
                // A null response is also reported as up to date with code -1, using fixed text
                // that differs slightly from the store-build case.
                easyEvent = new EasyObjectEvent<AutoUpdate>(-1, "已经是最新版本啦啦", API_AUTO_UPDATE, null, null);
            }
        }
        return easyEvent;
    }
}
