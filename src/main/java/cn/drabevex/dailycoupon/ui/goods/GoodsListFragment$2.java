/*
 * Click listener of the list's to-top button. It jumps straight to position 0, the header row,
 * without a smooth scroll.
 */
package cn.drabevex.dailycoupon.ui.goods;

import android.view.View;

import com.ali.fixHelper;

class GoodsListFragment$2
	implements View.OnClickListener
{
    final GoodsListFragment fragment;

	static
	{
		fixHelper.fixfunc(new int[] {
			4203, 1
		});
	}

	/**
	 * The to-top button: back to the list's head.
	 */
	@Override
	public void onClick(View view)
	{
		fragment.mRecyclerView.scrollToPosition(0);
	}


	GoodsListFragment$2(GoodsListFragment fragment)
	{
		this.fragment = fragment;
	}
}
