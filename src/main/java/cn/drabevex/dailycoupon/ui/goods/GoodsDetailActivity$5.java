package cn.drabevex.dailycoupon.ui.goods;

import com.ali.fixHelper;

class GoodsDetailActivity$5 extends GoodsApi.GoodsDetailCallback
{
    final GoodsDetailActivity activity;

    static
    {
    	fixHelper.fixfunc(new int[] {
    		12941, 12942
    	});
    }

    @Override
    public void onLoaded(GoodsApi.GoodsDetailResult goodsdetailresult, int i)
    {
    	activity.onEventMainThread(goodsdetailresult);
    }

    @Override
    public void onSuccess(Object obj, int i)
    {
    	super.onSuccess(obj, i);
    }

    GoodsDetailActivity$5(GoodsDetailActivity goodsdetailactivity)
    {
    	super();
    	activity = goodsdetailactivity;
    }
}
