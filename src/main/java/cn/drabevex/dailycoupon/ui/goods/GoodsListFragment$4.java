package cn.drabevex.dailycoupon.ui.goods;

import com.ali.fixHelper;

/**
 * Overrides both the typed onLoaded for list results and the untyped onSuccess.
 */
class GoodsListFragment$4 extends GoodsApi.GoodsListCallback
{
    final GoodsListFragment fragment;

	static
	{
		fixHelper.fixfunc(new int[] {
			4221, 4222});
	}

	@Override
	public native void onLoaded(GoodsApi.GoodsListResult goodslistresult, int i);

	@Override
	public native void onSuccess(Object obj, int i);

	GoodsListFragment$4(GoodsListFragment goodslistfragment)
	{
		super();
		fragment = goodslistfragment;
	}
}
