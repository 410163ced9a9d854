/*
 * Builds purchase, rebate and share URLs for a goods item, formats its prices for display and
 * requests a share token. Which purchase URL is produced depends on flags kept in SpUtils, so
 * changing those stored values changes the link without changing this code. fetchTaoToken combines
 * the two parts: it builds the purchase URL, sends it to TaoTokenApi and passes the reply to
 * AlibcTradeHelper.
 */
package cn.drabevex.dailycoupon.ui.goods;

import android.content.Context;
import android.text.TextUtils;

import cn.drabevex.android.alibctrade.AlibcTradeHelper;
import cn.drabevex.android.taotoken.TaoToken;
import cn.drabevex.android.taotoken.TaoTokenApi;
import cn.drabevex.android.user.UserBase;
import cn.drabevex.android.user.UserBaseUtils;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.dialog.LoadingDialogFragment;
import com.dalviria.easyandroid.eventbus.ui.ObjectResult;
import com.dalviria.easyandroid.http.callback.ObjectCallback;
import com.dalviria.easyandroid.util.SpUtils;
import com.dalviria.easyandroid.util.text.TextJoiner;

import okhttp3.Call;

public class GoodsUrlHelper
{
  /**
   * Chooses the purchase link from stored flags: coupon links by default, or the rebate link when
   * "open_coupon_uland_url" is not "1".
   */
  public static String buildBuyUrl(Context context, Goods goods)
  {
    String url;
    if (TextUtils.equals(SpUtils.getString2(context, "open_coupon_uland_url", "1"), "1"))
    {
      // With the online flag set, the site's own item page is used with a=u; otherwise a coupon
      // URL saved for this goods id comes first.
      if (TextUtils.equals(SpUtils.getString2(context, "open_coupon_uland_online_url", "0"), "1"))
      {
        url = "http://coupons.example/daogou/item?a=u&id=" + goods.getGoodsId();
      }
      else
      {
        url = getCouponUlandUrl(context, goods.getGoodsId());
        // Without a saved URL, a coupon link is assembled from the coupon activity id, the item
        // id, the trade pid, a stored src value and the rebate parameter.
        if (TextUtils.isEmpty(url)) {
          String couponActivityId = goods.getCouponActivityId();
          String tbSpuId = goods.getTbSpuId();
          String pid = AlibcTradeHelper.getAlibcPid(context);
          String src = SpUtils.getString2(context, "coupon_uland_src", "YOUR_ULAND_SRC");
          String fanLiParam = getFanLiParam(goods);
          url = new TextJoiner("https://uland.taobao.com/coupon/edetail?")
                  .append("activityId=").append(couponActivityId).append("&itemId=").append(tbSpuId).append("&pid=").append(pid).append("&src=")
                  .append(src).append("&").append(fanLiParam).toString();
        }
      }
    }
    else
    {
      url = buildFanLiUrl(context, goods);
    }
    return url;
  }
  
  public static String buildFanLiUrl(Context context, Goods goods)
  {
    // The site's item page with a=f when the online flag is "1"; otherwise the goods' rebate URL,
    // or its plain item URL when the rebate URL is empty.
    return TextUtils.equals(SpUtils.getString2(context, "open_fanli_online_url", "0"), "1")
            ? "http://coupons.example/daogou/item?a=f&id=" + goods.getGoodsId()
            : !TextUtils.isEmpty(goods.getFanLiUrl()) ? goods.getFanLiUrl() : goods.getTbUrl();
  }
  
  /**
   * A null goods gives an empty string; a logged-in user's id is appended as uid so the shared
   * link carries who shared it.
   */
  public static String buildShareUrl(Context context, Goods goods)
  {
    UserBase user = UserBaseUtils.getCurUser(context, false);
    String url;
    if (goods != null) {
      url = "http://coupons.example/daogou/item?id=" + goods.getGoodsId() + (user != null ? "&uid=" + user.getUserId() : "");
    } else {
      url = "";
    }
    return url;
  }
  
