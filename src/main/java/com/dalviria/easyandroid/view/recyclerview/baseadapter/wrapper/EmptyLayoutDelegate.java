/*
 * Connects a CommonEmptyAdapter to the ItemViewDelegate contract. The layout comes from the stored
 * id, every item is accepted, and binding is handed to the owning adapter.
 */
package com.dalviria.easyandroid.view.recyclerview.baseadapter.wrapper;

import com.dalviria.easyandroid.view.recyclerview.baseadapter.ViewHolder;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.base.ItemViewDelegate;

class EmptyLayoutDelegate implements ItemViewDelegate
{
private CommonEmptyAdapter adapter;
private int layoutId;

EmptyLayoutDelegate(CommonEmptyAdapter adapter, int layoutId)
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


// The adapter is held as a raw type, so the Object passes to convert(T) without a cast check.
adapter.convert(holder, o, position);
}
}
