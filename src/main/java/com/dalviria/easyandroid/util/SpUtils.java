/*
 * Wraps the app's default SharedPreferences with typed getters and setters that lower-case every
 * key and log each read or write through LogUtils. Every method looks the preferences up again
 * from the passed Context, so this class holds no state, and writes use commit(), which blocks
 * until the value is saved. Keys differing only in case share one slot: putInt2(ctx, "Count", 3)
 * followed by getInt2(ctx, "count", 0) returns 3. The encrypted pair routes strings through
 * AesUtils, so those entries hold hex ciphertext rather than the plain value.
 */
package com.dalviria.easyandroid.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.dalviria.easyandroid.util.crypto.AesUtils;

import java.util.Map;
import java.util.Set;

public class SpUtils {


    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    //region get操作

    public static boolean getBoolean2(Context context, String key, boolean dftValue) {
        // Reads must lower-case the key exactly as the put methods do, while the log line shows
        // the caller's original spelling.
        boolean value = getPreferences(context).getBoolean(key.toLowerCase(), dftValue);
        LogUtils.logVerbose("get " + key + " : " + value + " , default is :" + dftValue);
        return value;
    }

    public static float getFloat2(Context context, String key, float dftValue) {
        float value = getPreferences(context).getFloat(key.toLowerCase(), dftValue);
        LogUtils.logVerbose("get " + key + " : " + value + " , default is :" + dftValue);
        return value;
    }

    public static int getInt2(Context context, String key, int dftValue) {
        int value = getPreferences(context).getInt(key.toLowerCase(), dftValue);
        LogUtils.logVerbose("get " + key + " : " + value + " , default is :" + dftValue);
        return value;
    }

    public static long getLong2(Context context, String key, long dftValue) {
        long value = getPreferences(context).getLong(key.toLowerCase(), dftValue);
        LogUtils.logVerbose("get " + key + " : " + value + " , default is :" + dftValue);
        return value;
    }

    public static String getString2(Context context, String key, String dftValue) {
        String value = getPreferences(context).getString(key.toLowerCase(), dftValue);
        LogUtils.logVerbose("get " + key + " : " + value + " , default is :" + dftValue);
        return value;
    }

    public static Set<String> getStringSet2(Context context, String key, Set<String> dftValue) {
        Set<String> value = getPreferences(context).getStringSet(key.toLowerCase(), dftValue);
        LogUtils.logVerbose("get " + key + " : " + value + " , default is :" + dftValue);
        return value;
    }

    /**
     * Reads with "" as the fallback so that an absent or empty entry returns dftValue without
     * attempting decryption. A non-empty entry that fails to decrypt returns null from AesUtils,
     * not dftValue.
     */
    public static String getDecryptedString(Context context, String key, String dftValue) {
        String encrypted = getPreferences(context).getString(key.toLowerCase(), "");
        String value = dftValue;
        if (!TextUtils.isEmpty(encrypted)) {
            value = AesUtils.decryptString(encrypted);
        }

        // 加密保存的值不写入日志
        LogUtils.logVerbose("get " + key + " : ******");
        return value;
    }


    /**
     * dftValue is not used, and the returned map holds the keys in their stored lower-case form,
     * including any encrypted entries as hex text.
     */
    public static Map<String, ?> getAll2(Context context, String dftValue) {
        return getPreferences(context).getAll();
    }

    //endregion

    //region set操作


    public static void putBoolean2(Context context, String key, boolean newValue) {
        LogUtils.logVerbose("set " + key + " : " + newValue);
        // The boolean returned by commit() is discarded, so the caller never learns whether the
        // write reached storage.
        getPreferences(context).edit().putBoolean(key.toLowerCase(), newValue).commit();
    }


    public static void putFloat2(Context context, String key, float newValue) {
        LogUtils.logVerbose("set " + key + " : " + newValue);
        getPreferences(context).edit().putFloat(key.toLowerCase(), newValue).commit();
    }


    public static void putInt2(Context context, String key, int newValue) {
        LogUtils.logVerbose("set " + key + " : " + newValue);
        getPreferences(context).edit().putInt(key.toLowerCase(), newValue).commit();
    }


    public static void putLong2(Context context, String key, long newValue) {
        LogUtils.logVerbose("set " + key + " : " + newValue);
        getPreferences(context).edit().putLong(key.toLowerCase(), newValue).commit();
    }


    public static void putString2(Context context, String key, String newValue) {
        LogUtils.logVerbose("set " + key + " : " + newValue);
        getPreferences(context).edit().putString(key.toLowerCase(), newValue).commit();
    }


    public static void putStringSet2(Context context, String key, Set<String> newValue) {
        LogUtils.logVerbose("set " + key + " : " + newValue);
        getPreferences(context).edit().putStringSet(key.toLowerCase(), newValue).commit();
    }


    public static void putEncryptedString(Context context, String key, String newValue) {
        // 加密保存的值不写入日志
        LogUtils.logVerbose("set " + key + " : ******");
        // The stored text is the hex output of AesUtils.encryptString, which returns null if
        // encryption throws; getDecryptedString is the matching reader.
        getPreferences(context).edit().putString(key.toLowerCase(), AesUtils.encryptString(newValue)).commit();
    }


    //endregion

    //region 其他操作

    public static void clear2(Context context) {
        // Removes every entry in the default preferences file, including entries written without
        // this class.
        getPreferences(context).edit().clear().commit();
    }

    //endregion

}
