package cn.drabevex.dailycoupon.ui.goods;

import com.ali.fixHelper;

/**
 * The int passed to onLoaded and onSuccess is part of both signatures and must be kept.
 */
class GoodsListFragment$6 extends GoodsApi.GoodsListCallback
{
    final GoodsListFragment fragment;

	static
	{
		fixHelper.fixfunc(new int[] {
			3854, 3855});
	}

	@Override
	public native void onLoaded(GoodsApi.GoodsListResult goodslistresult, int i);

	@Override
	public native void onSuccess(Object obj, int i);

	GoodsListFragment$6(GoodsListFragment goodslistfragment)
	{
		super();
		fragment = goodslistfragment;
	}
}
