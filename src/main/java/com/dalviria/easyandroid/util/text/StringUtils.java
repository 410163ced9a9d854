/*
 * Provides small independent string helpers: an emptiness check, hex formatting of bytes,
 * human-readable file sizes and capturing a stack trace as text. None of them keeps state.
 */
package com.dalviria.easyandroid.util.text;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class StringUtils {

    public static boolean isNotEmpty(String txt) {
        return !(txt == null || txt.length() == 0);
    }

    /**
     * 字节转成HexString
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuffer md5str = new StringBuffer();
        //把数组每一字节换成16进制连成字符串
        int digital;
        for (int i = 0; i < bytes.length; i++) {
            // Adding 256 maps a negative byte to 128–255, and a leading zero is added below 16, so
            // each byte yields exactly two lower-case hex digits. For example, -1 gives "ff" and
            // 10 gives "0a".
            digital = bytes[i];
            if (digital < 0) {
                digital += 256;
            }
            if (digital < 16) {
                md5str.append("0");
            }
            md5str.append(Integer.toHexString(digital));
        }
        return md5str.toString();
    }

    /**
     * Picks the unit by powers of 1024, with more decimals for larger units, so 500 gives "500 B"
     * and 1536 gives "1.5 KB". Negative sizes take the first branch. String.format uses the
     * default locale, so the decimal separator can be a comma.
     */
    public static String formatFileSize(long fileSize) {
        String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};

        StringBuilder sb = new StringBuilder();
        int unitIdx;
        if (fileSize < 1024) {
            sb.append(String.valueOf(fileSize));
            unitIdx = 0;
        } else if (fileSize < 1024 * 1024) {
            sb.append(String.format("%.1f", fileSize / 1024.0d));
            unitIdx = 1;
        } else if (fileSize < 1024 * 1024 * 1024) {
            sb.append(String.format("%.2f", fileSize / (1024 * 1024.0d)));
            unitIdx = 2;
        } else if (fileSize < 1024L * 1024 * 1024 * 1024) {
            sb.append(String.format("%.3f", fileSize / (1024 * 1024 * 1024.0d)));
            unitIdx = 3;
        } else {
            sb.append(String.format("%.4f", fileSize / (1024 * 1024 * 1024 * 1024.0d)));
            unitIdx = 4;
        }
        sb.append(' ');
        sb.append(units[unitIdx]);
        return sb.toString();
    }

    // 把异常打印信息转变成字符串
    public static String stackTraceToString(Throwable ex) {

        if (ex == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            // Writes the full trace, including any causes, into the in-memory buffer, which
            // toString later decodes with the default charset.
            ex.printStackTrace(new PrintStream(baos));
        } finally {
            try {
                baos.close();
            } catch (Exception e) {
                e.printStackTrace();
                System.gc();
            }
        }
        String info = baos.toString();
        return info;
    }

}
