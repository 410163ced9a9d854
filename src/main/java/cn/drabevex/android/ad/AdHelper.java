/*
 * Ads show only when the stored "show_ad" flag equals "1" and the channel check reports no valid
 * store version.
 */
package cn.drabevex.android.ad;

import android.content.Context;
import android.text.TextUtils;

import com.dalviria.easyandroid.util.ChannelChecker;
import com.dalviria.easyandroid.util.SpUtils;

public class AdHelper {
    public static boolean isAdEnabled(Context context){
        return TextUtils.equals(SpUtils.getString2(context, "show_ad", "0"), "1") && !ChannelChecker.isStoreVersionValid(context);
    }
}
