/*
 * Stores string cache entries as files named by the MD5 hash of a key, under a root folder that
 * defaults to a package-named folder on external storage and holds the subfolders data, tmp, file,
 * apk and img. Both expiry values and the root path are static fields that every caller shares.
 * Writes go through writeCache, and reads go through readCacheFresh, which returns a file's
 * content only when its age fits either an explicit limit or a limit chosen from the current
 * network type. clearCache deletes the whole root, and the next directory getter creates it again.
 */
package com.dalviria.easyandroid.util.file;

import android.content.Context;
import android.text.TextUtils;

import com.dalviria.easyandroid.util.NetworkUtils;
import com.dalviria.easyandroid.util.crypto.Md5Utils;

import java.io.File;

public class CacheManager {

    /**
     * 长期缓存时间
     */
    private static int longExpiry = 60 * 60 * 1000;

    /**
     * 短期缓存时间
     */
    private static int shortExpiry = 10 * 60 * 1000;

    /**
     * 长期缓存时间
     */
    public static int getLongExpiry(Context context) {
        // Milliseconds; the default is 60 × 60 × 1000 = 3,600,000, one hour.
        return longExpiry;
    }

    /**
     * 设置长期缓存时间
     */
    public static void setLongExpiry(Context context, int longExpiry) {
        // Takes effect on the next read that passes no explicit expiry, for every caller, because
        // the field is static.
        CacheManager.longExpiry = longExpiry;
    }

    /**
     * 短期缓存时间
     */
    public static int getShortExpiry(Context context) {
        // Milliseconds; the default is 10 × 60 × 1000 = 600,000, ten minutes.
        return shortExpiry;
    }

    /**
     * 设置短期缓存时间
     */
    public static void setShortExpiry(Context context, int shortExpiry) {
        CacheManager.shortExpiry = shortExpiry;
    }

    /**
     * An empty value means the root is not resolved yet, and getCacheDir fills it on first use.
     */
    private static String cacheDir = "";

    /**
     * 获取缓存目录根目录
     */
    public static String getCacheDir(Context context) {
        // This check also runs after setCacheDir("") or setCacheDir(null), which sends the root
        // back to the package folder.
        if (TextUtils.isEmpty(cacheDir))
            cacheDir = FileUtils.getExternalPackageDir(context);
        // The folder is recreated on every call if it is missing, for example after clearCache, so
        // callers can write into it at once.
        File f = new File(cacheDir);
        if (!f.exists())
            f.mkdirs();
        return cacheDir;
    }

    /**
     * 设置缓存目录
     */
    public static void setCacheDir(Context context, String cachePath) {
        // Nothing is created here; the folder appears on the next getCacheDir call.
        cacheDir = cachePath;
    }

    /**
     * 获取数据文件目录
     */
    public static String getDataDir(Context context) {
        // getCacheDir runs first and makes the root, then mkdirs adds the subfolder; the other
        // folder getters below follow the same steps.
        File file = new File(getCacheDir(context) + File.separator + "data");
        if (!file.exists())
            file.mkdirs();
        return file.getAbsolutePath();
    }

    /**
     * 临时文件目录
     */
    public static String getTmpDir(Context context) {
        File file = new File(getCacheDir(context) + File.separator + "tmp");
        if (!file.exists())
            file.mkdirs();
        return file.getAbsolutePath();
    }

    /**
     * 一般文件保存位置
     */
    public static String getFileDir(Context context) {
        File file = new File(getCacheDir(context) + File.separator + "file");
        if (!file.exists())
            file.mkdirs();
        return file.getAbsolutePath();
    }

    /**
     * apk文件下载目录
     */
    public static String getApkDir(Context context) {
        File file = new File(getCacheDir(context) + File.separator + "apk");
        if (!file.exists())
            file.mkdirs();
        return file.getAbsolutePath();
    }

    /**
     * 图片目录
     */
    public static String getImgDir(Context context) {
        File file = new File(getCacheDir(context) + File.separator + "img");
        if (!file.exists())
            file.mkdirs();
        return file.getAbsolutePath();
    }

    /**
     * 读取数据缓存
     *
     * @param key     关键值
     */
    public static String readDataCache(Context context, String key) {
        return readCache(context, getDataDir(context), key);
    }

    /**
     * 从指定目录读取缓存
     *
     * @param folderPath 目录
     * @param key        关键值
     */
    public static String readCache(Context context, String folderPath, String key) {
        // An expiry of 0 selects the network-based age rule in readCacheFresh.
        return readCacheFresh(context, folderPath, key, 0);
    }

    /**
     * 从指定目录读取缓存
     *
     * @param folderPath 目录
     * @param key        关键值
     * @param longExpiry 缓存时间
     */
    public static String readCacheFresh(Context context, String folderPath, String key, long longExpiry) {
        String result = null;
        if (context != null && key != null) {
            // The folder and the hashed key must match the ones given to writeCache, or the file
            // is not found.
            File file = new File(folderPath + File.separator + hashKey(key));
            if (file.exists() && file.isFile()) {
                // Age in milliseconds; it is negative when the file's modified time lies in the
                // future.
                long delta = System.currentTimeMillis() - file.lastModified();
                // With no positive expiry, only NETWORK_NONE (offline) accepts a negative age,
                // NETWORK_WIFI allows up to shortExpiry, lower types allow up to the long expiry, and
                // higher types have no age limit.
                int type = NetworkUtils.getNetworkType(context);
                // Example: with longExpiry 5000, a file written 3000 ms ago is read and one
                // written 6000 ms ago gives null, whatever the network type.
                if (longExpiry > 0) {
                    // With a fixed age the entry is valid when delta <= longExpiry. A negative
                    // delta is refused unless the network type is NETWORK_NONE.
                    if ((type == NetworkUtils.NETWORK_NONE || delta >= 0) && delta <= longExpiry)
                        result = FileUtils.readFile(file);
                } else if ((type == NetworkUtils.NETWORK_NONE || delta >= 0)
                        && (type != NetworkUtils.NETWORK_WIFI || delta <= shortExpiry)
                        && (type >= NetworkUtils.NETWORK_WIFI || delta <= CacheManager.longExpiry))
                    result = FileUtils.readFile(file);
            }
        }
        // Null when context or key is null, when the file is missing or too old, or when
        // FileUtils.readFile fails.
        return result;
    }

    /**
     * 将数据缓存到数据目录
     */
    public static void writeDataCache(Context context, String key, String value) {
        writeCache(getDataDir(context), key, value);
    }

    /**
     * 将数据缓存到指定目录
     */
    public static void writeCache(String cacheFolder, String key, String value) {
        // The file is replaced, so its modified time becomes the write time and its age starts
        // again from zero.
        FileUtils.writeFile(value, new File(cacheFolder + File.separator + hashKey(key)));
    }

    /**
     * 关键值
     */
    public static String hashKey(String key) {
        if (key != null)
            return Md5Utils.md5(key);
        return null;
    }

    /**
     * 清空缓存
     */
    public static void clearCache(Context context) {
        // Removes the root and everything below it, including the data, tmp, file, apk and img
        // folders.
        deleteDir(getCacheDir(context));
    }

    /**
     * 清空指定目录
     */
    public static void deleteDir(String dirPath) {
        FileUtils.deleteFile(new File(dirPath));
    }

}
