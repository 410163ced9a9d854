/*
 * Callback of the goods detail request sent by onRefresh. onLoaded forwards the parsed result to
 * the activity's onEventMainThread, which shows the goods or the error state.
 */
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
    public void onLoaded(GoodsApi.GoodsDetailResult result, int id)
    {
    	activity.onEventMainThread(result);
    }

    @Override
    public void onSuccess(Object result, int id)
    {
    	super.onSuccess(result, id);
    }

    GoodsDetailActivity$5(GoodsDetailActivity activity)
    {
    	super();
    	this.activity = activity;
    }
}
