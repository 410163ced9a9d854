package com.dalviria.easyandroid.view.recyclerview.baseadapter.wrapper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.MultiItemTypeAdapter;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.ViewHolder;
import com.dalviria.easyandroid.view.swipyrefreshlayout.OnLoadListener;

import java.util.List;

/**
 * The type Multi item load more adapter.
 *
 * @param <T> the type parameter
 */
public class MultiItemLoadMoreAdapter<T> extends MultiItemTypeAdapter {
    /**
     * Instantiates a new Multi item load more adapter.
     *
     * @param context the context
     */
    public MultiItemLoadMoreAdapter(EasyActivity context) {
        super(context);
    }

    /**
     * Instantiates a new Multi item load more adapter.
     *
     * @param context the context
     * @param datas   the datas
     */
    public MultiItemLoadMoreAdapter(EasyActivity context, List datas) {
        super(context, datas);
    }

    /**
     * The constant ITEM_TYPE_LOAD_MORE.
     */
    public final static int ITEM_TYPE_LOAD_MORE = Integer.MAX_VALUE - 2;

    /**
     * While this is null, no load-more row is added and the listener is never called.
     */
    private View mLoadMoreView;
    private OnLoadListener mOnLoadMoreListener;


    @Override
    public int getItemCount() {
        // Adds one row at the end when a load-more view is set. For example, 10 data rows give 11
        // rows.
        return getRealItemCount() + (mLoadMoreView != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (isLoadMoreView(position)) {
            return ITEM_TYPE_LOAD_MORE;
        }

        return super.getItemViewType(position);
    }

    /**
     * Is load more view boolean.
     *
     * @param position the position
     * @return the boolean
     */
    public boolean isLoadMoreView(int position) {
        // True only for the last position, and only while a load-more view is set.
        return mLoadMoreView != null && position == getItemCount() - 1;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Reached only with a load-more view set, since this type is returned only then.
        if (viewType == ITEM_TYPE_LOAD_MORE) {
            return ViewHolder.createViewHolder(activity, mLoadMoreView);
        }

        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (isLoadMoreView(position)) {
            // 加载更多的视图被绑定时请求下一页
            if (mOnLoadMoreListener != null) {
                // Fires each time the last row is bound, not once per page, so the listener must
                // tolerate repeated calls.
                mOnLoadMoreListener.onLoad();
            }
            // The load-more view has no data to bind.
            return;
        }

        super.onBindViewHolder(holder, position);
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // In a grid the load-more row fills every span, and other rows keep the previous span
        // size.
        WrapperUtils.onAttachedToRecyclerView(recyclerView, new LoadMoreSpanSizeCallback(this));
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        // In a staggered grid the load-more view spans all columns.
        if (isLoadMoreView(position)) {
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
     * Sets load more view.
     *
     * @param loadMoreView the load more view
     * @return the load more view
     */
    public MultiItemLoadMoreAdapter<T> setLoadMoreView(View loadMoreView) {
        this.mLoadMoreView = loadMoreView;
        return this;
    }

    /**
     * Sets on load more listener.
     *
     * @param loadMoreListener the load more listener
     * @return the on load more listener
     */
    public MultiItemLoadMoreAdapter<T> setOnLoadMoreListener(OnLoadListener loadMoreListener) {
        mOnLoadMoreListener = loadMoreListener;

        return this;
    }

}
