/*
 * Callback of further search pages, sent by onLoad when searchInfo is set. REQUEST_LOAD appends
 * the goods to those already shown.
 */
package cn.drabevex.dailycoupon.ui.goods;

import com.ali.fixHelper;

class GoodsListFragment$6 extends GoodsApi.GoodsListCallback
{
    final GoodsListFragment fragment;

	static
	{
		fixHelper.fixfunc(new int[] {
			3854, 3855});
	}

	/**
	 * Hands a further page of the search to the fragment.
	 */
	@Override
	public void onLoaded(GoodsApi.GoodsListResult result, int id)
	{
		fragment.onEventMainThread(result, GoodsListFragment.REQUEST_LOAD);
	}

	@Override
	public void onSuccess(Object result, int id)
	{
		super.onSuccess(result, id);
	}

	GoodsListFragment$6(GoodsListFragment fragment)
	{
		super();
		this.fragment = fragment;
	}
}
