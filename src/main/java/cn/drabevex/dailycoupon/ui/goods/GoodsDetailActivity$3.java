package cn.drabevex.dailycoupon.ui.goods;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.drabevex.android.R;

import com.ali.fixHelper;
import com.bumptech.glide.Glide;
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

    /**
     * One goods picture fills the page.
     */
    public void bindItem(View view, String s, int i)
    {
    	ImageView imageView = (ImageView) view.findViewById(R.id.goods_banner_item_image);
    	Glide.with(activity).load(s).placeholder(R.drawable.image_default).into(imageView);
    }

    /**
     * Stops a load still running for the page's picture before the page goes.
     */
    @Override
    public void destroyItem(ViewGroup viewgroup, int i, Object obj)
    {
    	View imageView = ((View) obj).findViewById(R.id.goods_banner_item_image);
    	Glide.clear(imageView);
    	super.destroyItem(viewgroup, i, obj);
    }

    @Override
    public Object instantiateItem(ViewGroup viewgroup, int i)
    {
    	return super.instantiateItem(viewgroup, i);
    }

    @Override
    public void bindItem(View view, Object obj, int i)
    {
    	bindItem(view, (String) obj, i);
    }

    GoodsDetailActivity$3(GoodsDetailActivity goodsdetailactivity, EasyActivity easyactivity, int i)
    {
    	super(easyactivity, i);
    	activity = goodsdetailactivity;
    }
}
