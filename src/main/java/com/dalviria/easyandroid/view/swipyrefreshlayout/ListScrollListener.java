package com.dalviria.easyandroid.view.swipyrefreshlayout;

import android.widget.AbsListView;

import com.ali.fixHelper;

class ListScrollListener implements AbsListView.OnScrollListener {

    static {
        fixHelper.fixfunc(new int[]{11055, 11056, 11057});
    }

    /**
     * Stores the layout as given, with no null check. The layout stays reachable as long as this
     * listener is.
     */
    ListScrollListener(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    RefreshLayout refreshLayout;

    /**
     * Loads more when the last row shows.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        refreshLayout.onScrolledTo(totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount);
    }

    /**
     * A scroll that comes to rest at the end tries again (after a failed load, say).
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE) {
            refreshLayout.onScrolledTo(refreshLayout.isBottom);
        }
    }
}
