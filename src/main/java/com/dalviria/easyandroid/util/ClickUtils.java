package com.dalviria.easyandroid.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * Click-timing guards that share one static lastClickTime, so an update made by either isFastClick
 * or doubleClick shifts the other's window.
 */
public class ClickUtils {
	public static long lastClickTime = 0;
	public static long intervalTime = 500;

	public static boolean isFastClick() {
		return isFastClick(intervalTime);
	}

	public static boolean isFastClick(long flag) {
		long now = System.currentTimeMillis();
		boolean isFast = false;
		// With flag 500 and lastClickTime 1000, now 1300 counts as fast and leaves lastClickTime
		// unchanged; now 1600 is not fast and moves lastClickTime to 1600.
		if (0 < now - lastClickTime && now - lastClickTime < flag) {
			isFast = true;
		} else {
			lastClickTime = now;
		}
		return isFast;
	}

	public static void doubleClickExit(Activity context, CharSequence tips) {
		doubleClick(context, tips, new ClickUtils$1(context));
	}

	public static void doubleClick(Context context, CharSequence tips, View.OnClickListener operation) {
		// The first call shows the tip; a second call within 3000 ms runs the operation.
		if (System.currentTimeMillis() - lastClickTime > 3000) {
			ToastUtils.showText(context, tips);
			lastClickTime = System.currentTimeMillis();
		} else {
			if (operation != null) {
				operation.onClick(null);
			}
		}
	}
}
