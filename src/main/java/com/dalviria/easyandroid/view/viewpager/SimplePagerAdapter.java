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
    public int getItemCount() {
        return getItems().size();
    }

    /**
     * Every item counts, equal or not.
     */
    @Override
    public int getUniqueCount() {
        return getItems().size();
    }

    /**
     * All pages share the one layout.
     */
    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public int getCount() {
        return getItems().size();
    }

    /**
     * PagerAdapter asks this on notifyDataSetChanged to decide whether each page stays, moves or
     * is removed. Every page is removed and built again, so new items show at once.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
