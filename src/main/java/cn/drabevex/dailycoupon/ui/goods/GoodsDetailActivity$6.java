/*
 * Retry listener of the detail page's loading layout, set in onCreate. It switches back to the
 * loading view before onRefresh sends the detail request again.
 */
package cn.drabevex.dailycoupon.ui.goods;

import android.view.View;

import com.ali.fixHelper;

class GoodsDetailActivity$6
    implements View.OnClickListener
{
    final GoodsDetailActivity activity;

    static
    {
    	fixHelper.fixfunc(new int[] {
    		12961, 1
    	});
    }

    /**
     * A tap on the error message loads the goods again.
     */
    @Override
    public void onClick(View view)
    {
    	GoodsDetailActivity.getLoadingLayoutOf(activity).showLoading();
    	activity.onRefresh();
    }

    GoodsDetailActivity$6(GoodsDetailActivity activity)
    {
    	this.activity = activity;
    }
}
