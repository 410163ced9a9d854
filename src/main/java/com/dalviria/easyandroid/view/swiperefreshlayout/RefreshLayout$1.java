package com.dalviria.easyandroid.view.swiperefreshlayout;

import android.support.v7.widget.RecyclerView;

import com.ali.fixHelper;

/**
 * RecyclerView scroll listener bound to one RefreshLayout; it keeps that layout reachable while
 * registered.
 */
class RefreshLayout$1 extends RecyclerView.OnScrollListener {

    static {
        fixHelper.fixfunc(new int[]{11898, 11899});
    }

    RefreshLayout$1(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @Override
    public native void onScrollStateChanged(RecyclerView recyclerView, int newState);

    @Override
    public native void onScrolled(RecyclerView recyclerView, int dx, int dy);

    final RefreshLayout refreshLayout;
}
