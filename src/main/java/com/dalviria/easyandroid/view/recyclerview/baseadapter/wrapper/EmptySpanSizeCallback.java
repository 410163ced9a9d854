/*
 * Grid span rule for the empty state. While isEmptyView holds, getItemCount is 1, so position 0 is
 * the only row and takes all spans. In every other case the grid's previous lookup decides.
 */
package com.dalviria.easyandroid.view.recyclerview.baseadapter.wrapper;

import android.support.v7.widget.GridLayoutManager;

class EmptySpanSizeCallback implements WrapperUtils.SpanSizeCallback
{
    private MultiItemEmptyAdapter adapter;

    EmptySpanSizeCallback(MultiItemEmptyAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int position)
    {
        return (adapter.isEmptyView() && (position == 0)) ? layoutManager.getSpanCount() : oldLookup.getSpanSize(position);
    }
}
