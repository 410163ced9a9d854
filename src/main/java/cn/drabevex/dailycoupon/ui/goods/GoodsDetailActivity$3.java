package cn.drabevex.dailycoupon.ui.goods;

import android.view.View;
import android.view.ViewGroup;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.view.viewpager.SimplePagerAdapter;

/**
 * Extends the raw SimplePagerAdapter, so the bindItem taking an Object item is the override. The
 * String overload is a separate method.
 */
class GoodsDetailActivity$3 extends SimplePagerAdapter
{
    final GoodsDetailActivity activity;

    static
    {
    	fixHelper.fixfunc(new int[] {
    		6564, 6565, 6566, 6567
    	});
    }

    public native void bindItem(View view, String s, int i);

    @Override
    public native void destroyItem(ViewGroup viewgroup, int i, Object obj);

    @Override
    public native Object instantiateItem(ViewGroup viewgroup, int i);

    @Override
    public native void bindItem(View view, Object obj, int i);

    GoodsDetailActivity$3(GoodsDetailActivity goodsdetailactivity, EasyActivity easyactivity, int i)
    {
    	super(easyactivity, i);
    	activity = goodsdetailactivity;
    }
}
