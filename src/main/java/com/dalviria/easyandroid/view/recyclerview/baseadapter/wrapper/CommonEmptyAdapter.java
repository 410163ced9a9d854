/*
 * Turns MultiItemEmptyAdapter into a one-layout adapter. Both constructors register an
 * EmptyLayoutDelegate that accepts every item and forwards binding back here, so a subclass only
 * implements convert to bind one item.
 */
package com.dalviria.easyandroid.view.recyclerview.baseadapter.wrapper;

import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.ViewHolder;

import java.util.List;

public abstract class CommonEmptyAdapter<T> extends MultiItemEmptyAdapter<T> {

    public CommonEmptyAdapter(EasyActivity context, int layoutId)
    {
        super(context);
        addItemViewDelegate(new EmptyLayoutDelegate(this, layoutId));
    }

    public CommonEmptyAdapter(EasyActivity context, int layoutId, List<T> datas) {
        super(context, datas);
        addItemViewDelegate(new EmptyLayoutDelegate(this, layoutId));
    }

    public abstract void convert(ViewHolder holder, T t, int position);
}
