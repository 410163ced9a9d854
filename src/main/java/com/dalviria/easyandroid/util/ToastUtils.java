/*
 * Wraps toasts and tap timing around static state shared by every caller. lastClickTime is written
 * both by isFastClick and by showToastOrListener, so the two time windows interact. All toast
 * display goes through showTextWithGravity, which keeps a single current Toast, cancels it before
 * showing the next one, and does nothing while enabled is false.
 */
package com.dalviria.easyandroid.util;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ali.fixHelper;

public class ToastUtils {
    /**
     * This holds the last accepted tap or the last shown toast time, in milliseconds. It starts at
     * 0, so the first call in each window is accepted.
     */
    public static long lastClickTime;
    /**
     * The default window, in milliseconds, used by isFastClick().
     */
    public static long DEFAULT_CLICK_INTERVAL = 500;

    /**
     * While this is false, showResIdWithGravity and showTextWithGravity return at once, and so do
     * all toasts built on them.
     */
    public static boolean enabled = true;

    /**
     * This is the last toast created. It is kept so the next one can cancel it.
     */
    private static Toast toast = null;

    public static boolean isFastClick() {
        return isFastClick(DEFAULT_CLICK_INTERVAL);
    }

    // 节流防抖
    public static boolean isFastClick(long delay) {
        // For example, with delay 500 and lastClickTime 1000, a call at 1300 returns true and
        // leaves 1000 in place, while a call at 1600 returns false and stores 1600. A gap of 0 or
        // a negative gap also counts as not fast.
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < delay) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static void showToast(final Activity activity, final CharSequence text) {
        showToastOrListener(activity, text, new View.OnClickListener() {
            static {
                fixHelper.fixfunc(new int[]{3126, 1});
            }

            // The second tap within 3 s closes the screen.
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    /**
     * If more than 3000 ms have passed since lastClickTime, the text is shown and the time
     * recorded. Otherwise the listener runs instead, for example back pressed at t and again at
     * t+2000 runs the listener. A null listener makes the second call do nothing.
     */
    public static void showToastOrListener(final Activity activity, final CharSequence text, final View.OnClickListener listener) {
        // toast显示过程中，同意两次点击只显示一次，第二次执行点击事件
        if (System.currentTimeMillis() - lastClickTime > 3000) {
            showText(activity, text);
            lastClickTime = System.currentTimeMillis();
        } else if (listener != null) {
            // The listener receives a null View, so it must not use its argument.
            listener.onClick(null);
        }
    }

    /**
     * 显示Toast
     */
    public static void showResId(Context context, int msgResId) {
        // Passing -1 for the gravity leaves the toast at its default position.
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
        // Resource ids of 0 or below, and a null context, show nothing.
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
                // The previous toast is cancelled so that quick calls replace it instead of
                // queueing behind it.
                toast.cancel();
            }
            toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
            // Only a positive gravity is applied, with no offsets.
            if (gravity > 0) {
                toast.setGravity(gravity, 0, 0);
            }
            toast.setText(msg);

            // show() is called only on the main thread. Called from any other thread, the toast is
            // still stored in the field but never shown.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                toast.show();
            }
        }
    }
}
