package cn.drabevex.dailycoupon.ui.goods;

import android.support.v4.widget.NestedScrollView;

import com.ali.fixHelper;

/**
 * Holds a strong reference to the activity for as long as this listener itself is reachable.
 */
class GoodsDetailActivity$2
    implements NestedScrollView.OnScrollChangeListener
{
    final GoodsDetailActivity activity;

    static
    {
    	fixHelper.fixfunc(new int[] {
    		6729, 1
    	});
    }

    @Override
    public native void onScrollChange(NestedScrollView nestedscrollview, int i, int j, int k, int l);

    GoodsDetailActivity$2(GoodsDetailActivity goodsdetailactivity)
    {
    	activity = goodsdetailactivity;
    }
}
