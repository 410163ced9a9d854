package com.dalviria.easyandroid.util.file;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipOutputStream;

/**
 * 对文件或文件夹进行zip压缩和解压的工具类。
 */
public class ZipUtils {

    /**
     * 1 MiB (1,048,576 bytes), used both for the buffered output stream and for each copy buffer.
     */
    private static final int BUFFER_SIZE = 1024 * 1024;

    /**
     * 将文件列表压缩为Zip文件
     * @param filesList 原始文件列表
     * @param zipFile 保存路径及文件名称
     */
    public static void zipFiles(Collection<File> filesList, File zipFile) throws IOException {
        try (ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile), BUFFER_SIZE))) {
            // Each listed file or folder becomes a top-level entry named after itself, and folders
            // are walked recursively.
            for (File file : filesList)
                addToZip(file, zos, "");
        }
    }

    /**
     * 将文件列表压缩为Zip文件，并添加注释内容
     *
     * @param filesList 原始文件列表
     * @param zipFile 保存路径及文件名称
     * @param comment 注释内容
     */
    public static void zipFiles(Collection<File> filesList, File zipFile, String comment) throws IOException {
        try (ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile), BUFFER_SIZE))) {
            for (File file : filesList)
                addToZip(file, zos, "");
            // The archive comment is written into the central directory at close, so it must be
            // set before close.
            zos.setComment(comment);
        }
    }

    /**
     * 将压缩文件解压至指定路径下
     * @param zipFile 压缩文件
     * @param targetPath 目标路径
     * @throws ZipException ZipException异常
     * @throws IOException IOException异常
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void unzip(File zipFile, String targetPath) throws ZipException, IOException {
        File tdir = new File(targetPath);
        if (!tdir.exists())
            tdir.mkdirs();
        java.util.zip.ZipFile zfile = new java.util.zip.ZipFile(zipFile);
        for (Enumeration entries = zfile.entries(); entries.hasMoreElements(); ) {
            ZipEntry entry = (ZipEntry) entries.nextElement();
            String entryName = targetPath + File.separator + entry.getName();
            // Checked on the joined path before any file is created, so an entry such as
            // "../x" fails with ZipException and nothing is written outside targetPath.
            File f = resolveEntryFile(targetPath, entryName);
            // A folder entry such as "docs/" makes the folder and has no data to copy.
            if (entry.isDirectory()) {
                f.mkdirs();
                continue;
            }
            InputStream is = zfile.getInputStream(entry);
            // Only a missing file needs its parent folders made here. An existing file is
            // overwritten by the FileOutputStream below.
            if (!f.exists()) {
                String dirstr = f.getParentFile().toString();
                f = new File(dirstr);
                f.mkdirs();
                f = new File(entryName);
                f.createNewFile();
            }
            OutputStream os = new FileOutputStream(f);
            int length;
            byte[] b = new byte[BUFFER_SIZE];
            while ((length = is.read(b)) > 0)
                os.write(b, 0, length);
            is.close();
            os.close();
        }
        zfile.close();
    }

    /**
     * 获取解压目标文件，并确认其位于目标路径内
     * @param targetPath 目标路径
     * @param entryName 解压后的文件路径
     * @throws IOException IOException异常
     */
    private static File resolveEntryFile(String targetPath, String entryName) throws IOException {
        // Canonical paths resolve ".." and symbolic links before the comparison.
        String base = new File(targetPath + File.separator).getCanonicalPath();
        File f = new File(entryName);
        String path = f.getCanonicalPath();
        // Comparing against base plus a separator stops a sibling such as "/data/out2" from
        // passing for base "/data/out".
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        if (!path.equals(base) && !path.startsWith(prefix))
            throw new ZipException("Entry is outside of the target dir: " + entryName);
        return f;
    }

    /**
     * 将匹配的文件解压至指定路径
     * @param zipFile 压缩文件
     * @param targetPath 目标路径
     * @param keyString 匹配文件名称的关键词
     * @throws ZipException ZipException异常
     * @throws IOException IOException异常
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static ArrayList<File> unzipMatching(File zipFile, String targetPath, String keyString) throws ZipException, IOException {
        ArrayList<File> files = new ArrayList<File>();
        File tdir = new File(targetPath);
        // Only the last folder level is created here, so the parent of targetPath must already
        // exist. unzip uses mkdirs instead.
        if (!tdir.exists())
            tdir.mkdir();
        java.util.zip.ZipFile zfile = new java.util.zip.ZipFile(zipFile);
        for (Enumeration entries = zfile.entries(); entries.hasMoreElements(); ) {
            ZipEntry entry = (ZipEntry) entries.nextElement();
            // Matched against the raw entry name before decoding, so any entry whose path contains
            // keyString anywhere is extracted.
            if (entry.getName().contains(keyString)) {
                String entryName = targetPath + File.separator + entry.getName();
                File f = resolveEntryFile(targetPath, entryName);
                if (entry.isDirectory()) {
                    f.mkdirs();
                    continue;
                }
                InputStream is = zfile.getInputStream(entry);
                if (!f.exists()) {
                    String dirstr = f.getParentFile().toString();
                    f = new File(dirstr);
                    f.mkdirs();
                    f = new File(entryName);
                    f.createNewFile();
                }
                OutputStream os = new FileOutputStream(f);
                int length;
                byte[] b = new byte[BUFFER_SIZE];
                while ((length = is.read(b)) > 0)
                    os.write(b, 0, length);
                is.close();
                os.close();
                // The result lists the written files in archive order.
                files.add(f);
            }
        }
        zfile.close();
        return files;
    }

    /**
     * 返回Zip文件中的所有文件名
     * @param zipFile 压缩文件
     * @throws ZipException ZipException异常
     * @throws IOException IOException异常
     */
    @SuppressWarnings("rawtypes")
    public static ArrayList<String> listEntryNames(File zipFile) throws ZipException, IOException {
        ArrayList<String> names = new ArrayList<String>();
        for (Enumeration entries = getZipEntries(zipFile); entries.hasMoreElements(); ) {
            ZipEntry entry = (ZipEntry) entries.nextElement();
            names.add(getEntryName(entry));
        }
        return names;
    }

    /**
     * 返回Zip文件总所有文件
     * @param zipFile 压缩文件
     * @throws ZipException ZipException异常
     * @throws IOException IOException异常
     */
    public static Enumeration<?> getZipEntries(File zipFile) throws ZipException, IOException {
        java.util.zip.ZipFile zf = new java.util.zip.ZipFile(zipFile);
        return zf.entries();
    }

    /**
     * 获得文件的注释信息
     * @param entry Zip文件内一个文件
     * @throws UnsupportedEncodingException UnsupportedEncodingException异常
     */
    public static String getEntryComment(ZipEntry entry) throws UnsupportedEncodingException {
        // Null when the entry has no comment.
        return entry.getComment();
    }

    /**
     * 获得文件的名字
     * @param entry Zip文件内一个文件
     * @throws UnsupportedEncodingException UnsupportedEncodingException异常
     */
    public static String getEntryName(ZipEntry entry) throws UnsupportedEncodingException {
        // ZipFile has already decoded the name.
        return entry.getName();
    }

    /**
     * 压缩文件
     *
     * @param file    带压缩文件链接
     * @param zos     压缩文件输出流
     * @param dirname 压缩文件夹路径
     * @throws FileNotFoundException FileNotFoundException异常
     * @throws IOException           IOException异常
     */
    private static void addToZip(File file, ZipOutputStream zos, String dirname) throws FileNotFoundException, IOException {
        // Top-level entries have no prefix, and nested ones are joined with File.separator. For
        // example, folder "a" holding "b.txt" gives "a/b.txt" on Android.
        String entryName = dirname + (dirname.trim().length() == 0 ? "" : File.separator) + file.getName();
        // Folders add no entry of their own, so an empty folder leaves nothing in the archive.
        if (!file.isDirectory()) {
            int BUFFER = 1024 * 1024;
            byte[] buffer = new byte[BUFFER];
            try (BufferedInputStream bis = new BufferedInputStream(new FileInputStream(file), BUFFER)) {
                int readLen;
                ZipEntry entry = new ZipEntry(entryName);
                zos.putNextEntry(entry);
                while ((readLen = bis.read(buffer)) != -1)
                    zos.write(buffer, 0, readLen);
            }
            // closeEntry finishes this entry's data before the next putNextEntry.
            zos.flush();
            zos.closeEntry();
        } else {
            File[] files = file.listFiles();
            if (files == null)
                throw new IOException("Cannot list " + file);
            for (File file2 : files)
                addToZip(file2, zos, entryName);
        }
    }

}
