/*
 * Scroll listener for an AbsListView that pauses a Glide RequestManager while the list moves and
 * resumes it when scrolling stops. It then passes every callback on to an optional wrapped
 * listener.
 */
package com.dalviria.easyandroid.glide.transformation;

import android.widget.AbsListView;

import com.ali.fixHelper;
import com.bumptech.glide.RequestManager;

/**
 * 用于ListView等AbsListView滚动过程中自动停止Glide加载图片
 */
public class PauseOnScrollListener implements AbsListView.OnScrollListener {
    private RequestManager requestManager;
    private final boolean pauseOnScroll;
    private final boolean pauseOnFling;
    private final AbsListView.OnScrollListener scrollListener;

    static {
        fixHelper.fixfunc(new int[]{6757, 6758});
    }

    public PauseOnScrollListener(RequestManager requestManager, boolean pauseOnScroll, boolean pauseOnFling) {
        this(requestManager, pauseOnScroll, pauseOnFling, null);
    }

    public PauseOnScrollListener(RequestManager requestManager, boolean pauseOnScroll, boolean pauseOnFling, AbsListView.OnScrollListener scrollListener) {
        this.requestManager = requestManager;
        this.pauseOnScroll = pauseOnScroll;
        this.pauseOnFling = pauseOnFling;
        this.scrollListener = scrollListener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only the idle state resumes requests. With pauseOnFling set and pauseOnScroll not, a
        // fling pauses requests, and a following touch scroll leaves them paused until the list
        // goes idle.
        switch (scrollState) {
            case SCROLL_STATE_IDLE:
                requestManager.resumeRequests();
                break;
            case SCROLL_STATE_TOUCH_SCROLL:
                if (pauseOnScroll) {
                    requestManager.pauseRequests();
                }
                break;
            case SCROLL_STATE_FLING:
                if (pauseOnFling) {
                    requestManager.pauseRequests();
                }
                break;
        }
        // The wrapped listener is called after the pause or resume, so it sees the new request
        // state.
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
