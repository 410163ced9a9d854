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

    @Override
    public native void onScrolled(RecyclerView recyclerView, int dx, int dy);

    @Override
    public native void onScrollStateChanged(RecyclerView recyclerView, int newState);

}
