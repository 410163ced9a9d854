package cn.drabevex.dailycoupon.ui.goods;

import android.support.v7.widget.RecyclerView;

import com.ali.fixHelper;

/**
 * Holds its fragment for as long as this listener itself is reachable.
 */
class GoodsListFragment$1 extends RecyclerView.OnScrollListener
{
    final GoodsListFragment fragment;

	static
	{
		fixHelper.fixfunc(new int[] {
			4199, 1
		});
	}

	@Override
	public native void onScrolled(RecyclerView recyclerview, int i, int j);

	GoodsListFragment$1(GoodsListFragment goodslistfragment)
	{
		super();
		fragment = goodslistfragment;
	}
}
