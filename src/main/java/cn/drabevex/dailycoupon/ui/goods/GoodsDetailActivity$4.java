package cn.drabevex.dailycoupon.ui.goods;

import android.view.View;

import com.ali.fixHelper;

class GoodsDetailActivity$4
    implements View.OnClickListener
{
    final GoodsDetailActivity activity;

    static
    {
    	fixHelper.fixfunc(new int[] {
    		6666, 1
    	});
    }

    @Override
    public native void onClick(View view);

    /**
     * The activity is fixed at construction and cannot be swapped later.
     */
    GoodsDetailActivity$4(GoodsDetailActivity goodsdetailactivity)
    {
    	activity = goodsdetailactivity;
    }
}
