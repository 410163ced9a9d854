/*
 * Extends BaseSwipeLoadLayout with a load listener, a content view and three flags (loadEnabled,
 * loadingMore and refreshEnabled), each starting false. Its setup and state-changing methods are
 * declared native. The static access methods let other classes in the package read loadEnabled and
 * loadingMore and write loadEnabled.
 */
package com.dalviria.easyandroid.view.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ali.fixHelper;
import com.dalviria.easyandroid.view.swipetoloadlayout.base.BaseSwipeLoadLayout;
import com.dalviria.easyandroid.view.swipetoloadlayout.base.OnLoadListener;

import java.util.List;

public class SwipeLoadLayout extends BaseSwipeLoadLayout {

    private View contentView;

    static {
        fixHelper.fixfunc(new int[]{8498, 8499, 8500, 8501, 8502, 8503, 8504, 8505, 8506});
    }

    static boolean access$4900(SwipeLoadLayout layout) {
        return layout.loadEnabled;
    }

    /**
     * Returns the value it stored, so a caller can use the write as an expression.
     */
    static boolean access$5000(SwipeLoadLayout layout, boolean value) {
        layout.loadEnabled = value;
        return value;
    }

    static boolean access$5100(SwipeLoadLayout layout) {
        return layout.loadingMore;
    }

    public SwipeLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeLoadLayout(Context context) {
        // Passes a null attribute set to the two-argument constructor.
        this(context, null);
    }

    private OnLoadListener loadListener;

    /**
     * 是否可以加载更多
     */
    private boolean loadEnabled = false;

    /**
     * 是否正在加载
     */
    private boolean loadingMore = false;

    public native void a(View headerView, View contentView, OnLoadListener loadListener);

    public native void a(View loadView, OnLoadListener loadListener);

    public native void setListDirection(List<?> list);

    public native void setLoading(boolean refreshing);

    @Override
    public native void setLoadingMore(boolean loadingMore);

    public native void setLoadEnabled(boolean enabled);

    public native boolean a();

    public native boolean b();

    @Override
    public native void setOnLoadListener(OnLoadListener loadListener);

    /**
     * Starts false, and the Java code shown here never sets it.
     */
    private boolean refreshEnabled = false;
}
