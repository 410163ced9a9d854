package com.dalviria.easyandroid.view.swipyrefreshlayout;

import android.support.v7.widget.RecyclerView;

import com.ali.fixHelper;

class RecyclerScrollListener extends RecyclerView.OnScrollListener {
    static {
        fixHelper.fixfunc(new int[]{10835, 10836, 10837});
    }

    /**
     * Stores the layout as given, with no null check. The layout stays reachable as long as this
     * listener is.
     */
    RecyclerScrollListener(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    RefreshLayout refreshLayout;

    /**
     * Also called after a layout that changed the shown rows: loads more when the list can't scroll further
     * down.
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        refreshLayout.onScrolledTo(!recyclerView.canScrollVertically(1));
    }

    /**
     * A scroll that comes to rest at the end tries again (after a failed load, say).
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            refreshLayout.onScrolledTo(refreshLayout.isBottom);
        }
    }

}
