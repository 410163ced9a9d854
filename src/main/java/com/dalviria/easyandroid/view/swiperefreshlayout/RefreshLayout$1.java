package com.dalviria.easyandroid.view.swiperefreshlayout;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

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

    /**
     * A scroll that comes to rest at the end loads more.
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            onScrolled(recyclerView, 0, 0);
        }
    }

    /**
     * Also called after a layout that changed the shown rows: when the last row is shown, load
     * more is enabled and neither a load more nor a refresh runs, a load more starts.
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int lastVisible = -1;
        if (layoutManager instanceof LinearLayoutManager) {
            lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            for (int position : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
                lastVisible = Math.max(lastVisible, position);
            }
        }
        if (layoutManager == null || layoutManager.getItemCount() == 0 || lastVisible < layoutManager.getItemCount() - 1) {
            return;
        }
        if (refreshLayout.isLoadEnabled() && !refreshLayout.isLoadingMore()
                && !refreshLayout.isRefreshing() && refreshLayout.loadListener != null) {
            refreshLayout.setLoadingMore(true);
            refreshLayout.loadListener.onLoad();
        }
    }

    final RefreshLayout refreshLayout;
}
