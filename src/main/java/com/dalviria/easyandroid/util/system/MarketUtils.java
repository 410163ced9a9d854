/*
 * Opens the store page for the calling app through a market: URL, or shows a toast when no
 * activity can handle it. A null or finishing activity does nothing.
 */
package com.dalviria.easyandroid.util.system;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dalviria.easyandroid.R;
import com.dalviria.easyandroid.util.ToastUtils;

/**
 * 跳转到apk市场的工具类
 */
public class MarketUtils {

    public static void openAppMarket(Activity activity) {
        if ((activity != null) && (!activity.isFinishing())) {
            String marketUrl = "market://details?id=" + activity.getPackageName();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(marketUrl));
            // Checked first because startActivity throws ActivityNotFoundException when no
            // activity accepts the intent.
            if (ActivityUtils.hasIntentActivity(activity, intent)) {
                activity.startActivity(intent);
            } else {
                ToastUtils.showResId(activity, R.string.tips_no_app_market);
            }
        }
    }
}
