package com.dalviria.easyandroid.util.text;

import android.annotation.SuppressLint;

import com.ali.fixHelper;

import java.util.LinkedHashMap;

/**
 * 汉字转拼音工具
 */
public class PinyinTable {

    static{fixHelper.fixfunc(new int[]{4006, 4007, 4008, 4009, 4010, 4011});}    private static PinyinTable instance;
    private static LinkedHashMap<String, Integer> table;

    public static PinyinTable getInstance() {
        synchronized (PinyinTable.class) {
            if (instance != null) {
                return instance;
            }
            instance = new PinyinTable();
            table = new LinkedHashMap<>(400);//大致需要入栈400个拼音字母
            instance.loadTable();
            return instance;
        }
    }

    @SuppressLint("DefaultLocale")
    public native String toPinyin(String text, boolean capitalize);

    private native int getCode(char hanzi);

    // 判断编码是否有效
    private native boolean isValidCode(int code);

    private native void loadTable();

    private native String getPinyin(int assic);

    private native void putEntry(String assic, int i);

}
