package com.dalviria.easyandroid.view.viewpager;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;

import java.util.List;

/**
 * Overrides the counting methods and getItemPosition. The item storage is the same as in
 * EasyPagerAdapter.
 */
public abstract class SimplePagerAdapter<T> extends EasyPagerAdapter<T> {

    static {
        fixHelper.fixfunc(new int[]{800, 801, 802, 803, 804});
    }

    public SimplePagerAdapter(EasyActivity activity, int layoutRes) {
        // Null items go on to EasyPagerAdapter, which calls setItems(null).
        this(activity, layoutRes, null);
    }

    public SimplePagerAdapter(EasyActivity activity, int layoutRes, List<T> items) {
        super(activity, layoutRes, items);
    }

    @Override
    public native int getItemCount();

    @Override
    public native int getUniqueCount();

    @Override
    public native int getItemType(int position);

    @Override
    public native int getCount();

    /**
     * PagerAdapter asks this on notifyDataSetChanged to decide whether each page stays, moves or
     * is removed.
     */
    @Override
    public native int getItemPosition(Object object);
}
