/*
 * Pager adapter of the detail page's image banner, whose items are picture URL strings.
 * SimplePagerAdapter calls the untyped bindItem, which casts each item to String and hands it to
 * the typed overload. That overload loads the URL with Glide into the page's image view, with a
 * placeholder showing until the picture arrives.
 */
package cn.drabevex.dailycoupon.ui.goods;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.drabevex.android.R;

import com.ali.fixHelper;
import com.bumptech.glide.Glide;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.view.viewpager.SimplePagerAdapter;

class GoodsDetailActivity$3 extends SimplePagerAdapter
{
    final GoodsDetailActivity detailActivity;

    static
    {
    	fixHelper.fixfunc(new int[] {
    		6564, 6565, 6566, 6567
    	});
    }

    /**
     * One goods picture fills the page.
     */
    public void bindItem(View view, String url, int position)
    {
    	ImageView imageView = (ImageView) view.findViewById(R.id.goods_banner_item_image);
    	Glide.with(detailActivity).load(url).placeholder(R.drawable.image_default).into(imageView);
    }

    /**
     * Stops a load still running for the page's picture before the page goes.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
    	View imageView = ((View) object).findViewById(R.id.goods_banner_item_image);
    	// Clearing here cancels any Glide request still tied to this view, so it does not deliver
    	// into a page that is being removed.
    	Glide.clear(imageView);
    	super.destroyItem(container, position, object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
    	return super.instantiateItem(container, position);
    }

    @Override
    public void bindItem(View view, Object item, int position)
    {
    	// Items must be Strings; any other type fails this cast with a ClassCastException.
    	bindItem(view, (String) item, position);
    }

    GoodsDetailActivity$3(GoodsDetailActivity detailActivity, EasyActivity activity, int layoutId)
    {
    	super(activity, layoutId);
    	this.detailActivity = detailActivity;
    }
}
