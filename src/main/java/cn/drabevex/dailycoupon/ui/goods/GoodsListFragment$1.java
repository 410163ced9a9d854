package cn.drabevex.dailycoupon.ui.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.drabevex.android.R;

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

	/**
	 * The top sort tabs show once the head's own have scrolled out of sight, the to-top button once
	 * the whole head has.
	 */
	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy)
	{
		View head = recyclerView.getLayoutManager().findViewByPosition(0);
		boolean headTabsShown = head != null && head.getTop() + fragment.headTabLayout.getTop() >= 0;
		fragment.mTopTabLayout.setVisibility(headTabsShown ? View.GONE : View.VISIBLE);
		fragment.getView().findViewById(R.id.goods_list_to_top).setVisibility(head == null ? View.VISIBLE : View.GONE);
	}

	GoodsListFragment$1(GoodsListFragment fragment)
	{
		super();
		this.fragment = fragment;
	}
}