  /**
   * Stored under a per-goods key, for example "coupon_uland_url_42"; an empty string means none
   * has been saved.
   */
  private static String getCouponUlandUrl(Context context, String goodsId)
  {
    return SpUtils.getString2(context, "coupon_uland_url_" + goodsId, "");
  }
  
  /**
   * The URL-specific rebate type takes precedence and the general rebate type is used when it is
   * empty.
   */
  public static String getFanLiParam(Goods goods)
  {
    String fanLiType;
    if (TextUtils.isEmpty(goods.getFanLiUrlType())) {
      fanLiType = goods.getFanLiType();
    } else {
      fanLiType = goods.getFanLiUrlType();
    }
    // The first literal maps to "mt=1", the second to "dx=", and any other type, including empty,
    // to "dx=1".
    return TextUtils.equals("营销计划", fanLiType) ? "mt=1"
            : TextUtils.equals("鹊桥计划", fanLiType) ? "dx=" : "dx=1";
  }
  
  /**
   * Coupon value as a whole percentage of the sale price, truncated: a coupon of 20 on a price of
   * 99.9 gives 2000 / 99.9 = 20.02, so 20.
   */
  public static int couponRate(Goods goods)
  {
    return (int)(goods.getCouponValue() * 100.0D / goods.getSalePrice());
  }
  
  public static void fetchTaoToken(EasyActivity activity, Goods goods)
  {
    LoadingDialogFragment.newInstance().show(activity.getSupportFragmentManager());
    // A loading dialog is shown first, and the token is requested for the same purchase URL
    // buildBuyUrl gives.
    TaoTokenApi.createTaoToken(activity, goods.getTbSpuId(), buildBuyUrl(activity, goods)).execute(new ObjectCallback(TaoToken.class)
    {
      static {
        fixHelper.fixfunc(new int[]{7351, 7352, 7353});
      }

      public void onResponse(ObjectResult<TaoToken> result, int id) {
        AlibcTradeHelper.showTaoToken(activity, result);
      }

      @SuppressWarnings("unchecked")
      @Override
      public void onResponse(Object result, int id) {
        // The untyped response is cast and passed on to the typed overload, which shows the token.
        onResponse((ObjectResult<TaoToken>) result, id);
      }

      // A failed request is handed on as a failed result.
      @Override
      public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
      }
    });
  }
  
  public static String formatCouponValue(Goods goods)
  {
    return formatPrice(goods.getCouponValue());
  }
  
  /**
   * The coupon is subtracted from the sale price and negative results are clamped: a price of 30
   * with a coupon of 50 shows "0".
   */
  public static String formatFinalPrice(Goods goods)
  {
    if (goods != null)
    {
      double price = goods.getSalePrice() - goods.getCouponValue();
      if (price < 0.0D) {
        price = 0.0D;
      } else {
        price = goods.getSalePrice() - goods.getCouponValue();
      }
      return formatPrice(price);
    }
    return "";
  }
  
  /**
   * Two decimals with trailing zeros removed: 12.50 becomes "12.5", 12.00 becomes "12." and then
   * "12".
   */
  public static String formatPrice(double price)
  {
    String str;
    if (price > 0.0D)
    {
      str = String.format("%.2f", new Object[] { Double.valueOf(price) });
      if (str.indexOf(".") > 0) {
        str = str.replaceAll("0+?$", "").replaceAll("[.]$", "");
      }
      return str;
    }
    // Zero shows "0", while a negative price gives an empty string.
    if (price == 0.0D) {
      return "0";
    }
    return "";
  }
  
  public static String formatSalePrice(Goods goods)
  {
    String str;
    if (goods != null) {
      str = formatPrice(goods.getSalePrice());
    } else {
      str = "";
    }
    return str;
  }
  
  /**
   * Pairs with getCouponUlandUrl; the URL saved here is what buildBuyUrl later uses for this goods
   * id.
   */
  public static void saveCouponUlandUrl(Context context, String goodsId, String url)
  {
    SpUtils.putString2(context, "coupon_uland_url_" + goodsId, url);
  }
}
