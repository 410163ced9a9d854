package com.dalviria.easyandroid.eventbus.ui;

/**
 * Result of a server call: the reply's code (0 for success) and message. A tag lets a receiver tell
 * its own result from others of the same type.
 */
public class SimpleResult {
    private int code;
    private String desc;
    private String tag;

    public SimpleResult(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isSuccess() {
        return code == 0;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
