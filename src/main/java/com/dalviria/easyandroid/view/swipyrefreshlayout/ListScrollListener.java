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

    @Override
    public native void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);

    @Override
    public native void onScrollStateChanged(AbsListView view, int scrollState);
}
