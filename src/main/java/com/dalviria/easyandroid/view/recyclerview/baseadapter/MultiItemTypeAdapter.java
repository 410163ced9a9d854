package com.dalviria.easyandroid.view.recyclerview.baseadapter;

import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.base.ItemViewDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * List-backed RecyclerView adapter whose rows are made by ItemViewDelegates: each item takes the
 * first delegate that claims it, and its view type is that delegate's index. Rows before the data
 * (getHeadersCount) are skipped when positions are mapped to items.
 */
public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected EasyActivity activity;
    protected List<T> mAllDatas;
    private SparseArrayCompat<ItemViewDelegate<T>> mItemViewDelegates = new SparseArrayCompat<>();

    public MultiItemTypeAdapter(EasyActivity activity) {
        this(activity, new ArrayList<T>());
    }

    public MultiItemTypeAdapter(EasyActivity activity, List<T> datas) {
        this.activity = activity;
        this.mAllDatas = datas;
    }

    public MultiItemTypeAdapter<T> addItemViewDelegate(ItemViewDelegate<T> delegate) {
        mItemViewDelegates.put(mItemViewDelegates.size(), delegate);
        return this;
    }

    public List<T> getDataList() {
        return mAllDatas;
    }

    public T getItem(int position) {
        return mAllDatas.get(position);
    }

    /**
     * Number of rows shown before the data; subclasses that add headers override it.
     */
    public int getHeadersCount() {
        return 0;
    }

    public int getRealItemCount() {
        return mAllDatas == null ? 0 : mAllDatas.size();
    }

    @Override
    public int getItemCount() {
        return getRealItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        int dataPosition = position - getHeadersCount();
        T item = getItem(dataPosition);
        for (int i = 0; i < mItemViewDelegates.size(); i++) {
            if (mItemViewDelegates.valueAt(i).isForViewType(item, dataPosition)) {
                return mItemViewDelegates.keyAt(i);
            }
        }
        throw new IllegalArgumentException("No ItemViewDelegate matches the item at position " + dataPosition);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewDelegate<T> delegate = mItemViewDelegates.get(viewType);
        return ViewHolder.createViewHolder(activity, parent, delegate.getItemViewLayoutId());
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int dataPosition = position - getHeadersCount();
        mItemViewDelegates.get(holder.getItemViewType()).convert(holder, getItem(dataPosition), dataPosition);
    }
}
