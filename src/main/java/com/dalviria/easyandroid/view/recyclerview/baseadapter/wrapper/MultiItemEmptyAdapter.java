package com.dalviria.easyandroid.view.recyclerview.baseadapter.wrapper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.MultiItemTypeAdapter;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.ViewHolder;

import java.util.List;

/**
 * The type Multi item empty adapter.
 *
 * @param <T> the type parameter
 */
public class MultiItemEmptyAdapter<T> extends MultiItemTypeAdapter {
    /**
     * Instantiates a new Multi item empty adapter.
     *
     * @param context the context
     */
    public MultiItemEmptyAdapter(EasyActivity context) {
        super(context);
    }

    /**
     * Instantiates a new Multi item empty adapter.
     *
     * @param context the context
     * @param datas   the datas
     */
    public MultiItemEmptyAdapter(EasyActivity context, List datas) {
        super(context, datas);
    }

    /**
     * The Item type empty.
     */
    public final static int ITEM_TYPE_EMPTY = Integer.MAX_VALUE - 1;
    private View mEmptyView;


    @Override
    public int getItemCount() {

        boolean isEmptyView = isEmptyView();

        // With an empty view set and a non-null, empty list there is exactly one row, the empty
        // view. Otherwise the normal count is used.
        return isEmptyView ? 1 : super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmptyView()) {
            return ITEM_TYPE_EMPTY;
        }
        return super.getItemViewType(position);
    }


    /**
     * Is empty view boolean.
     *
     * @return the boolean
     */
    public boolean isEmptyView() {
        // A null list does not count as empty, so no empty view shows until a list exists.
        return (mEmptyView != null && mAllDatas != null && mAllDatas.size() == 0);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (isEmptyView() && viewType == ITEM_TYPE_EMPTY) {
            // Wraps the supplied View itself; nothing is inflated from a layout.
            return ViewHolder.createViewHolder(activity, mEmptyView);
        }

        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The empty view has no data, so binding stops at position 0.
        if (isEmptyView() && position == 0) {
            return;
        }

        super.onBindViewHolder(holder, position);
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {

        // In a grid the empty row fills every span, and other rows keep the previous span size.
        WrapperUtils.onAttachedToRecyclerView(recyclerView, new EmptySpanSizeCallback(this));

    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        // In a staggered grid the empty view spans all columns.
        if (isEmptyView() && position == 0) {
            WrapperUtils.setFullSpan(holder);
        }
        super.onViewAttachedToWindow(holder);
    }

    /**
     * Forwards to {@link #onViewAttachedToWindow(RecyclerView.ViewHolder)}.
     *
     * @param holder the holder
     */
    public void onViewAttachedToWindow(ViewHolder holder) {
        // The cast selects the RecyclerView.ViewHolder overload above. Without it this method
        // would call itself.
        onViewAttachedToWindow((RecyclerView.ViewHolder) holder);
    }

    /**
     * Sets empty view.
     *
     * @param emptyView the empty view
     * @return the empty view
     */
    public MultiItemEmptyAdapter<T> setEmptyView(View emptyView) {
        // Only read on the next count or type query; no change is notified here.
        this.mEmptyView = emptyView;
        return this;
    }
}
