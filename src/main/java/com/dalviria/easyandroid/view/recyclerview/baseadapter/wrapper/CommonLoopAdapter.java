/*
 * Turns MultiItemLoopAdapter into a one-layout adapter. Both constructors register a
 * LoopLayoutDelegate that accepts every item and forwards binding to convert. With two or more
 * items, convert's position is the padded adapter position, and getRealItemPosition maps it back
 * into the list.
 */
package com.dalviria.easyandroid.view.recyclerview.baseadapter.wrapper;

import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.ViewHolder;

import java.util.List;

public abstract class CommonLoopAdapter<T> extends MultiItemLoopAdapter<T>
{
    public CommonLoopAdapter(EasyActivity context, int layoutId)
    {
        super(context);
        addItemViewDelegate(new LoopLayoutDelegate(this, layoutId));
    }

    public CommonLoopAdapter(EasyActivity context, int layoutId, List<T> datas)
    {
        super(context, datas);
        addItemViewDelegate(new LoopLayoutDelegate(this, layoutId));
    }

    public abstract void convert(ViewHolder holder, T t, int position);
}
