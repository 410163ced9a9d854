/*
 * Makes a list loop. With two or more items, getItemCount adds getFirstItem slots at each end, and
 * getItem maps every position back into the list, so the ends repeat the opposite items.
 */
package com.dalviria.easyandroid.view.recyclerview.baseadapter.wrapper;

import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.MultiItemTypeAdapter;

import java.util.List;

public class MultiItemLoopAdapter<T> extends MultiItemTypeAdapter<T>
{
public MultiItemLoopAdapter(EasyActivity context)
{
super(context);
}

public MultiItemLoopAdapter(EasyActivity context, List<T> datas)
{
super(context, datas);
}

public int getFirstItem()
{
return 1;
}

@Override
public int getItemCount()
{

int count = super.getItemCount();
// A count of zero or one gets no padding.
return (count <= 1) ? count : super.getItemCount() + getFirstItem() * 2;
}

public int getRealItemPosition(int position)
{

int count = super.getItemCount();
// Adding count keeps the operand non-negative. Example with 3 items: position 0 gives (0-1+3)%3 =
// 2, and position 4 gives 0.
return (count <= 1) ? position : (position - getFirstItem() + count) % count;
}

@Override
public T getItem(int position)
{

return mAllDatas.get(getRealItemPosition(position));
}
}
