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

	@Override
	public native void onClick(View view);


	GoodsListFragment$7(GoodsListFragment goodslistfragment)
	{
		fragment = goodslistfragment;
	}
}
