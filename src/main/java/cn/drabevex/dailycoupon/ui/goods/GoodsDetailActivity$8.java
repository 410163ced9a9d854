package cn.drabevex.dailycoupon.ui.goods;

import com.ali.fixHelper;
import com.google.gson.JsonObject;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

/**
 * Implements the raw Consumer, so accept receives Object. Both methods may throw Exception, which
 * Consumer.accept is declared to allow.
 */
class GoodsDetailActivity$8
    implements Consumer
{
    final GoodsDetailActivity activity;

    static
    {
    	fixHelper.fixfunc(new int[] {
    		12914, 12915
    	});
    }

    public native void handleJson(@NonNull JsonObject jsonobject)
        throws Exception;

    @Override
    public native void accept(@NonNull Object obj)
        throws Exception;


    GoodsDetailActivity$8(GoodsDetailActivity goodsdetailactivity)
    {
    	activity = goodsdetailactivity;
    }
}
