/*
 * Grid span rule for the load-more adapter. When a load-more view is set, the last position takes
 * every span. Example: 10 items with span count 2 gives a count of 11, so position 10 gets 2
 * spans.
 */
package com.dalviria.easyandroid.view.recyclerview.baseadapter.wrapper;

import android.support.v7.widget.GridLayoutManager;

class LoadMoreSpanSizeCallback implements WrapperUtils.SpanSizeCallback {
    private MultiItemLoadMoreAdapter adapter;

    LoadMoreSpanSizeCallback(MultiItemLoadMoreAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int position)
    {
        return (adapter.isLoadMoreView(position)) ? layoutManager.getSpanCount() : oldLookup.getSpanSize
                (position);
    }
}
