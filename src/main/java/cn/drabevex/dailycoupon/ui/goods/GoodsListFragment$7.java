package cn.drabevex.dailycoupon.ui.goods;

import android.view.View;

import com.ali.fixHelper;

/**
 * Another click listener holding only the fragment, fixed at construction.
 */
class GoodsListFragment$7
	implements View.OnClickListener
{
    final GoodsListFragment fragment;

	static
	{
		fixHelper.fixfunc(new int[] {
			3879, 1
		});
	}

	/**
	 * Retry of the loading layout's error state: shows loading and refreshes again.
	 */
	@Override
	public void onClick(View view)
	{
		GoodsListFragment.getLoadingLayoutOf(fragment).showLoading();
		fragment.onRefresh();
	}


	GoodsListFragment$7(GoodsListFragment fragment)
	{
		this.fragment = fragment;
	}
}
