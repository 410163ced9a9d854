package cn.drabevex.dailycoupon.ui.special;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.drabevex.android.R;

import com.ali.fixHelper;

/**
 * Scroll listener bound to one fragment. It keeps that fragment strongly referenced for as long as
 * the RecyclerView holds the listener.
 */
class SpecialGoodsListFragment$1 extends RecyclerView.OnScrollListener {
    final SpecialGoodsListFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{9621, 1});
    }

    SpecialGoodsListFragment$1(SpecialGoodsListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The top sort tabs show once the head's own have scrolled out of sight, the to-top button once
     * the whole head has.
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        View head = recyclerView.getLayoutManager().findViewByPosition(0);
        boolean headTabsShown = head != null && head.getTop() + fragment.headTabLayout.getTop() >= 0;
        fragment.mTopTabLayout.setVisibility(headTabsShown ? View.GONE : View.VISIBLE);
        fragment.getView().findViewById(R.id.goods_list_to_top).setVisibility(head == null ? View.VISIBLE : View.GONE);
    }
}
