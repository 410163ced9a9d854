package cn.drabevex.dailycoupon.ui.goods;

import com.ali.fixHelper;
import com.bumptech.glide.request.a.e;
import com.bumptech.glide.request.b.j;
import com.dalviria.easyandroid.view.squareview.SquareImageView;

class GoodsDetailActivity$9$1 extends j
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

	public native void a(com.bumptech.glide.load.resource.b.b resource, e<? super com.bumptech.glide.load.resource.b.b> animation);

	@Override
	public native void a(Object obj, e animation);

	/**
	 * Captures the outer callback, the image view and the url at construction. All three are final
	 * and cannot change afterwards.
	 */
	GoodsDetailActivity$9$1(GoodsDetailActivity$9 outerCallback, SquareImageView squareimageview, String s)
	{
		super();
		callback = outerCallback;
		imageView = squareimageview;
		url = s;
	}
}
