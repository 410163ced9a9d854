/*
 * Reads configured QQ and QQ group numbers and opens a chat or group page through an mqqwpa view
 * intent. Each number comes from default preferences, with a string resource of the same name,
 * found by ResourceUtils, as the fallback. Each open method runs its can-open check first and
 * returns true only when it starts the activity.
 */
package com.dalviria.easyandroid.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.dalviria.easyandroid.util.res.ResourceUtils;
import com.dalviria.easyandroid.util.system.ActivityUtils;

/**
 * 与QQ相关的工具类
 */
public class QQUtils {

    /**
     * 获取QQ号
     */
    public static String getQQNumber(Context context) {
       // A stored qq_number wins over the resource, but the resource default is resolved on every
       // call before the lookup.
       return PreferencesUtils.get(context, "qq_number", context.getString(ResourceUtils.getStringId(context, "qq_number")));
    }

    /**
     * 获取QQ群的群号
     */
    public static String getQQGroupNumber(Context context) {
        return PreferencesUtils.get(context, "qq_group_number", context.getString(ResourceUtils.getStringId(context, "qq_group_number")));
    }

    /**
     * 检测能否打开QQ
     */
    public static boolean canOpenQQ(Activity context, String qqNumber) {
        boolean result = false;
        // The && chain stops at the first failure: API 21 or later, a non-empty number, a launch
        // intent for the app package that resolves, then an activity that handles the chat URI
        // built from qqNumber.
        result = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && !TextUtils.isEmpty(qqNumber)
                && ActivityUtils.hasIntentActivity(context, context.getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq"))
                && ActivityUtils.hasIntentActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qqNumber)));

        return result;
    }

    /**
     * 打开QQ
     */
    public static boolean openQQ(Activity context, String qqNumber) {
        boolean result = false;
        // The URI started here must match the one probed in canOpenQQ, or the check would not
        // cover the intent that is launched.
        if(canOpenQQ(context, qqNumber)) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qqNumber)));
            result = true;
        }
        return result;
    }

    /**
     * 检测能否打开QQ群
     */
    public static boolean canOpenQQGroup(Activity context, String qqGroupNumber) {
        boolean result = false;
        // These are the same checks as canOpenQQ, but the URI uses chat_type=group, so it
        // addresses a group by its number.
        result = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && !TextUtils.isEmpty(qqGroupNumber)
                && ActivityUtils.hasIntentActivity(context, context.getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq"))
                && ActivityUtils.hasIntentActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=group&uin=" + qqGroupNumber)));

        return result;
    }

    /**
     * 打开QQ群
     */
    public static boolean openQQGroup(Activity context, String qqGroupNumber) {
        boolean result = false;
        if(canOpenQQGroup(context, qqGroupNumber)) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=group&uin=" + qqGroupNumber)));
            result = true;
        }
        return result;
    }
}
