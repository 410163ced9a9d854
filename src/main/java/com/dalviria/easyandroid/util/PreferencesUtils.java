/*
 * Typed read and write helpers over SharedPreferences. Every call resolves its store through
 * getInstance and lowercases the key, so UserId and userid address the same entry on both read and
 * write. The shorter overloads pass an empty name, which selects the default store. Plain values
 * are logged through LogUtils, while setEncrypt and getDecrypt pair AesUtils encryption with
 * logging of the key alone.
 */
package com.dalviria.easyandroid.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.dalviria.easyandroid.util.crypto.AesUtils;

import java.util.Map;
import java.util.Set;

public class PreferencesUtils {

	public PreferencesUtils() {
	}

	/**
	 * TextUtils.isEmpty treats null like an empty name, so both select the default preferences;
	 * any other name opens a private file with that name.
	 */
	public static SharedPreferences getInstance(Context context, String sharePreferencesName) {
		if (TextUtils.isEmpty(sharePreferencesName)) {
			//use default share preferences defined by your app config with mode MODE_PRIVATE
			return PreferenceManager.getDefaultSharedPreferences(context);
		} else {
			//use your custom share preferences
			return context.getSharedPreferences(sharePreferencesName, Context.MODE_PRIVATE);
		}
	}

	public static boolean get(Context context, String key, boolean defValue) {
		return get(context, "", key, defValue);
	}

	public static boolean get(Context context, String sharePreferencesName, String key, boolean defValue) {
		SharedPreferences instance = getInstance(context, sharePreferencesName);
		// A missing key returns defValue; if the lowercased key holds a value of another type,
		// SharedPreferences throws ClassCastException, so each key should keep one type across
		// these overloads.
		boolean value = instance.getBoolean(key.toLowerCase(), defValue);
		LogUtils.logDebug("get " + key + " : " + value + " , default is :" + defValue);
		return value;
	}

	public static float get(Context context, String key, float defValue) {
		return get(context, "", key, defValue);
	}

	public static float get(Context context, String sharePreferencesName, String key, float defValue) {
		SharedPreferences instance = getInstance(context, sharePreferencesName);
		float value = instance.getFloat(key.toLowerCase(), defValue);
		LogUtils.logDebug("get " + key + " : " + value + " , default is :" + defValue);
		return value;
	}

	public static int get(Context context, String key, int defValue) {
		return get(context, "", key, defValue);
	}

	public static int get(Context context, String sharePreferencesName, String key, int defValue) {
		SharedPreferences instance = getInstance(context, sharePreferencesName);
		int value = instance.getInt(key.toLowerCase(), defValue);
		LogUtils.logDebug("get " + key + " : " + value + " , default is :" + defValue);
		return value;
	}

	public static long get(Context context, String key, long defValue) {
		return get(context, "", key, defValue);
	}

	/**
	 * Ints and longs are stored as separate types, so a key written through the int set overload
	 * is not widened when read here.
	 */
	public static long get(Context context, String sharePreferencesName, String key, long defValue) {
		SharedPreferences instance = getInstance(context, sharePreferencesName);
		long value = instance.getLong(key.toLowerCase(), defValue);
		LogUtils.logDebug("get " + key + " : " + value + " , default is :" + defValue);
		return value;
	}

	public static String get(Context context, String key, String defValue) {
		return get(context, "", key, defValue);
	}

	public static String get(Context context, String sharePreferencesName, String key, String defValue) {
		SharedPreferences instance = getInstance(context, sharePreferencesName);
		String value = instance.getString(key.toLowerCase(), defValue);
		LogUtils.logDebug("get " + key + " : " + value + " , default is :" + defValue);
		return value;
	}

	public static Set<String> get(Context context, String key, Set<String> defValue) {
		return get(context, "", key, defValue);
	}

	/**
	 * getStringSet exists from API 11, hence the annotation; defValue is returned when the key is
	 * absent.
	 */
	@TargetApi(11)
	public static Set<String> get(Context context, String sharePreferencesName, String key, Set<String> defValue) {
		SharedPreferences instance = getInstance(context, sharePreferencesName);
		Set<String> value = instance.getStringSet(key.toLowerCase(), defValue);
		LogUtils.logDebug("get " + key + " : " + value + " , default is :" + defValue);
		return value;
	}

	/**
	 * 读取并解密value
	 */
	public static String getDecrypt(Context context, String key, String defValue) {
		// Uses the default store, with the key lowercased the same way setEncrypt lowercased it,
		// so mixed-case keys still match.
		return getDecrypt(context, "", key, defValue);
	}

