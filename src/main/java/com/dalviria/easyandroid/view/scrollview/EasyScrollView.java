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
        // Runs once when the class is initialized, so it finishes before any constructor or native
        // method here can run.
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
     * No Java statement in this class reads or writes this field.
     */
    private OnScrollChangedListener scrollChangedListener;

    public native void setOnScrollChangedListener(OnScrollChangedListener scrollChangedListener);

    @Override
    protected native void onScrollChanged(int l, int t, int oldl, int oldt);

    /**
     * l and t are the new scroll origins; oldl and oldt are the previous ones.
     */
    public interface OnScrollChangedListener {
        void onScrollChanged(EasyScrollView scrollView, int l, int t, int oldl, int oldt);
    }
}
