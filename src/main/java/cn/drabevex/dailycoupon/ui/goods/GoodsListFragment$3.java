package cn.drabevex.dailycoupon.ui.goods;

import com.ali.fixHelper;

/**
 * One of four GoodsListCallback subclasses here. Each keeps its own fragment reference.
 */
class GoodsListFragment$3 extends GoodsApi.GoodsListCallback
{
    final GoodsListFragment fragment;

	static
	{
		fixHelper.fixfunc(new int[] {
			4211, 4212});
	}

	@Override
	public native void onLoaded(GoodsApi.GoodsListResult goodslistresult, int i);

	@Override
	public native void onSuccess(Object obj, int i);

	GoodsListFragment$3(GoodsListFragment goodslistfragment)
	{
		super();
		fragment = goodslistfragment;
	}
}
