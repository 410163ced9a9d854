package com.dalviria.easyandroid.view.swiperefreshlayout;

import android.widget.AbsListView;

import com.ali.fixHelper;

/**
 * ListView and GridView scroll listener tied to one RefreshLayout; onScroll fires often while
 * scrolling, so keep it cheap.
 */
class RefreshLayout$2 implements android.widget.AbsListView.OnScrollListener {

    static {
        fixHelper.fixfunc(new int[]{11876, 11877});
    }

    RefreshLayout$2(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @Override
    public native void onScrollStateChanged(AbsListView view, int scrollState);

    @Override
    public native void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);

    final RefreshLayout refreshLayout;
}
