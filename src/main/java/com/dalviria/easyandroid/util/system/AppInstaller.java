/*
 * Builds and launches a view intent that installs an APK file, and checks whether a package is
 * known to the package manager. installApk just starts the intent from createInstallIntent.
 * FileUriUtils turns the file into the intent's data.
 */
package com.dalviria.easyandroid.util.system;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.dalviria.easyandroid.util.file.FileUriUtils;

import java.io.File;

public class AppInstaller {

    /**
     * Returns an intent to install an .apk file.
     */
    public static Intent createInstallIntent(Context context, File file) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets startActivity succeed when the context is not an Activity, which
        // installApk allows.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        FileUriUtils.setIntentDataAndType(context, i, "application/vnd.android.package-archive", file, true);
        return i;
    }

    /**
     * Installing an App that is in Local path through intent.
     */
    public static void installApk(Context context, File file) {
        context.startActivity(createInstallIntent(context, file));
    }

    public static boolean isAppInstalled(Context context, String uri) {
        boolean installed = false;
        PackageManager pm = context.getPackageManager();
        try {
            // The string is treated as a package name, and GET_UNINSTALLED_PACKAGES also matches
            // packages that were removed but kept their data. An unknown name throws
            // NameNotFoundException and gives false, as does any other exception.
            pm.getPackageInfo(uri, PackageManager.GET_UNINSTALLED_PACKAGES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        } catch (Exception e) {
            installed = false;
        }
        return installed;
    }

}
