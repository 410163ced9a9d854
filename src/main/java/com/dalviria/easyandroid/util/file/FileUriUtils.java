package com.dalviria.easyandroid.util.file;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Uris of the app's files for other apps (the installer, the camera).
 */
public class FileUriUtils {

    /**
     * Android 7+ refuses file:// URIs handed to other apps: there the file goes through the FileProvider that
     * the manifest declares (authority: the package name + ".fileprovider").
     */
    public static Uri getUriForFile(Context context, File file) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file) : Uri.fromFile(file);
    }
}
