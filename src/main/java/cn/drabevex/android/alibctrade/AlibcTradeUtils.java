/*
 * Opens a goods link either in an external app, when two preferences allow it and an app handles
 * the intent, or in AlibcTradeWebActivity with title, url and couponUrl extras. The Goods overload
 * picks the URL from preferences, then hands off to the string overload.
 */
package cn.drabevex.android.alibctrade;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import cn.drabevex.android.R;
import cn.drabevex.dailycoupon.ui.goods.Goods;
import cn.drabevex.dailycoupon.ui.goods.GoodsUrlBuilder;

import com.dalviria.easyandroid.util.PreferencesUtils;
import com.dalviria.easyandroid.util.system.ActivityUtils;

public class AlibcTradeUtils {
    public static void openUrl(Activity activity, Goods goods) {
        boolean showCouponUland = TextUtils.equals(PreferencesUtils.get(activity, "open_coupon_uland_url", "1"), "1");
        boolean openCouponOnline = TextUtils.equals(PreferencesUtils.get(activity, "open_coupon_uland_online_url", "0"), "1");
        // With both defaults ("1" and "0") the plain uland URL is chosen; the plain goods URL is
        // used only when open_coupon_uland_url is not "1".
        String url = showCouponUland ? (openCouponOnline ? GoodsUrlBuilder.getUlandOnlineUrl(goods) : GoodsUrlBuilder.getUlandUrl(goods)) : GoodsUrlBuilder.getGoodsUrl(goods);
        // A coupon URL is passed only on the plain goods path; on the uland path it is the empty
        // string.
        String couponUrl = showCouponUland ? "" : GoodsUrlBuilder.getCouponUrl(goods);
        openUrl(activity, goods.getGoodsName(), url, couponUrl);
    }

    public static void openUrl(Activity activity, String title, String url, String couponUrl) {
        boolean openTaobaoClient = TextUtils.equals(PreferencesUtils.get(activity, "open_taobao_client", "1"), "1");
        boolean showCouponUland = TextUtils.equals(PreferencesUtils.get(activity, "open_coupon_uland_url", "1"), "1");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Binding the intent to one package makes hasIntentActivity test only that app; if it
        // cannot handle the URL, the web activity is opened instead.
        intent.setPackage("com.taobao.taobao");
        if (openTaobaoClient && showCouponUland && ActivityUtils.hasIntentActivity(activity, intent)) {
            activity.startActivity(intent);
            // The slide transition runs only for the external launch; the web activity starts with
            // the default animation.
            activity.overridePendingTransition(R.anim.easy_push_in_from_right, R.anim.easy_push_out_to_left);
        } else {
            activity.startActivity(new Intent(activity, AlibcTradeWebActivity.class).putExtra("title", title).putExtra("url", url).putExtra("couponUrl", couponUrl));
        }
    }
}
