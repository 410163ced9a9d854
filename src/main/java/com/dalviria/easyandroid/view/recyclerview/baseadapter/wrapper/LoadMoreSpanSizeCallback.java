package com.dalviria.easyandroid.view.recyclerview.baseadapter.wrapper;

import android.support.v7.widget.GridLayoutManager;

class LoadMoreSpanSizeCallback implements WrapperUtils.SpanSizeCallback {
    private MultiItemLoadMoreAdapter outer;

    LoadMoreSpanSizeCallback(MultiItemLoadMoreAdapter outer) {
        this.outer = outer;
    }

    @Override
    public int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int position)
    {
        // Only the load-more row takes the full span count. Other positions defer to the lookup
        // set before this one.
        return (outer.isLoadMoreView(position)) ? layoutManager.getSpanCount() : oldLookup.getSpanSize
                (position);
    }
}