	/**
	 * 读取并解密value
	 */
	public static String getDecrypt(Context context, String sharePreferencesName, String key, String defValue) {
		SharedPreferences instance = getInstance(context, sharePreferencesName);
		// Using an empty default means both a missing key and a stored empty string fall back to
		// defValue without calling decryptString.
		String securityValue = instance.getString(key.toLowerCase(), "");
		String value = defValue;
		if (!TextUtils.isEmpty(securityValue)) {
			value = AesUtils.decryptString(securityValue);
		}
		// Only the key is logged here, so the decrypted text never reaches LogUtils.
		LogUtils.logDebug("get " + key);
		return value;
	}

	public static Map<String, ?> getAll(Context context, String sharePreferencesName) {
		return getAll(context, sharePreferencesName, "");
	}

	/**
	 * Returns every entry of the store chosen by the first name; keys appear in their stored
	 * lowercase form.
	 */
	public static Map<String, ?> getAll(Context context, String sharePreferencesName, String sharePreferencesName2) {
		SharedPreferences instance = getInstance(context, sharePreferencesName);
		return instance.getAll();
	}

	public static void set(Context context, String key, boolean value) {
		set(context, "", key, value);
	}

	/**
	 * commit persists before returning, so a read right after sees the new value; the write runs
	 * on the calling thread.
	 */
	public static void set(Context context, String sharePreferencesName, String key, boolean value) {
		LogUtils.logDebug("set " + key + " : " + value);
		SharedPreferences instance = getInstance(context, sharePreferencesName);
		instance.edit().putBoolean(key.toLowerCase(), value).commit();
	}

	public static void set(Context context, String key, float value) {
		set(context, "", key, value);
	}

	public static void set(Context context, String sharePreferencesName, String key, float value) {
		LogUtils.logDebug("set " + key + " : " + value);
		SharedPreferences instance = getInstance(context, sharePreferencesName);
		instance.edit().putFloat(key.toLowerCase(), value).commit();
	}


	public static void set(Context context, String key, int value) {
		set(context, "", key, value);
	}

	public static void set(Context context, String sharePreferencesName, String key, int value) {
		LogUtils.logDebug("set " + key + " : " + value);
		SharedPreferences instance = getInstance(context, sharePreferencesName);
		instance.edit().putInt(key.toLowerCase(), value).commit();
	}

	public static void set(Context context, String key, long value) {
		set(context, "", key, value);
	}

	public static void set(Context context, String sharePreferencesName, String key, long value) {
		LogUtils.logDebug("set " + key + " : " + value);
		SharedPreferences instance = getInstance(context, sharePreferencesName);
		instance.edit().putLong(key.toLowerCase(), value).commit();
	}

	public static void set(Context context, String key, String value) {
		set(context, "", key, value);
	}

	/**
	 * Passing a null value to putString removes the key, so a later get returns its default.
	 */
	public static void set(Context context, String sharePreferencesName, String key, String value) {
		LogUtils.logDebug("set " + key + " : " + value);
		SharedPreferences instance = getInstance(context, sharePreferencesName);
		instance.edit().putString(key.toLowerCase(), value).commit();
	}

	public static void set(Context context, String key, Set<String> values) {
		set(context, "", key, values);
	}

	/**
	 * putStringSet also needs API 11; the key is lowercased here as everywhere else.
	 */
	@TargetApi(11)
	public static void set(Context context, String sharePreferencesName, String key, Set<String> values) {
		LogUtils.logDebug("set " + key + " : " + values);
		SharedPreferences instance = getInstance(context, sharePreferencesName);
		instance.edit().putStringSet(key.toLowerCase(), values).commit();
	}

	/**
	 * 加密值进行存储
	 */
	public static void setEncrypt(Context context, String key, String value) {
		// The two-argument form targets the default store, so a value written here must be read
		// with the matching getDecrypt overload or the same store name.
		setEncrypt(context, "", key, value);
	}

	/**
	 * 加密值进行存储
	 */
	public static void setEncrypt(Context context, String sharePreferencesName, String key, String value) {
		LogUtils.logDebug("set " + key);
		SharedPreferences instance = getInstance(context, sharePreferencesName);
		// Only the key is logged. The stored text is AesUtils.encryptString output and must be read back
		// with getDecrypt, not get.
		instance.edit().putString(key.toLowerCase(), AesUtils.encryptString(value)).commit();
	}

	public static void clear(Context context) {
		clear(context, "");
	}

	/**
	 * Removes every entry in the chosen store, encrypted ones included, in one committed edit.
	 */
	public static void clear(Context context, String sharePreferencesName) {
		SharedPreferences instance = getInstance(context, sharePreferencesName);
		instance.edit().clear().commit();
	}
}
