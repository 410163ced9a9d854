/*
 * Computes the MD5 digest of a string's default-charset bytes and returns it as 32 lower-case hex
 * characters, or null if the digest cannot be produced.
 */
package com.dalviria.easyandroid.util.crypto;

import android.annotation.SuppressLint;

import java.security.MessageDigest;

@SuppressLint("DefaultLocale")
public class Md5Utils {

    public static String md5(String str) {
        final char HEX_DIGITS[] = {'0', '1', '2', '3', '4',
                '5', '6', '7', '8', '9',
                'a', 'b', 'c', 'd', 'e', 'f' };
        try {
            MessageDigest messagedigest = MessageDigest.getInstance("MD5");
            messagedigest.update(str.getBytes());
            byte[] bytes = messagedigest.digest();
            char[] chars = new char[32];
            // Each of the 16 digest bytes fills two chars, high nibble first. Masking with 0xf
            // after >>> 4 drops the sign-extension bits, so byte 0xAB gives 'a' then 'b'.
            for (int i = 0, j = 0; i < 16; i++) {
                byte b = bytes[i];
                chars[j++] = HEX_DIGITS[b >>> 4 & 0xf];
                chars[j++] = HEX_DIGITS[b & 0xf];
            }
            return new String(chars).toLowerCase();
        } catch (Exception ex) {}
        return null;
    }

    /**
     * Returns the same text as md5, since md5 already lower-cases its output.
     */
    public static String md5Hash(String str){
        String data=md5(str);
        return new String(data).toLowerCase();
    }

}
