/*
 * Encrypts and decrypts bytes with AES using a key made from a password's raw bytes, and converts
 * between bytes and upper-case hex text. encryptString chains text to bytes, then encryption, then
 * hex; decryptString runs the reverse chain. Both use the class's fixed key, so SpUtils can keep
 * ciphertext as an ordinary string. Both string methods swallow every exception and return null.
 */
package com.dalviria.easyandroid.util.crypto;

import android.annotation.SuppressLint;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {

    /**
     * 加密
     * @param content 需要加密的内容
     * @param password  加密密码
     */
    @SuppressLint("TrulyRandom")
    public static byte[] encrypt(byte[] content, String password) throws Exception {
        // The password's byte length sets the key size, and AES accepts only 16, 24 or 32 bytes,
        // so any other length makes init throw.
        SecretKeySpec secretKey = new SecretKeySpec(password.getBytes(), "AES");
        // The bare "AES" name leaves the mode and padding to the provider default, so decrypt must
        // request the same name to read what encrypt produced.
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] byteContent = cipher.doFinal(content);
        return byteContent;
    }

    /**解密
     * @param content  待解密内容
     * @param password 解密密钥
     */
    public static byte[] decrypt(byte[] content, String password) throws Exception {
        SecretKeySpec secretKey = new SecretKeySpec(password.getBytes(), "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, secretKey);
        byte[] result = cipher.doFinal(content);
        return result;
    }

    @SuppressLint("DefaultLocale")
    public static String toHexString(byte[] b) {
        String result = "";
        for (int i = 0; i < b.length; i++) {
            // Masking with 0xFF maps a signed byte to 0–255, so -1 becomes "ff". Single digits are
            // padded, so 10 becomes "0a", and the whole string is upper-cased at the end.
            String hex = Integer.toHexString(b[i] & 0xFF);
            if (hex.length() == 1) {
                result = result + "0" + hex;
            } else {
                result = result + hex;
            }
        }
        return result.toUpperCase();
    }

    /**
     * Reads two hex characters per output byte, so "0AFF" gives {10, -1}. An odd length is
     * rejected, and a pair that is not hex makes parseInt throw NumberFormatException.
     */
    public static byte[] fromHexString(byte[] b) {
        if (b.length % 2 != 0)
            throw new IllegalArgumentException("长度不是偶数");
        byte[] b2 = new byte[b.length / 2];
        for (int n = 0; n < b.length; n += 2) {
            String item = new String(b, n, 2);
            b2[n / 2] = (byte) Integer.parseInt(item, 16);
        }
        return b2;
    }

    private static final String AES_CRYPT_KEY = "PLACEHOLDER_KEY_";

    public static final String decryptString(String content){
        String ret = null;
        try {
            // Both conversions between text and bytes use the platform default charset.
            ret = new String(decrypt(fromHexString(content.getBytes()), AES_CRYPT_KEY));
        } catch (Exception e) {}
        return ret;
    }

    public static final String encryptString(String rawContent){
        String ret = null;
        try {
            ret = toHexString(encrypt(rawContent.getBytes(), AES_CRYPT_KEY));
        } catch (Exception e) {}
        return ret;
    }
}
