/*
 * Scroll listener that fades in the detail page's title layout and title text as the page scrolls
 * down over the picture banner.
 */
package cn.drabevex.dailycoupon.ui.goods;

import android.support.v4.widget.NestedScrollView;

import com.ali.fixHelper;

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

    /**
     * Over the height of the goods pictures the title bar's background and title fade in.
     */
    @Override
    public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY)
    {
    	int height = GoodsDetailActivity.getImageBannerOf(activity).getHeight();
    	// alpha is the scrolled share of the banner height, capped at 1. With a 600 px banner,
    	// scrollY 150 gives 0.25, and anything from 600 on gives 1. A banner not yet measured
    	// (height 0) gives full opacity instead of dividing by zero.
    	float alpha = height > 0 ? Math.min(1f, (float) scrollY / height) : 1f;
    	GoodsDetailActivity.getTitleLayoutOf(activity).setAlpha(alpha);
    	GoodsDetailActivity.getTitleBarOf(activity).getTitleView().setAlpha(alpha);
    }

    GoodsDetailActivity$2(GoodsDetailActivity activity)
    {
    	this.activity = activity;
    }
}
