package cn.drabevex.dailycoupon.ui.goods;

import android.view.View;

import com.ali.fixHelper;
import com.dalviria.easyandroid.view.titlebar.TitleBar;

class GoodsDetailActivity$1 extends TitleBar.BaseAction
{
    final GoodsDetailActivity activity;

    static
    {
    	fixHelper.fixfunc(new int[] {
    		6688, 1
    	});
    }

    @Override
    public native void perform(View view);

    /**
     * The int goes straight to BaseAction. The activity is held for the object's whole lifetime.
     */
    GoodsDetailActivity$1(GoodsDetailActivity goodsdetailactivity, int i)
    {
    	super(i);
    	activity = goodsdetailactivity;
    }
}
