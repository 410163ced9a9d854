/*
 * A ScrollView that passes each change of its scroll position to one listener, after the base
 * class has handled it, together with the view itself.
 */
package com.dalviria.easyandroid.view.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.ali.fixHelper;

/**
 * ScrollView that reports scroll changes to a listener.
 */

public class EasyScrollView extends ScrollView {
    static {
        fixHelper.fixfunc(new int[]{2306, 2307, 2308, 2309, 2310, 2311});
    }

    public EasyScrollView(Context context) {
        super(context);
    }

    public EasyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EasyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EasyScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Holds at most one listener; a later set replaces it, and null stops the reports.
     */
    private OnScrollChangedListener scrollChangedListener;

    public void setOnScrollChangedListener(OnScrollChangedListener scrollChangedListener) {
        this.scrollChangedListener = scrollChangedListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The base class handles the change before the listener is told of it.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangedListener != null) {
            scrollChangedListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    public interface OnScrollChangedListener {
        /**
         * l and t are the new horizontal and vertical scroll offsets, oldl and oldt the previous
         * ones; t=120 with oldt=100 is a 20-pixel scroll down.
         */
        void onScrollChanged(EasyScrollView scrollView, int l, int t, int oldl, int oldt);
    }
}
