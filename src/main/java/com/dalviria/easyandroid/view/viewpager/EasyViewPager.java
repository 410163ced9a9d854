/*
 * Extends ViewPager with a flag that turns off touch paging, and with a FixedScroller swapped in
 * at construction so animated page changes run for the scroller's fixed duration. setScrollable
 * writes the flag that both touch methods read. The adapter accessors cast to and from
 * EasyPagerAdapter.
 */
package com.dalviria.easyandroid.view.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ali.fixHelper;
import com.dalviria.easyandroid.util.res.DensityUtil;

public class EasyViewPager extends ViewPager {

    private boolean scrollEnabled = true;

    static {
        fixHelper.fixfunc(new int[]{3073, 3074, 3075, 3076, 3077, 3078, 3079});
    }

    public EasyViewPager(Context context) {
        super(context);
        // -1 keeps the scroller's default duration.
        initScroller(-1);
    }

    public EasyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller(-1);
        // Only the XML constructor keeps five pages on each side alive and adds a 2 dp gap between
        // pages.
        setOffscreenPageLimit(5);
        setPageMargin(DensityUtil.dp2px(context, 2.0f));
    }

    /**
     * Installs a FixedScroller; a duration above 0 replaces its default.
     */
    public void initScroller(int duration) {
        FixedScroller scroller = FixedScroller.install(this);
        if (scroller != null && duration > 0) {
            scroller.setDuration(duration);
        }
    }

    /**
     * A pager that is not scrollable takes no touch: paging is then left to setCurrentItem.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return scrollEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return scrollEnabled && super.onTouchEvent(event);
    }

    public boolean isScrollable() {
        return scrollEnabled;
    }

    public void setScrollable(boolean scrollable) {
        scrollEnabled = scrollable;
    }

    public EasyPagerAdapter getEasyViewPagerAdapter() {
        // Throws ClassCastException if some other PagerAdapter was set through setAdapter.
        return (EasyPagerAdapter) getAdapter();
    }

    public void setEasyViewPagerAdapter(EasyPagerAdapter<?> adapter) {
        setAdapter(adapter);
    }

}
