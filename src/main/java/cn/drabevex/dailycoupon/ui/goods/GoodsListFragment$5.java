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

	/**
	 * Hands page 1 of the search to the fragment.
	 */
	@Override
	public void onLoaded(GoodsApi.GoodsListResult goodslistresult, int i)
	{
		fragment.onEventMainThread(goodslistresult, GoodsListFragment.REQUEST_REFRESH);
	}

	@Override
	public void onSuccess(Object obj, int i)
	{
		super.onSuccess(obj, i);
	}

	GoodsListFragment$5(GoodsListFragment goodslistfragment)
	{
		super();
		fragment = goodslistfragment;
	}
}
