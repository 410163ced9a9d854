/*
 * Callback of page 1 of a search, sent by onRefresh when searchInfo is set. REQUEST_REFRESH
 * replaces the shown goods, and the categories stay untouched for a search.
 */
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
	public void onLoaded(GoodsApi.GoodsListResult result, int id)
	{
		fragment.onEventMainThread(result, GoodsListFragment.REQUEST_REFRESH);
	}

	@Override
	public void onSuccess(Object result, int id)
	{
		super.onSuccess(result, id);
	}

	GoodsListFragment$5(GoodsListFragment fragment)
	{
		super();
		this.fragment = fragment;
	}
}
