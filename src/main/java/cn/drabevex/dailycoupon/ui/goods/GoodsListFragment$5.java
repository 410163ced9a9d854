package cn.drabevex.dailycoupon.ui.goods;

import com.ali.fixHelper;

class GoodsListFragment$5 extends GoodsApi.GoodsListCallback
{
    final GoodsListFragment fragment;

	static
	{
		fixHelper.fixfunc(new int[] {
			3838, 3839});
	}

	@Override
	public native void onLoaded(GoodsApi.GoodsListResult goodslistresult, int i);

	@Override
	public native void onSuccess(Object obj, int i);

	GoodsListFragment$5(GoodsListFragment goodslistfragment)
	{
		super();
		fragment = goodslistfragment;
	}
}
