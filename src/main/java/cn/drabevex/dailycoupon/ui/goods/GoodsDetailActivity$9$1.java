/*
 * Glide target for one description picture, made by GoodsDetailActivity$9 for each image view.
 * When the drawable is ready, it sets the view's proportions from the drawable's own size and then
 * shows it. The raw onResourceReady override only casts to GlideDrawable and delegates.
 */
package cn.drabevex.dailycoupon.ui.goods;

import com.ali.fixHelper;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dalviria.easyandroid.view.squareview.SquareImageView;

class GoodsDetailActivity$9$1 extends SimpleTarget
{
	final GoodsDetailActivity$9 callback;
	final SquareImageView imageView;
	final String url;

	static
	{
		fixHelper.fixfunc(new int[] {
			6754, 6755
		});
	}

	/**
	 * Shows the picture at its own proportions.
	 */
	public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation)
	{
		// Only a drawable that reports a positive width and height changes the proportions. For
		// example, a 750 by 1200 picture passes 750 and 1200 to setSquareWeight.
		if (resource.getIntrinsicWidth() > 0 && resource.getIntrinsicHeight() > 0) {
			imageView.setSquareWeight(resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
		}
		imageView.setImageDrawable(resource);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onResourceReady(Object resource, GlideAnimation animation)
	{
		onResourceReady((GlideDrawable) resource, animation);
	}

	GoodsDetailActivity$9$1(GoodsDetailActivity$9 callback, SquareImageView imageView, String url)
	{
		super();
		this.callback = callback;
		this.imageView = imageView;
		this.url = url;
	}
}
