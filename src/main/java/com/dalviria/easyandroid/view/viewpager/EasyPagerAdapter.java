package com.dalviria.easyandroid.view.viewpager;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Items are kept in a list and also in a HashSet. The set compares by equals and hashCode, so
 * equal items are held there only once.
 */
public abstract class EasyPagerAdapter<T> extends PagerAdapter {

    /**
     * Protected so subclasses can use the activity, for example in bindItem.
     */
    protected EasyActivity activity;
    private LayoutInflater inflater;
    private List<T> items;
    private Set<T> uniqueItems;
    private int layoutRes;

    static {
        fixHelper.fixfunc(new int[]{2411, 2412, 2413, 2414, 2415, 2416, 2417, 2418, 2419, 2420, 2421, 2422, 2423, 2424,
                2425, 2426, 2427});
    }

    /**
     * Passes null items, so setItems receives null on this path.
     */
    public EasyPagerAdapter(EasyActivity activity, int layoutRes) {
        this(activity, layoutRes, null);
    }

    public EasyPagerAdapter(EasyActivity activity, int layoutRes, List<T> items) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.layoutRes = layoutRes;
        // Both collections are created before setItems runs, so setItems always finds them in
        // place.
        this.items = new ArrayList<>();
        uniqueItems = new HashSet<>();
        setItems(items);
    }

    /**
     * Subclasses fill the page view for the item at the given position.
     */
    public abstract void bindItem(View view, T item, int position);

    public void clear() {
        items.clear();
        uniqueItems.clear();
        notifyDataSetChanged();
    }

    /**
     * Null leaves the adapter empty.
     */
    public void setItems(List<T> items) {
        this.items.clear();
        uniqueItems.clear();
        if (items != null) {
            this.items.addAll(items);
            uniqueItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void insertItems(List<T> items, int startInsertedIndex) {
        this.items.addAll(startInsertedIndex, items);
        uniqueItems.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Replaces items from a starting index
     */
    public void replaceItems(List<T> replacement, int startIndex) {
        for (int i = 0; i < replacement.size(); i++) {
            if (startIndex + i < items.size()) {
                items.set(startIndex + i, replacement.get(i));
            } else {
                items.add(replacement.get(i));
            }
        }
        // The replaced items may be gone from the list, so the set is built anew.
        uniqueItems.clear();
        uniqueItems.addAll(items);
        notifyDataSetChanged();
    }

    public void addItem(T item) {
        items.add(item);
        uniqueItems.add(item);
        notifyDataSetChanged();
    }

    public void addItems(List<T> items) {
        this.items.addAll(items);
        uniqueItems.addAll(items);
        notifyDataSetChanged();
    }

    public void insertItem(int position, T item) {
        items.add(position, item);
        uniqueItems.add(item);
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public List<T> getItems() {
        return items;
    }

    public int getItemCount() {
        return items.size();
    }

    /**
     * Number of distinct items (equal items count once).
     */
    public int getUniqueCount() {
        return uniqueItems.size();
    }

    /**
     * Each page is its own view type here, so createItemView may build a different view per page.
     */
    public int getItemType(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return getItemCount();
    }

    /**
     * The page view is created for the position's type, bound to its item and added to the pager;
     * the view itself is the page's key.
     */
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = createItemView(container, getItemType(position));
        bindItem(view, getItem(position), position);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Inflates layoutRes for every type; subclasses with several layouts override it.
     */
    public View createItemView(ViewGroup parent, int viewType) {
        return inflater.inflate(layoutRes, parent, false);
    }

}
