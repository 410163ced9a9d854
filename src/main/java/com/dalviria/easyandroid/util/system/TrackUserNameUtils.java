/*
 * Keeps one tracking name per package in four places: a preference entry and three hidden text
 * files under external storage. readTrackUserName checks the preference first, then the third,
 * second and first file. It takes the first value whose trimmed length is 52 and writes that value
 * back to all four places. If no place holds such a value, it makes a new name from an MD5 of
 * device build fields plus the current time. Because of this, every read also rewrites all four
 * stores.
 */
package com.dalviria.easyandroid.util.system;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.dalviria.easyandroid.util.PreferencesUtils;
import com.dalviria.easyandroid.util.crypto.Md5Utils;
import com.dalviria.easyandroid.util.file.FileUtils;

import java.io.File;

import org.joda.time.DateTime;

/**
 * 服务于统计用户名称的工具
 */

public class TrackUserNameUtils {

    /**
     * Preference key for the fourth copy of the name, which is checked before any of the files.
     */
    protected static String SP_TRACK_USER_NAME = "SP_TRACK_USER_NAME";

    /**
     * Each of the three directory names is combined as external storage root, then this directory,
     * then the package name, then FILENAME, giving three separate copies of the same value.
     */
    protected static String DIRNAME1 = ".android";
    protected static String DIRNAME2 = ".system";
    protected static String DIRNAME3 = ".systemInfo";
    protected static String FILENAME = ".log";

    /**
     * 读取trackUserName
     */
    public static String readTrackUserName(Context context) {
        // The one-argument overload uses the calling app's own package name, so each app gets its
        // own set of files.
        String packageName = PackageManagerUtils.getPackageInfo(context).packageName;
        return readTrackUserName(context, packageName);
    }

    /**
     * 读取trackUserName
     * 依次取偏好设置、第三、第二、第一个文件中的有效值，没有则新生成，并回写到所有位置
     */
    public static String readTrackUserName(Context context, String packageName) {
        // The three paths differ only in their top-level directory. For package "a.b", this one is
        // the storage root followed by /.android/a.b/.log.
        String dirPath1 = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + TrackUserNameUtils.DIRNAME1 + File.separator + packageName + File.separator + TrackUserNameUtils.FILENAME;
        String dirPath2 = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + TrackUserNameUtils.DIRNAME2 + File.separator + packageName + File.separator + TrackUserNameUtils.FILENAME;
        String dirPath3 = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + TrackUserNameUtils.DIRNAME3 + File.separator + packageName + File.separator + TrackUserNameUtils.FILENAME;

        // All four sources are read before any check, even though only the first valid one is
        // used.
        String trackUserName1 = FileUtils.readTextFile(dirPath1);
        String trackUserName2 = FileUtils.readTextFile(dirPath2);
        String trackUserName3 = FileUtils.readTextFile(dirPath3);
        String trackUserName4 = PreferencesUtils.get(context, SP_TRACK_USER_NAME, "");

        String trackUserName = null;
        // Order of precedence is preference, file 3, file 2, then file 1. Writing the chosen value
        // everywhere restores the other stores. For example, if only the second file holds a valid
        // name, it is copied into files 1 and 3 and into the preference.
        if (isTrackUserNameEnable(trackUserName4)) {
            trackUserName = trackUserName4;
            FileUtils.writeTextFile(trackUserName.trim(), dirPath1);
            FileUtils.writeTextFile(trackUserName.trim(), dirPath2);
            FileUtils.writeTextFile(trackUserName.trim(), dirPath3);
            PreferencesUtils.set(context, SP_TRACK_USER_NAME, trackUserName);
        } else {
            if (isTrackUserNameEnable(trackUserName3)) {
                trackUserName = trackUserName3;
                FileUtils.writeTextFile(trackUserName.trim(), dirPath1);
                FileUtils.writeTextFile(trackUserName.trim(), dirPath2);
                FileUtils.writeTextFile(trackUserName.trim(), dirPath3);
                PreferencesUtils.set(context, SP_TRACK_USER_NAME, trackUserName.trim());
            } else {
                if (isTrackUserNameEnable(trackUserName2)) {
                    trackUserName = trackUserName2;
                    FileUtils.writeTextFile(trackUserName, dirPath1);
                    FileUtils.writeTextFile(trackUserName, dirPath2);
                    FileUtils.writeTextFile(trackUserName, dirPath3);
                    PreferencesUtils.set(context, SP_TRACK_USER_NAME, trackUserName);
                } else {
                    if (isTrackUserNameEnable(trackUserName1)) {
                        trackUserName = trackUserName1;
                        FileUtils.writeTextFile(trackUserName.trim(), dirPath1);
                        FileUtils.writeTextFile(trackUserName.trim(), dirPath2);
                        FileUtils.writeTextFile(trackUserName.trim(), dirPath3);
                        PreferencesUtils.set(context, SP_TRACK_USER_NAME, trackUserName.trim());
                    } else {
                        // Reached only when none of the four sources passes isTrackUserNameEnable,
                        // so a fresh name is made and stored everywhere.
                        trackUserName = newTrackUserName();
                        FileUtils.writeTextFile(trackUserName.trim(), dirPath1);
                        FileUtils.writeTextFile(trackUserName.trim(), dirPath2);
                        FileUtils.writeTextFile(trackUserName.trim(), dirPath3);
                        PreferencesUtils.set(context, SP_TRACK_USER_NAME, trackUserName.trim());
                    }
                }
            }
        }

        // Never null, because every branch assigns a value.
        return trackUserName;
    }

    /**
     * trackUserName是否有效
     */
    private static boolean isTrackUserNameEnable(String trackUserName) {
        // A value counts as valid only if it is non-empty and exactly 52 characters after
        // trimming. If the digest is a 32-character hex string, a newly made name is 32 + 1 + 19 =
        // 52 characters long.
        if (!TextUtils.isEmpty(trackUserName)) {
            if (trackUserName.trim().length() == 52) {
                return true;
            }
        }
        return false;
    }

    /**
     * 生成trackUserName
     */
    private static String newTrackUserName() {
        // The same timestamp is both hashed and appended, so the 19-character tail records when
        // the name was made.
        String time = new DateTime().toString("yyyy-MM-dd HH:mm:ss");
        // Brand, model and display build string tie the digest to the device. The time makes two
        // devices of the same model differ unless they create their names in the same second.
        String result = Md5Utils.md5(Build.BRAND + "_" + Build.MODEL + "_" + Build.DISPLAY + "_" + time) + "_" + time;
        return result.trim();
    }
}
