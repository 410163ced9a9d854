/*
 * A Scroller that ignores the duration it is given and always scrolls for its own duration field,
 * 800 ms unless setDuration changes it. install puts a new instance into ViewPager's private
 * mScroller field by reflection, so every animated page change of that pager then takes this fixed
 * time.
 */
package com.dalviria.easyandroid.view.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import com.ali.fixHelper;

import java.lang.reflect.Field;

public class FixedScroller extends Scroller {

    /**
     * Milliseconds; both startScroll overloads read it, so a change affects only scrolls started
     * afterwards.
     */
    private int duration = 800;

    static {
        fixHelper.fixfunc(new int[]{752, 753, 754});
    }

    public FixedScroller(Context context) {
        super(context);
    }

    public FixedScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public FixedScroller(Context context, Interpolator interpolator, boolean flywheel) {
        super(context, interpolator, flywheel);
    }

    // Swaps the pager's private scroller by reflection; returns null if that fails
    public static FixedScroller install(ViewPager viewPager) {
        FixedScroller scroller;
        try {
            // The name must match a field of the ViewPager class in use; otherwise
            // getDeclaredField throws, and the catch below turns that into null.
            Field declaredField = ViewPager.class.getDeclaredField("mScroller");
            declaredField.setAccessible(true);
            scroller = new FixedScroller(viewPager.getContext());
            declaredField.set(viewPager, scroller);
        } catch (Exception e) {
            scroller = null;
        }
        return scroller;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // The four-argument call, which Scroller would time by its own default, is sent to the
        // fixed duration too.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    /**
     * The duration the pager asks for is replaced by the fixed one.
     */
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
