/*
 * Turns MultiItemLoadMoreAdapter into a one-layout adapter. Both constructors register a
 * LoadMoreLayoutDelegate that accepts every item and forwards binding to convert. The load-more
 * row returns from onBindViewHolder before it is bound, so convert never receives it.
 */
package com.dalviria.easyandroid.view.recyclerview.baseadapter.wrapper;

import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.ViewHolder;

import java.util.List;

public abstract class CommonLoadMoreAdapter<T> extends MultiItemLoadMoreAdapter<T> {


    public CommonLoadMoreAdapter(EasyActivity context, int layoutId)
    {
        super(context);
        addItemViewDelegate(new LoadMoreLayoutDelegate(this, layoutId));
    }

    public CommonLoadMoreAdapter(EasyActivity context, int layoutId, List<T> datas) {
        super(context, datas);
        addItemViewDelegate(new LoadMoreLayoutDelegate(this, layoutId));
    }

    public abstract void convert(ViewHolder holder, T t, int position);
}
