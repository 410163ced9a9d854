package com.dalviria.easyandroid.view.swiperefreshlayout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;

import com.ali.fixHelper;
import com.dalviria.easyandroid.view.swipyrefreshlayout.OnLoadListener;

import java.util.List;

/**
 * SwipeRefreshLayout with a separate load-more state; loadEnabled, loadingMore and refreshEnabled
 * all start false.
 */
public class RefreshLayout extends SwipeRefreshLayout {

    private OnLoadListener loadListener;

    private OnRefreshListener refreshListener;

    /**
     * 是否可以加载更多
     */
    private boolean loadEnabled = false;

    /**
     * 是否正在加载
     */
    private boolean loadingMore = false;

    private View headerView;

    static {
        fixHelper.fixfunc(new int[]{3027, 3028, 3029, 3030, 3031, 3032, 3033, 3034, 3035, 3036, 3037});
    }

    /**
     * Static accessors that give other classes in this package read and write access to the
     * private loading flags.
     */
    static boolean access$4900(RefreshLayout layout) {
        return layout.loadEnabled;
    }

    /**
     * Returns the value just stored, so the write can sit inside an expression.
     */
    static boolean access$5000(RefreshLayout layout, boolean value) {
        layout.loadEnabled = value;
        return value;
    }

    static boolean access$5100(RefreshLayout layout) {
        return layout.loadingMore;
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        // Both constructors pass through here, since the one-argument form delegates with null
        // attrs.
        super(context, attrs);
        a();
    }

    public RefreshLayout(Context context) {
        this(context, null);
        a();
    }

    public native void a();

    public native void a(View headerView, View contentView, OnLoadListener loadListener);

    public native void a(View loadView, OnLoadListener loadListener);

    public native void setListDirection(List<?> list);

    public native boolean b();

    public native boolean c();

    public native boolean d();

    public native void setLoadEnabled(boolean enabled);

    public native void setLoadingMore(boolean loadingMore);

    public native void setRefreshEnabled(boolean refreshEnabled);

    private boolean refreshEnabled = false;

    public native void setLoading(boolean refreshing);

    /**
     * Keeps the listener so startRefresh can call it; SwipeRefreshLayout calls it only on a pull.
     */
    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        super.setOnRefreshListener(listener);
        refreshListener = listener;
    }

    /**
     * Shows the spinner and runs the refresh listener, as a pull by the user would.
     */
    public void startRefresh() {
        setRefreshing(true);
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    public void stopRefresh() {
        setRefreshing(false);
    }
}
