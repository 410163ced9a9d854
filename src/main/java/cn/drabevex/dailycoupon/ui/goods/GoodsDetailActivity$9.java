package cn.drabevex.dailycoupon.ui.goods;

import com.ali.fixHelper;
import com.google.gson.JsonObject;
import com.dalviria.easyandroid.http.callback.JsonCallback;

import okhttp3.Call;

/**
 * Unlike GoodsDetailActivity$7, this callback also overrides onError, which receives the failed
 * okhttp Call, its exception and an int.
 */
class GoodsDetailActivity$9 extends JsonCallback
{
    final GoodsDetailActivity activity;

    static
    {
    	fixHelper.fixfunc(new int[] {
    		12830, 12831, 12832
    	});
    }

    public native void handleJson(JsonObject jsonobject, int i);

    @Override
    public native void onSuccess(Object obj, int i);

    @Override
    public native void onError(Call call, Exception exception, int i);

    GoodsDetailActivity$9(GoodsDetailActivity goodsdetailactivity)
    {
    	super();
    	activity = goodsdetailactivity;
    }
}
