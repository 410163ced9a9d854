/*
 * Adapts a list to a ListView through one row layout: getView fetches or builds a row holder and
 * passes it, the item and its position to the subclass's convert.
 */
package com.dalviria.easyandroid.view.listview.baseadapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List-backed ListView/GridView adapter of one row layout; subclasses bind each row in convert.
 */
public abstract class ListCommonAdapter<T> extends BaseAdapter {

    private final int mLayoutId;
    /**
     * getDataList returns this same list, so callers change the rows by editing it and then
     * calling notifyDataSetChanged.
     */
    protected List<T> mDatas = new ArrayList<>();

    public ListCommonAdapter(int layoutId) {
        mLayoutId = layoutId;
    }

    public abstract void convert(ListViewHolder holder, T item, int position);

    public List<T> getDataList() {
        return mDatas;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row brings back its own holder, so convert must set every view it uses.
        ListViewHolder holder = ListViewHolder.get(convertView, parent, mLayoutId);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }
}
