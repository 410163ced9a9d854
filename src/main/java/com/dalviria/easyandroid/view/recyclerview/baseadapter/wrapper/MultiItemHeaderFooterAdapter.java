package com.dalviria.easyandroid.view.recyclerview.baseadapter.wrapper;

import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.MultiItemTypeAdapter;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.ViewHolder;

import java.util.List;

/**
 * The type Multi item header footer adapter.
 *
 * @param <T> the type parameter
 */
public class MultiItemHeaderFooterAdapter<T> extends MultiItemTypeAdapter {
    /**
     * Instantiates a new Multi item header footer adapter.
     *
     * @param context the context
     */
    public MultiItemHeaderFooterAdapter(EasyActivity context) {
        super(context);
    }

    /**
     * Instantiates a new Multi item header footer adapter.
     *
     * @param context the context
     * @param datas   the datas
     */
    public MultiItemHeaderFooterAdapter(EasyActivity context, List datas) {
        super(context, datas);
    }


    /**
     * Header view types are the view's hash code plus 100000 and footers plus 200000. For example,
     * a hash code of 42 gives header type 100042.
     */
    private static final int BASE_ITEM_TYPE_HEADER = 100000;
    private static final int BASE_ITEM_TYPE_FOOTER = 200000;

    /**
     * Keyed by view type. SparseArrayCompat keeps keys sorted, so headers and footers appear in
     * key order, not in the order they were added.
     */
    private SparseArrayCompat<HeaderFooterItemViewDelegate> mHeaderViewDelegates = new SparseArrayCompat<>();
    private SparseArrayCompat<HeaderFooterItemViewDelegate> mFooterViewDelegates = new SparseArrayCompat<>();


    /**
     * The interface Header footer item view delegate.
     */
    public interface HeaderFooterItemViewDelegate {
        /**
         * Gets item view.
         *
         * @return the item view
         */
        View getItemView();

        /**
         * Convert.
         *
         * @param holder   the holder
         * @param position the position
         */
        void convert(ViewHolder holder, int position);
    }

    /**
     * Add header view.
     *
     * @param view the view
     */
    public void addHeaderView(View view) {
        // Wraps a plain View in a delegate whose convert does nothing.
        addHeaderView(new HeaderViewDelegate(this, view));
    }

    /**
     * Add header view.
     *
     * @param delegate the delegate
     */
    public void addHeaderView(HeaderFooterItemViewDelegate delegate) {
        // 通过view的hashCode来获取key
        int key = delegate.getItemView().hashCode() + BASE_ITEM_TYPE_HEADER;

        // Adding the same view again gives the same key and is ignored.
        int position = mHeaderViewDelegates.indexOfKey(key);

        if (position < 0) {

            mHeaderViewDelegates.put(key, delegate);
        }
    }

    /**
     * Add footer view.
     *
     * @param view the view
     */
    public void addFooterView(View view) {
        addFooterView(new FooterViewDelegate(this, view));
    }

    /**
     * Add footer view.
     *
     * @param delegate the delegate
     */
    public void addFooterView(HeaderFooterItemViewDelegate delegate) {
        // Footer keys use the view's hash code plus 200000.
        int key = delegate.getItemView().hashCode() + BASE_ITEM_TYPE_FOOTER;

        int position = mFooterViewDelegates.indexOfKey(key);
        // A view already added as a footer is not added twice.
        if (position < 0) {
            mFooterViewDelegates.put(key, delegate);
        }
    }

    /**
     * Is header view pos boolean.
     *
     * @param position the position
     * @return the boolean
     */
    public boolean isHeaderViewPos(int position) {
        // Headers occupy positions 0 to getHeadersCount() - 1.
        return position < getHeadersCount();
    }

    /**
     * Is footer view pos boolean.
     *
     * @param position the position
     * @return the boolean
     */
    public boolean isFooterViewPos(int position) {
        // Example: 2 headers, 5 data rows and 1 footer give 8 rows. Position 7 is the footer and
        // positions 2 to 6 are data.
        return position >= getHeadersCount() + getRealItemCount();
    }

    /**
     * Gets headers count.
     *
     * @return the headers count
     */
    public int getHeadersCount() {
        return mHeaderViewDelegates.size();
    }

    /**
     * Gets footers count.
     *
     * @return the footers count
     */
    public int getFootersCount() {
        return mFooterViewDelegates.size();
    }

    /**
     * Has header view boolean.
     *
     * @return the boolean
     */
    public boolean hasHeaderView() {
        return getHeadersCount() > 0;
    }

    /**
     * Has footer view boolean.
     *
     * @return the boolean
     */
    public boolean hasFooterView() {

        return getFootersCount() > 0;
    }

    @Override
    public int getItemCount() {
        return getRealItemCount() + getHeadersCount() + getFootersCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderViewPos(position)) {
            // A header's view type is its key, taken by position from the sorted keys.
            return mHeaderViewDelegates.keyAt(position);
        } else if (isFooterViewPos(position)) {
            // Index among footers. In the example above, position 7 gives 7 - 2 - 5 = 0.
            int pos = position - getHeadersCount() - getRealItemCount();
            return mFooterViewDelegates.keyAt(pos);
        }
        return super.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = null;
        HeaderFooterItemViewDelegate delegate = null;
        // A viewType missing from the header map is looked up among footers. If neither holds it,
        // the parent creates the holder.
        int index = mHeaderViewDelegates.indexOfKey(viewType);
        delegate = index >= 0 ? mHeaderViewDelegates.get(viewType) : mFooterViewDelegates.get(viewType);

        if (delegate != null) {
            // Wraps the stored View itself rather than inflating a new one.
            holder = ViewHolder.createViewHolder(activity, delegate.getItemView());
        } else {
            holder = super.onCreateViewHolder(parent, viewType);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Header and footer views are prepared by the caller and are never bound here.
        if (isHeaderViewPos(position) || isFooterViewPos(position)) {
            return;
        }
        super.onBindViewHolder(holder, position);
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Keeps header and footer rows full width in a grid.
        WrapperUtils.onAttachedToRecyclerView(recyclerView, new HeaderFooterSpanSizeCallback(this));
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        // 如果是头部或底部视图,设置占满整个span
        if (isHeaderViewPos(position) || isFooterViewPos(position)) {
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


}
