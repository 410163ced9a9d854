/*
 * Turns MultiItemHeaderFooterAdapter into a one-layout adapter. Both constructors register a
 * HeaderFooterLayoutDelegate that accepts every item, reports layoutId as its layout and forwards
 * binding to the abstract convert below. Header and footer views are added through the superclass.
 */
package com.dalviria.easyandroid.view.recyclerview.baseadapter.wrapper;

import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.ViewHolder;

import java.util.List;

public abstract class CommonHeaderFooterAdapter<T> extends MultiItemHeaderFooterAdapter<T> {


    public CommonHeaderFooterAdapter(EasyActivity context, int layoutId)
    {
        super(context);
        addItemViewDelegate(new HeaderFooterLayoutDelegate(this, layoutId));
    }

    public CommonHeaderFooterAdapter(EasyActivity context, int layoutId, List<T> datas) {
        super(context, datas);
        addItemViewDelegate(new HeaderFooterLayoutDelegate(this, layoutId));
    }

    public abstract void convert(ViewHolder holder, T t, int position);
}
