/*
 * Callback of page 1 of the category goods list, sent by GoodsListFragment.onRefresh.
 * REQUEST_REFRESH makes the fragment replace the shown goods and the categories.
 */
package cn.drabevex.dailycoupon.ui.goods;

import com.ali.fixHelper;

class GoodsListFragment$3 extends GoodsApi.GoodsListCallback
{
    final GoodsListFragment fragment;

	static
	{
		fixHelper.fixfunc(new int[] {
			4211, 4212});
	}

	/**
	 * Hands page 1 of the goods list to the fragment.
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

	GoodsListFragment$3(GoodsListFragment fragment)
	{
		super();
		this.fragment = fragment;
	}
}
