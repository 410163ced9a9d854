/*
 * Wraps the system clipboard. The copy methods put text, an intent or a URI into a ClipData with a
 * fixed label and hand it to setClip. The read methods all go through getClip and look only at the
 * first item. When nothing is on the clipboard, reading gives null or an empty string instead of
 * throwing.
 */
package com.dalviria.easyandroid.util.system;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 系统剪切板操作类
 */
public class ClipboardUtils {

    /**
     * 复制文本到剪切板
     * @param context
     * @param text
     */
    public static void copyText(Context context, String text) {
        ClipData clip = ClipData.newPlainText("text", text);
        setClip(context, clip);
    }

    /**
     * 复制intent到剪切板
     * @param context
     * @param text
     */
    public static void copyIntent(Context context, Intent text) {
        ClipData clip = ClipData.newIntent("intent", text);
        setClip(context, clip);
    }

    /**
     * 复制uri到剪切板
     * @param context
     * @param text
     */
    public static void copyUri(Context context, Uri text) {
        ClipData clip = ClipData.newRawUri("rawuri", text);
        setClip(context, clip);
    }

    /**
     * 设置剪切板数据
     * @param context
     * @param clip
     */
    public static void setClip(Context context, ClipData clip) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * 获取剪切版内容
     * @param context
     * @return
     */
    public static CharSequence getText(Context context) {
        ClipData clipData = getClip(context);
        // coerceToText also turns a first item that holds an intent or URI into text. With no clip
        // or no items the result is an empty string, never null.
        return clipData != null && clipData.getItemCount() > 0 ? clipData.getItemAt(0).coerceToText(context) : "";
    }

    /**
     * 获取剪切板内容
     * @param context
     * @return
     */
    public static Intent getClipIntent(Context context) {
        ClipData clipData = getClip(context);
        // Null when there is no clip, no items, or no intent in the first item, as after copyText.
        return clipData != null && clipData.getItemCount() > 0 && clipData.getItemAt(0).getIntent() != null ? clipData.getItemAt(0).getIntent() : null;
    }

    /**
     * 获取剪切板内容
     * @param context
     * @return
     */
    public static Uri getClipUri(Context context) {
        ClipData clipData = getClip(context);
        // Same checks as getClipIntent but for the URI slot, so text copied with copyText gives
        // null here.
        return clipData != null && clipData.getItemCount() > 0 && clipData.getItemAt(0).getUri() != null ? clipData.getItemAt(0).getUri() : null;
    }

    /**
     * 获取剪切版内容
     * @param context
     * @return
     */
    public static ClipData getClip(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Checking hasPrimaryClip first makes the method return null on an empty clipboard without
        // calling getPrimaryClip.
        boolean flag = clipboard.hasPrimaryClip();
        ClipData clipData = null;
        if (flag) {
            clipData = clipboard.getPrimaryClip();
        }
        return clipData;
    }
}
