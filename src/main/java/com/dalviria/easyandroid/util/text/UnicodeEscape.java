package com.dalviria.easyandroid.util.text;

import android.annotation.SuppressLint;

public class UnicodeEscape {

    @SuppressLint("DefaultLocale")
    public static String escapeUnicode(String string) {
        char[] utfBytes = string.toCharArray();
        String unicodeBytes = "";
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < string.length(); i++) {
            char hexB = utfBytes[i];
            if (hexB < 10) {
                unicodeBytes = "\\u000" + (int) hexB;
                buf.append(unicodeBytes);
            } else {
                Character.UnicodeBlock ub = Character.UnicodeBlock.of(hexB);
                if (ub == Character.UnicodeBlock.BASIC_LATIN) {
                    buf.append(utfBytes[i]);
                } else if (ub == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS && hexB <= 0xff5e) {
                    // Only the fullwidth forms of ASCII (U+FF01..U+FF5E) become ASCII.
                    buf.append((char) (utfBytes[i] - 65248));
                } else {
                    // 固定输出4位十六进制
                    unicodeBytes = String.format("\\u%04x", (int) utfBytes[i]);
                    unicodeBytes = unicodeBytes.toLowerCase();
                    buf.append(unicodeBytes);
                }
            }
        }

        return buf.toString();
    }

    public static String unescapeUnicode(final String st) {
        final int len = st.length();
        final StringBuffer buf = new StringBuffer(len);
        int i = 0;
        while (i < len) {
            char ch = st.charAt(i++);
            if (ch == '\\') {
                ch = st.charAt(i++);
                if (ch == 'u') {// 如果是\\u 则按16进制得到对应的ch
                    int value = 0;
                    for (int j = 0; j < 4; ++j) {
                        ch = st.charAt(i++);
                        switch (ch) {
                            case '0':
                            case '1':
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                            case '9':
                                value = (value << 4) + ch - '0';
                                break;
                            case 'a':
                            case 'b':
                            case 'c':
                            case 'd':
                            case 'e':
                            case 'f':
                                value = (value << 4) + 10 + ch - 'a';
                                break;
                            case 'A':
                            case 'B':
                            case 'C':
                            case 'D':
                            case 'E':
                            case 'F':
                                value = (value << 4) + 10 + ch - 'A';
                                break;
                            default:
                                throw new IllegalArgumentException("Malformed   \\uxxxx   encoding.");
                        }

                    }
                    buf.append((char) value);
                } else {
                    if (ch == 't') {
                        ch = '\t';// 如果是\t
                    } else if (ch == 'r') {
                        ch = '\r';// 如果是\r
                    } else if (ch == 'n') {
                        ch = '\n';// 如果是\n
                    } else if (ch == 'f') {
                        ch = '\f';// 如果是\f
                    }
                    buf.append(ch);
                }
            } else {
                buf.append(ch);
            }

        }

        return buf.toString();
    }

}
