package com.dalviria.easyandroid.view.swipyrefreshlayout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.ali.fixHelper;

import java.util.List;

/**
 * List refresh layout.
 */
@SuppressWarnings("unused")
public class RefreshLayout extends SwipeRefreshLayout {

    private OnLoadListener mOnLoadListener;
    /**
     * Starts not loading, with the list treated as being at its bottom.
     */
    private boolean isLoading = false;
    private boolean isBottom = true;
    private float startY;
    private float startX;
    private boolean mIsVpDragger;
    private View mFooterView;
    /**
     * No Java statement in this class assigns this field, so it keeps its default of 0.
     */
    private int mTouchSlop;
    private SwipyRefreshLayoutDirection direction;

    static {
        fixHelper.fixfunc(new int[]{7144, 7145, 7146, 7147, 7148, 7149, 7150, 7151, 7152, 7153, 7154, 7155});
    }

    public RefreshLayout(Context context) {
        super(context);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public native void setAdapter(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter);

    /**
     * The InflateParams suppression only quiets lint and has no effect at run time.
     */
    @SuppressLint("InflateParams")
    public native void setAdapter(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter, OnRefreshListener listener, OnLoadListener loadListener);

    public native void setListDirection(List<?> children);

    public native void setAdapter(ListView listView, ListAdapter adapter);

    @SuppressLint("InflateParams")
    public native void setAdapter(ListView listView, ListAdapter adapter, OnRefreshListener listener, OnLoadListener loadListener);

    public native void setOnLoadListener(OnLoadListener onLoadListener);

    public native void setLoading(boolean loading);

    /**
     * A call with no arguments binds to this method, not to the inherited varargs
     * setColorSchemeResources, because Java prefers a non-varargs match.
     */
    public native void setColorSchemeResources();

    public native void setDirection(SwipyRefreshLayoutDirection direction);

    /**
     * Returning true takes the rest of the gesture away from the child views.
     */
    @Override
    public native boolean onInterceptTouchEvent(MotionEvent ev);
}
