/*
 * Decides whether to show ads: the stored "show_ad" preference must equal "1" (default "0") and
 * the store-version check must be false.
 */
package cn.drabevex.android.ad;

import android.app.Activity;
import android.text.TextUtils;

import com.dalviria.easyandroid.util.PreferencesUtils;
import com.dalviria.easyandroid.util.ChannelChecker;

public class AdUtils {
    public static boolean isShowAD(Activity activity) {
        return TextUtils.equals(PreferencesUtils.get(activity, "show_ad", "0"), "1") && !ChannelChecker.isStoreVersionValid(activity);
    }
}
