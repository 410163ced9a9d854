/*
 * Checks whether the installed build matches the version code and channel list last saved in
 * preferences under "store_vercode" and "store_channel".
 */
package com.dalviria.easyandroid.util;

import android.content.Context;
import android.text.TextUtils;

import com.dalviria.easyandroid.util.system.PackageUtils;

public class ChannelChecker {

    public static boolean isStoreVersionValid(Context context){
        String umengChannel = PackageUtils.getMetaDataString(context, "UMENG_CHANNEL");
        String updatePolicyStr = SpUtils.getString2(context, "store_channel", "");
        String lastVersion = SpUtils.getString2(context, "store_vercode", "0");
        // True only when the saved version code (defaulting to "0" when absent) equals the
        // installed one as text, and either no channel text is saved or the saved text contains
        // the UMENG_CHANNEL meta-data value as a substring.
        return TextUtils.equals(lastVersion, "" + PackageUtils.getPackageInfo2(context).versionCode) &&
                (TextUtils.isEmpty(updatePolicyStr) || updatePolicyStr.contains(umengChannel));
    }

}
