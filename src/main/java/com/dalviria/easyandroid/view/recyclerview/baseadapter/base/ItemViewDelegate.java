package com.dalviria.easyandroid.view.recyclerview.baseadapter.base;

import com.dalviria.easyandroid.view.recyclerview.baseadapter.ViewHolder;

/**
 * One row type of a {@link com.dalviria.easyandroid.view.recyclerview.baseadapter.MultiItemTypeAdapter}:
 * the layout it inflates, the items it takes and how it binds them.
 */
public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
