package com.dalviria.easyandroid.util;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtils2 {

    public static boolean enabled = true;

    private static Toast toast = null;

    /**
     * 显示Toast
     */
    public static void showResId(Context context, int msgResId) {
        showResIdWithGravity(context, msgResId, -1);
    }

    /**
     * 显示Toast
     */
    public static void showText(Context context, CharSequence msg) {
        showTextWithGravity(context, msg, -1);
    }

    /**
     * 显示Toast
     */
    public static void showResIdWithGravity(final Context context, final int msgResId,
                                            int gravity) {
        if (!enabled) {
            return;
        }
        if (context != null && msgResId > 0) {
            String msgText = context.getResources().getString(msgResId);
            showTextWithGravity(context, msgText, gravity);
        }
    }

    /**
     * 显示Toast
     */
    public static void showTextWithGravity(final Context context, final CharSequence msg,
                                           int gravity) {
        if (!enabled) {
            return;
        }
        if (context != null && !TextUtils.isEmpty(msg)) {
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
            if (gravity > 0) {
                toast.setGravity(gravity, 0, 0);
            }
            toast.setText(msg);

            if (Looper.myLooper() == Looper.getMainLooper()) {
                toast.show();
            }
        }
    }

}
