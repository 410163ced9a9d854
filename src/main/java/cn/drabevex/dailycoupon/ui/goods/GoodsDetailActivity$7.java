package cn.drabevex.dailycoupon.ui.goods;

import com.ali.fixHelper;
import com.google.gson.JsonObject;
import com.dalviria.easyandroid.http.callback.JsonCallback;

/**
 * handleJson takes a parsed JsonObject, while onSuccess overrides the untyped JsonCallback method
 * with an Object result.
 */
class GoodsDetailActivity$7 extends JsonCallback
{
    final GoodsDetailActivity activity;

    static
    {
    	fixHelper.fixfunc(new int[] {
    		12877, 12878
    	});
    }

    public native void handleJson(JsonObject jsonobject, int i);

    @Override
    public native void onSuccess(Object obj, int i);

    GoodsDetailActivity$7(GoodsDetailActivity goodsdetailactivity)
    {
    	super();
    	activity = goodsdetailactivity;
    }
}
