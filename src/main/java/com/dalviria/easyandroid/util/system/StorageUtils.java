/*
 * Keeps one user ID in four places: SharedPreferences and three files under hidden directories on
 * external storage. If one copy is cleared, another remains. readTrackUserName reads all four and
 * takes the first that passes isValidId in a fixed order. It then writes that value back to every
 * copy so they agree, and generateId makes a new one when none is valid.
 */
package com.dalviria.easyandroid.util.system;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.dalviria.easyandroid.util.SpUtils;
import com.dalviria.easyandroid.util.crypto.Md5Utils;
import com.dalviria.easyandroid.util.file.FileUtils;

import java.io.File;

import org.joda.time.DateTime;

/**
 *
 * 生成并保存用户ID（外部存储三处备份 + SharedPreferences）
 */
public class StorageUtils {
    /**
     * Each ID file's path is the external storage root, one of the three directory names, the
     * package name, then logDirName. userNameKey is the SharedPreferences key for the fourth copy.
     */
    protected static String androidDirName = ".android";
    protected static String systemDirName = ".system";
    protected static String systemInfoDirName = ".systemInfo";
    protected static String logDirName = ".log";
    protected static String userNameKey = "SP_TRACK_USER_NAME";


    public static String readTrackUserName(Context context) {
        return readTrackUserName(context, context.getPackageName());
    }

    public static String readTrackUserName(Context context, String pkgName) {
        // For package com.example.app this gives <external root>/.android/com.example.app/.log,
        // where .log is the file itself, not a folder.
        String androidFileDirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + androidDirName + File.separator + pkgName + File.separator + logDirName;
        String systemFileDirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + systemDirName + File.separator + pkgName + File.separator + logDirName;
        String systemInfoFileDirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + systemInfoDirName + File.separator + pkgName + File.separator + logDirName;

        String androidfileDirStr = FileUtils.readFile(androidFileDirPath);
        String systemfileDirStr = FileUtils.readFile(systemFileDirPath);
        String systemInfofileDirStr = FileUtils.readFile(systemInfoFileDirPath);
        // The order is preferences, then .systemInfo, then .system, then .android. A valid earlier
        // source overwrites any different value held in the later ones.
        String userName = SpUtils.getString2(context, userNameKey, "");

        if (isValidId(userName)) {
            FileUtils.writeFile(userName.trim(), androidFileDirPath);
            FileUtils.writeFile(userName.trim(), systemFileDirPath);
            FileUtils.writeFile(userName.trim(), systemInfoFileDirPath);
            SpUtils.putString2(context, userNameKey, userName);
        } else if (isValidId(systemInfofileDirStr)) {
            FileUtils.writeFile(systemInfofileDirStr.trim(), androidFileDirPath);
            FileUtils.writeFile(systemInfofileDirStr.trim(), systemFileDirPath);
            FileUtils.writeFile(systemInfofileDirStr.trim(), systemInfoFileDirPath);
            SpUtils.putString2(context, userNameKey, systemInfofileDirStr.trim());
            userName = systemInfofileDirStr;
        } else if (isValidId(systemfileDirStr)) {
            FileUtils.writeFile(systemfileDirStr, androidFileDirPath);
            FileUtils.writeFile(systemfileDirStr, systemFileDirPath);
            FileUtils.writeFile(systemfileDirStr, systemInfoFileDirPath);
            SpUtils.putString2(context, userNameKey, systemfileDirStr);
            userName = systemfileDirStr;
        } else if (isValidId(androidfileDirStr)) {
            FileUtils.writeFile(androidfileDirStr.trim(), androidFileDirPath);
            FileUtils.writeFile(androidfileDirStr.trim(), systemFileDirPath);
            FileUtils.writeFile(androidfileDirStr.trim(), systemInfoFileDirPath);
            SpUtils.putString2(context, userNameKey, androidfileDirStr.trim());
            userName = androidfileDirStr;
        } else {
            // A new ID is made only when all four sources are empty or fail the length check.
            userName = generateId();
            FileUtils.writeFile(userName.trim(), androidFileDirPath);
            FileUtils.writeFile(userName.trim(), systemFileDirPath);
            FileUtils.writeFile(userName.trim(), systemInfoFileDirPath);
            SpUtils.putString2(context, userNameKey, userName.trim());
        }
        return userName;
    }

    /**
     * 判断用户ID是否有效，根据长度来判断
     * @param id
     * @return
     */
    private static boolean isValidId(String id) {
        // Length is checked after trimming, so whitespace around a file's content does not cause a
        // rejection. From generateId, the underscore and the 19-character timestamp make up 20 of
        // the 52 characters, so a generated ID passes only if the MD5 string is 32 characters
        // long.
        if (TextUtils.isEmpty(id) || id.trim().length() != 52) {
            return false;
        }
        return true;
    }

    /**
     * 生成用户ID
     * @return
     */
    private static String generateId() {
        String format = "yyyy-MM-dd HH:mm:ss";
        String dateTime = new DateTime().toString(format);
        // Brand, model, build display string and the current local time to the second are hashed
        // together. The appended timestamp alone makes IDs generated in different seconds differ.
        String md5str = Md5Utils.md5(Build.BRAND + "" + Build.MODEL + "" + Build.DISPLAY + "" + dateTime);
        StringBuilder sb = new StringBuilder();
        // The result is the MD5 string, an underscore, then the timestamp in yyyy-MM-dd HH:mm:ss
        // form.
        sb.append(md5str).append("_").append(dateTime);
        String result = sb.toString().trim();
        return result;
    }

}
