/*
 * Callback of further pages of the category goods list, sent by onLoad. REQUEST_LOAD makes the
 * fragment append the goods and leave the categories as they are.
 */
package cn.drabevex.dailycoupon.ui.goods;

import com.ali.fixHelper;

class GoodsListFragment$4 extends GoodsApi.GoodsListCallback
{
    final GoodsListFragment fragment;

	static
	{
		fixHelper.fixfunc(new int[] {
			4221, 4222});
	}

	/**
	 * Hands a further page of the goods list to the fragment.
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

	GoodsListFragment$4(GoodsListFragment fragment)
	{
		super();
		this.fragment = fragment;
	}
}
