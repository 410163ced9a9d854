/*
 * Keeps a string cache on disk, with one file per URL named by the URL's MD5 hash, under a root
 * directory that static fields share across all callers and that is resolved on first use. Readers
 * and writers use getCacheDataDir unless given a directory. Reads age each file by its
 * lastModified time, measured against either the caller's expiry or a wifi or mobile timeout
 * chosen from the network type. getCacheDir and the subdirectory getters create missing
 * directories on every call, so callers need no setup step.
 */
package com.dalviria.easyandroid.util.file;

import android.content.Context;
import android.text.TextUtils;

import com.dalviria.easyandroid.util.NetworkUtils;
import com.dalviria.easyandroid.util.crypto.Md5Utils;

import java.io.File;

/**
 * <p>Title: CacheUtils</p>
 */
@SuppressWarnings("unused")
public class CacheUtils {

    /**
     * Empty means unset: getCacheDir fills it from the external package path on first use, and
     * setCacheDir with null or empty brings that default back.
     */
    private static String CACHE_DIR = "";
    //超时缓存配置
    private static int CONFIG_CACHE_MOBILE_TIMEOUT = 60 * 60 * 1000;
    private static int CONFIG_CACHE_WIFI_TIMEOUT = 10 * 60 * 1000;

    public static int getMobileTimeOut(Context context) {
        return CONFIG_CACHE_MOBILE_TIMEOUT;
    }

    public static void setMobileTimeOut(Context context, int timeOut) {
        CONFIG_CACHE_MOBILE_TIMEOUT = timeOut;
    }

    public static int getWifiTimeOut(Context context) {
        return CONFIG_CACHE_WIFI_TIMEOUT;
    }

    public static void setWifiTimeOut(Context context, int timeOut) {
        CONFIG_CACHE_WIFI_TIMEOUT = timeOut;
    }

    public static String getCacheDir(Context context) {
        if (TextUtils.isEmpty(CACHE_DIR)) {
            CACHE_DIR = FileUtils.getExternalPackagePath(context);
        }
        // This runs on every call, so a root deleted by clearAll is recreated the next time it is
        // requested.
        File cacheFile = new File(CACHE_DIR);
        if (!cacheFile.exists()) {
            cacheFile.mkdirs();
        }
        return CACHE_DIR;
    }

    public static void setCacheDir(Context context, String cacheDir) {
        CACHE_DIR = cacheDir;
    }

    /**
     * 获取缓存数据目录
     */
    public static String getCacheDataDir(Context context) {
        // Each subdirectory getter adds a fixed name to the root and returns the absolute path,
        // e.g. root/data.
        String path = getCacheDir(context) + File.separator + "data";
        File fileDir = new File(path);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        return fileDir.getAbsolutePath();
    }

    /**
     * 获取缓存临时文件目录
     */
    public static String getCacheTmpDir(Context context) {
        String path = getCacheDir(context) + File.separator + "tmp";
        File fileDir = new File(path);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        return fileDir.getAbsolutePath();
    }

    /**
     * 获取文件目录
     */
    public static String getCacheFileDir(Context context) {
        String path = getCacheDir(context) + File.separator + "file";
        File fileDir = new File(path);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        return fileDir.getAbsolutePath();
    }

    /**
     * 获取Apk文件目录
     */
    public static String getCacheApkDir(Context context) {
        String path = getCacheDir(context) + File.separator + "apk";
        File fileDir = new File(path);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        return fileDir.getAbsolutePath();
    }

    /**
     * 获取照片缓存目录
     */
    public static String getCacheImgDir(Context context) {
        String path = getCacheDir(context) + File.separator + "img";
        File fileDir = new File(path);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        return fileDir.getAbsolutePath();
    }

    /**
     * 针对data目录
     *
     * @param urlString 根据链接获取文件缓存
     */
    public static String readUrlCache(Context context, String urlString) {
        String dirPath = getCacheDataDir(context);
        return readUrlCache(context, dirPath, urlString);
    }


    /**
     * @param dirPath   保存文件目录
     * @param urlString 根据链接获取文件缓存
     */
    public static String readUrlCache(Context context, String dirPath, String urlString) {
        // An expiry of 0 sends the read to the network-timeout branch instead of a fixed expiry.
        return readUrlCache(context, dirPath, urlString, 0);
    }

    /**
     * 读取本地文件数据，并且设置超时
     *
     * @param dirPath       保存文件目录
     * @param urlString     根据链接获取文件缓存
     * @param expireMillis  过期时间 单位毫秒
     */
    public static String readUrlCache(Context context, String dirPath, String urlString, long expireMillis) {
        // Returns null if context or url is null, if no file exists, or if the entry is stale. The
        // file's lastModified time counts as its write time. With a network, a file dated in the
        // future is rejected.
        String result = null;
        if (context == null || urlString == null) {
            return result;
        }
        File cacheFile = new File(dirPath + File.separator + getCacheEnCodeString(urlString));
        if (cacheFile.exists() && cacheFile.isFile()) {
            // This is negative when the file is dated after now; e.g. with an expiry of 5000, a
            // file written 6000 ms ago gives 6000 > 5000 and returns null.
            long cacheTime = System.currentTimeMillis() - cacheFile.lastModified();
            int netType = NetworkUtils.getNetWorkType(context);

            if (expireMillis > 0) {
                //设置有效期，在有效期内提供缓存
                if ((netType != 0 && cacheTime < 0) || cacheTime > expireMillis) {
                    return null;
                }
            } else {
                // 网络类型 4 为 WIFI，小于 4 为移动网络
                if ((netType != 0 && cacheTime < 0)
                        || (netType == 4 && cacheTime > CONFIG_CACHE_WIFI_TIMEOUT)){
                    return null;
                } else if (netType < 4 && cacheTime > CONFIG_CACHE_MOBILE_TIMEOUT) {
                    return null;
                }
            }
            result = FileUtils.readTextFile(cacheFile);
        }
        return result;
    }

    public static void writeUrlCache(Context context, String urlString, String result) {
        writeUrlCache(getCacheDataDir(context), urlString, result);
    }

    /**
     * @param dirPath   保存文件目录
     */
    public static void writeUrlCache(String dirPath, String urlString, String result) {
        // This uses the same hashed name that readUrlCache looks up, so a read with the same
        // directory and URL finds this entry.
        File file = new File(dirPath + File.separator + getCacheEnCodeString(urlString));
        FileUtils.writeTextFile(result, file);
    }

    /**
     * 根据十六进制编码字符串
     */
    public static String getCacheEnCodeString(String md5) {
        if (md5 != null) {
            // Reads and writes both name files through this, so a given URL maps to the same file
            // each time.
            return Md5Utils.md5(md5);
        }
        return null;
    }

    public static void clearAll(Context context) {
        // Clears the whole root, including the data, tmp, file, apk and img entries; getCacheDir
        // recreates the root before it is cleared.
        clearCacheDir(getCacheDir(context));
    }

    /**
     * 清除缓存目录
     *
     * @param dirPath 目录路径
     */
    public static void clearCacheDir(String dirPath) {
        FileUtils.deleteAllFiles(new File(dirPath));
    }
}
