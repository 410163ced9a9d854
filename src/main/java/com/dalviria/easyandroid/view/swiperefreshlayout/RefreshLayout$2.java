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

    /**
     * A scroll that comes to rest at the end loads more.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE) {
            onScroll(view, view.getFirstVisiblePosition(), view.getChildCount(), view.getCount());
        }
    }

    /**
     * When the last item is shown, load more is enabled and neither a load more nor a refresh
     * runs, a load more starts.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                && refreshLayout.isLoadEnabled() && !refreshLayout.isLoadingMore()
                && !refreshLayout.isRefreshing() && refreshLayout.loadListener != null) {
            refreshLayout.setLoadingMore(true);
            refreshLayout.loadListener.onLoad();
        }
    }

    final RefreshLayout refreshLayout;
}
