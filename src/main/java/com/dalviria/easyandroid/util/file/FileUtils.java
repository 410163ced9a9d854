/*
 * Offers static helpers for plain file work on Android: reading and writing text files and assets,
 * copying an asset with optional indentation, formatting byte counts, querying storage sizes,
 * measuring and deleting folder trees, and getting extensions and MIME types. Text readers rebuild
 * their content line by line and end each line with the platform separator. Most methods swallow
 * IOException or other exceptions and report failure through a null, empty, false or zero result
 * rather than by throwing.
 */
package com.dalviria.easyandroid.util.file;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileUtils {

    /**
     * 系统默认换行符
     */
    public static final String lineSeparator = System.getProperty("line.separator");

    /**
     * 读取文件
     *
     * @param filePath 文件路径
     * @return 文件内容
     */
    public static String readFile(String filePath) {
        return readFile(new File(filePath));
    }

    /**
     * 读取文件
     *
     * @param f 文件
     * @return 文件内容
     */
    public static String readFile(File f) {
        // Reads with the platform default charset, and appends the separator after every line, so
        // "a\nb" becomes "a\nb\n" and an empty file gives "".
        try {
            if (f != null && f.exists()) {
                StringBuilder builder = new StringBuilder();

                FileInputStream is = new FileInputStream(f);
                BufferedReader in = new BufferedReader(new InputStreamReader(is));
                String line;
                while ((line = in.readLine()) != null)
                    builder.append(line).append(lineSeparator);
                in.close();
                is.close();
                return builder.toString();
            }
        } catch (IOException ignored) {
        }
        // Null for a null or missing file, and for any IOException while reading.
        return null;
    }

    /**
     * 写入文件
     *
     * @param content  内容
     * @param filePath 文件路径
     * @return 是否写入成功
     */
    public static boolean writeFile(String content, String filePath) {
        return writeFile(content, new File(filePath));
    }

    /**
     * 写入文件
     *
     * @param content 内容
     * @param f       文件
     * @return 是否写入成功
     */
    public static boolean writeFile(String content, File f) {
        // An existing file is deleted first; otherwise its parent folders are made before
        // createNewFile runs.
        if (!f.exists())
            f.getParentFile().mkdirs();
        else
            f.delete();
        try {
            f.createNewFile();
            try (FileWriter fw = new FileWriter(f)) {
                fw.write(content);
            }
            // True only after the whole string is written and the writer has closed; any
            // IOException on the way gives false.
            return true;
        } catch (IOException ignored) {
        }
        return false;
    }

    /**
     * 读取asset下文件
     *
     * @param context  Context业务类
     * @param fileName 文件名称
     * @return 文件内容
     */
    public static String readAsset(Context context, String fileName) {
        // Decodes as UTF-8, and on failure returns whatever was read so far, so the result is
        // never null.
        StringBuilder builder = new StringBuilder();
        try {
            InputStream is = context.getAssets().open(fileName);
            BufferedReader in = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            String line;
            while ((line = in.readLine()) != null)
                builder.append(line).append(lineSeparator);
            in.close();
            is.close();
        } catch (IOException ignored) {
        }
        return builder.toString();
    }

    /**
     * 拷贝asset到指定目录
     *
     * @param context  Context
     * @param fileName asset路径
     * @param destPath 目标文件
     * @return 是否拷贝成功
     */
    public static boolean copyAsset(Context context, String fileName, String destPath) {
        return copyAsset(context, fileName, destPath, false);
    }

    /**
     * 拷贝asset到指定目录
     *
     * @param context  Context
     * @param fileName asset路径
     * @param destPath 目标文件
     * @param indent   是否增加缩进
     * @return 是否拷贝成功
     */
    public static boolean copyAsset(Context context, String fileName, String destPath, boolean indent) {
        try {
            File dest = new File(destPath);
            if (!dest.exists())
                dest.getParentFile().mkdirs();
            else
                dest.delete();
            dest.createNewFile();
            InputStream is = context.getAssets().open(fileName);
            BufferedReader in = new BufferedReader(new InputStreamReader(is));
            String line;
            FileWriter fw = new FileWriter(dest);
            if (indent) {
                while ((line = in.readLine()) != null)
                    fw.write("　　" + line.trim().replace("<br/>", lineSeparator + "　　") + lineSeparator);
            } else {
                while ((line = in.readLine()) != null)
                    fw.write(line + lineSeparator);
            }
            fw.flush();
            fw.close();
            in.close();
            is.close();
            return true;
        } catch (IOException ignored) {
        }
        return false;
    }

    /**
     * 格式化文件大小
     *
     * @param fileSize 文件大小
     * @return 格式化字符串
     */
    public static String formatSize(long fileSize) {
        String fileSizeString = "";
        // Thresholds are 2^30, 2^20 and 2^10 bytes. The float quotient gets "000" appended and is
        // cut to two digits after the point, which truncates rather than rounds: 1536 gives
        // "1.5000", cut to "1.50KB", and 1100 gives 1.0742188, cut to "1.07KB".
        if (fileSize >= 1073741824) {
            int sub_index = (String.valueOf((float) fileSize / 1073741824)).indexOf(".");
            fileSizeString = ((float) fileSize / 1073741824 + "000").substring(0,
                    sub_index + 3) + "GB";
        } else if (fileSize >= 1048576) {
            int sub_index = (String.valueOf((float) fileSize / 1048576)).indexOf(".");
            fileSizeString = ((float) fileSize / 1048576 + "000").substring(0,
                    sub_index + 3) + "MB";
        } else if (fileSize >= 1024) {
            int sub_index = (String.valueOf((float) fileSize / 1024)).indexOf(".");
            fileSizeString = ((float) fileSize / 1024 + "000").substring(0,
                    sub_index + 3) + "KB";
        } else if (fileSize < 1024)
            fileSizeString = String.valueOf(fileSize) + "B";
        return fileSizeString;
    }

    /**
     * 判断外部存储是否存在
     */
    public static boolean isExternalStorageMounted() {
        // True only for the MEDIA_MOUNTED state; a read-only mount reports a different state and
        // gives false.
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /**
     * 获取外部存储空间
     *
     * @param type 0总空间 1可用空间
     * @return 空间大小
     */
    public static long getExternalStorageSize(int type) {
        // A type of 0 gives the total size, and any other value gives the available size; both are
        // block count × block size, and the result is 0 when the folder is missing or StatFs
        // throws.
        long size = 0;
        File SDFile = Environment.getExternalStorageDirectory();
        if (SDFile.exists()) {
            try {
                StatFs statFs = new StatFs(SDFile.getAbsolutePath());
                long blockSize = statFs.getBlockSize();
                long blockTotals = statFs.getBlockCount();
                // The int is promoted to long when it is multiplied by blockSize, so the product
                // is computed in long.
                int blockAvailable = statFs.getAvailableBlocks();
                if (type == 0)
                    size = blockTotals * blockSize;
                else
                    size = blockAvailable * blockSize;
            } catch (Exception ignored) {
            }
        }
        return size;
    }

    /**
     * 获取系统根目录存储空间
     *
     * @param type 0总空间 1可用空间
     * @return 空间大小
     */
    public static long getRootStorageSize(int type) {
        long size = 0;
        File SDFile = Environment.getRootDirectory();
        if (SDFile.exists()) {
            try {
                StatFs statFs = new StatFs(SDFile.getAbsolutePath());
                long blockSize = statFs.getBlockSize();
                long blockTotals = statFs.getBlockCount();
                int blockAvailable = statFs.getAvailableBlocks();
                if (type == 0)
                    size = blockTotals * blockSize;
                else
                    size = blockAvailable * blockSize;
            } catch (Exception ignored) {
            }
        }
        return size;
    }

    /**
     * 获取文件夹大小
     */
    public static long getFileSize(File fileFolder) {
        // Sums file lengths recursively; a folder whose listFiles fails adds 0, because the
        // exception is caught inside its own call.
        long size = 0;
        if (fileFolder != null && fileFolder.exists()) {
            if (fileFolder.isFile())
                size = fileFolder.length();
            else {
                try {
                    File flist[] = fileFolder.listFiles();
                    for (int i = 0; i < flist.length; i++) {
                        if (flist[i].isDirectory())
                            size += getFileSize(flist[i]);
                        else
                            size += flist[i].length();
                    }
                } catch (Exception ignored) {
                }
            }
        }
        return size;
    }

    /**
     * 根据路径判断文件是否存在
     */
    public static boolean fileExists(String filePath) {
        boolean result = false;
        // A null or empty path gives false without touching the file system.
        if (!TextUtils.isEmpty(filePath)) {
            try {
                File file = new File(filePath);
                result = file.exists();
            } catch (Exception ignored) {
            }
        }
        return result;
    }

    /**
     * 获取外置存储目录
     */
    public static String getExternalPackageDir(Context context) {
        // Resolves to a folder named after the package at the external storage root, created if it
        // is missing.
        return getExternalDir(context, context.getPackageName());
    }

    /**
     * 获取外置存储目录
     */
    public static String getExternalDir(Context context, String folderName) {
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + folderName);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /**
     * 删除文件或文件夹
     */
    public static void deleteFile(File file) {
        // Folders are emptied depth first before they are removed, since File.delete removes only
        // empty folders. Each item is first renamed to its path plus "." and the current
        // milliseconds, then the renamed item is deleted; any exception stops the walk silently.
        try {
            if (file != null && file.exists()) {
                if (file.isFile()) {
                    // 同步删除
                    File to = new File(file.getAbsolutePath() + "." + System.currentTimeMillis());
                    file.renameTo(to);
                    to.delete();
                } else if (file.isDirectory()) {
                    File files[] = file.listFiles();
                    if (files == null || files.length == 0) {
                        // 同步删除
                        File to = new File(file.getAbsolutePath() + "." + System.currentTimeMillis());
                        file.renameTo(to);
                        to.delete();
                    } else {
                        for (int i = 0; i < files.length; i++)
                            deleteFile(files[i]);
                        // 同步删除
                        File to = new File(file.getAbsolutePath() + "." + System.currentTimeMillis());
                        file.renameTo(to);
                        to.delete();
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 获取文件后缀名
     */
    public static String getFileExtension(String fileName) {
        // Takes the text after the last dot, so "a.tar.gz" gives "gz" and a name without a dot
        // gives "".
        int point = fileName.lastIndexOf(".");
        if (point != -1)
            return fileName.substring(point + 1);
        return "";
    }

    /**
     * 获取文件对应的Mime类型
     */
    public static String getMimeType(String fileName) {
        // This default survives only when the name has no dot; otherwise the MimeTypeMap lookup
        // decides, and it returns null for an extension it does not know.
        String type = "application/octet-stream";
        int point = fileName.lastIndexOf(".");
        if (point != -1) {
            String extension = fileName.substring(point + 1);
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }

}
