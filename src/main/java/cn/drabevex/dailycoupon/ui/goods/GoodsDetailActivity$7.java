/*
 * Callback of the coupon link request sent by updateCouponULandUrl. It unwraps the JSON reply and
 * stores data.url through GoodsUrlHelper under the activity's goodsId, but only for code 0 with a
 * non-empty url. Any other reply leaves stored links untouched.
 */
package cn.drabevex.dailycoupon.ui.goods;

import android.text.TextUtils;

import com.ali.fixHelper;
import com.google.gson.JsonObject;
import com.dalviria.easyandroid.http.callback.JsonCallback;

class GoodsDetailActivity$7 extends JsonCallback
{
    final GoodsDetailActivity activity;

    static
    {
    	fixHelper.fixfunc(new int[] {
    		12877, 12878
    	});
    }

    /**
     * The server's coupon link of the goods ({code: 0, data: {url}}) is kept for its buy url.
     */
    public void handleJson(JsonObject json, int id)
    {
    	// Each step is checked before use, so a reply without code or data, or with data that is
    	// not an object, yields null instead of throwing.
    	JsonObject data = json.has("code") && json.get("code").getAsInt() == 0 && json.has("data")
    			&& json.get("data").isJsonObject() ? json.getAsJsonObject("data") : null;
    	if (data != null && data.has("url") && !TextUtils.isEmpty(data.get("url").getAsString())) {
    		GoodsUrlHelper.saveCouponUlandUrl(activity, GoodsDetailActivity.getGoodsIdOf(activity), data.get("url").getAsString());
    	}
    }

    @Override
    public void onSuccess(Object response, int id)
    {
    	handleJson((JsonObject) response, id);
    }

    GoodsDetailActivity$7(GoodsDetailActivity activity)
    {
    	super();
    	this.activity = activity;
    }
}
