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

    public native void clear();

    public native void setItems(List<T> items);

    public native void insertItems(List<T> items, int startInsertedIndex);

    /**
     * Replaces items from a starting index
     */
    public native void replaceItems(List<T> replacement, int startIndex);

    public native void addItem(T item);

    public native void addItems(List<T> items);

    public native void insertItem(int position, T item);

    public native T getItem(int position);

    public native List<T> getItems();

    public native int getItemCount();

    public native int getUniqueCount();

    public native int getItemType(int position);

    @Override
    public native int getCount();

    @Override
    public native Object instantiateItem(ViewGroup container, final int position);

    @Override
    public native boolean isViewFromObject(View view, Object object);

    @Override
    public native void destroyItem(ViewGroup container, int position, Object object);

    public native View createItemView(ViewGroup parent, int viewType);

}
