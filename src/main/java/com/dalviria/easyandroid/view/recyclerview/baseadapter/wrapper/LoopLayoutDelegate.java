/*
 * Connects a CommonLoopAdapter to the ItemViewDelegate contract. The layout comes from the stored
 * id, and every item is accepted. Binding goes to the adapter's convert with the adapter position
 * unchanged, which with two or more items includes the getFirstItem offset.
 */
package com.dalviria.easyandroid.view.recyclerview.baseadapter.wrapper;

import com.dalviria.easyandroid.view.recyclerview.baseadapter.ViewHolder;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.base.ItemViewDelegate;

class LoopLayoutDelegate implements ItemViewDelegate
{
    private CommonLoopAdapter adapter;
    private int layoutId;

    LoopLayoutDelegate(CommonLoopAdapter adapter, int layoutId)
    {
        this.adapter = adapter;
        this.layoutId = layoutId;
    }

    @Override
    public int getItemViewLayoutId()
    {
        return layoutId;
    }

    @Override
    public boolean isForViewType(Object item, int position)
    {
        return true;
    }

    @Override
    public void convert(ViewHolder holder, Object o, int position)
    {
        // The position is passed as is; getRealItemPosition maps it back to an index into the
        // list.
        adapter.convert(holder, o, position);
    }
}
