package com.dalviria.easyandroid.view.swipyrefreshlayout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.ali.fixHelper;
import com.dalviria.easyandroid.R;
import com.dalviria.easyandroid.http.HttpRequestHelper;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.wrapper.MultiItemHeaderFooterAdapter;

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
    boolean isBottom = true;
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

    /**
     * Shows the adapter and loads more when the list is scrolled to its end.
     */
    public void setAdapter(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerScrollListener(this));
    }

    /**
     * Also sets the listeners and, for an adapter that takes footers, the footer that shows while more loads.
     * The InflateParams suppression only quiets lint and has no effect at run time.
     */
    @SuppressLint("InflateParams")
    public void setAdapter(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter, OnRefreshListener listener, OnLoadListener loadListener) {
        mFooterView = LayoutInflater.from(getContext()).inflate(R.layout.easy_refresh_footer, null);
        if (adapter instanceof MultiItemHeaderFooterAdapter) {
            ((MultiItemHeaderFooterAdapter<?>) adapter).addFooterView(mFooterView);
        }
        setAdapter(recyclerView, adapter);
        setOnRefreshListener(listener);
        setOnLoadListener(loadListener);
        setLoading(false);
    }

    /**
     * After a page is shown: loading more stays on (BOTH) while the page was full (a page holds
     * HttpRequestHelper.getPageSize rows), else only a pull refreshes (TOP).
     */
    public void setListDirection(List<?> children) {
        boolean full = children != null && children.size() >= HttpRequestHelper.getPageSize(getContext());
        setDirection(full ? SwipyRefreshLayoutDirection.BOTH : SwipyRefreshLayoutDirection.TOP);
    }

    /**
     * Puts a page of rows into the adapter's rows: page 1 replaces them, a later page is appended (a
     * reply without a list adds none); then setListDirection. The caller tells its adapter that the
     * rows changed.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void addPage(List rows, int page, List<?> pageRows) {
        if (page <= 1) {
            rows.clear();
        }
        if (pageRows != null) {
            rows.addAll(pageRows);
        }
        setListDirection(pageRows);
    }

    public void setAdapter(ListView listView, ListAdapter adapter) {
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new ListScrollListener(this));
    }

    @SuppressLint("InflateParams")
    public void setAdapter(ListView listView, ListAdapter adapter, OnRefreshListener listener, OnLoadListener loadListener) {
        mFooterView = LayoutInflater.from(getContext()).inflate(R.layout.easy_refresh_footer, null);
        listView.addFooterView(mFooterView, null, false);
        setAdapter(listView, adapter);
        setOnRefreshListener(listener);
        setOnLoadListener(loadListener);
        setLoading(false);
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        mOnLoadListener = onLoadListener;
    }

    /**
     * Whether more is loading: the footer shows while it does.
     */
    public void setLoading(boolean loading) {
        isLoading = loading;
        if (mFooterView != null) {
            ((ViewGroup) mFooterView).getChildAt(0).setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The spinner takes the app's colours. A call with no arguments binds to this method, not to the inherited
     * varargs setColorSchemeResources, because Java prefers a non-varargs match.
     */
    public void setColorSchemeResources() {
        setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimaryDark);
    }

    /**
     * TOP: a pull refreshes; BOTTOM: the list's end loads more; BOTH: both.
     */
    public void setDirection(SwipyRefreshLayoutDirection direction) {
        this.direction = direction;
        setEnabled(direction != SwipyRefreshLayoutDirection.BOTTOM);
    }

    /**
     * Called by the scroll listeners: at the list's end, when loading more is on and neither a load nor a
     * refresh runs, a load starts.
     */
    void onScrolledTo(boolean bottom) {
        isBottom = bottom;
        if (bottom && !isLoading && !isRefreshing() && mOnLoadListener != null
                && (direction == SwipyRefreshLayoutDirection.BOTTOM || direction == SwipyRefreshLayoutDirection.BOTH)) {
            setLoading(true);
            mOnLoadListener.onLoad();
        }
    }

    /**
     * A drag that is more sideways than down is left to the child (a ViewPager) until the finger is lifted.
     * Returning true takes the rest of the gesture away from the child views.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                mIsVpDragger = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mIsVpDragger) {
                    return false;
                }
                float distanceX = Math.abs(ev.getX() - startX);
                if (distanceX > mTouchSlop && distanceX > Math.abs(ev.getY() - startY)) {
                    mIsVpDragger = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsVpDragger = false;
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
