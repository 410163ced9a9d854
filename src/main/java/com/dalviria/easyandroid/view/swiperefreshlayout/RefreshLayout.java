package com.dalviria.easyandroid.view.swiperefreshlayout;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.R;
import com.dalviria.easyandroid.http.HttpRequestHelper;
import com.dalviria.easyandroid.view.loadinglayout.LoadingLayout;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.MultiItemTypeAdapter;
import com.dalviria.easyandroid.view.swipyrefreshlayout.OnLoadListener;

import java.util.List;

/**
 * SwipeRefreshLayout with a separate load-more state; loadEnabled, loadingMore and refreshEnabled
 * all start false.
 */
public class RefreshLayout extends SwipeRefreshLayout {

    OnLoadListener loadListener;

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

    public RefreshLayout(Context context, AttributeSet attrs) {
        // Both constructors pass through here, since the one-argument form delegates with null
        // attrs.
        super(context, attrs);
        init();
    }

    public RefreshLayout(Context context) {
        this(context, null);
        init();
    }

    /**
     * Init: the spinner takes the app's colours. Runs twice for the one-argument constructor, which
     * does no harm.
     */
    public void init() {
        setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimaryDark);
    }

    /**
     * Sets up load more: the listener is called when contentView (a RecyclerView or an
     * AbsListView) is scrolled to its end; an AppBarLayout headerView allows a pull to refresh
     * only while it is fully expanded.
     */
    public void setupLoadMore(View headerView, View contentView, OnLoadListener loadListener) {
        this.headerView = headerView;
        this.loadListener = loadListener;
        if (contentView instanceof RecyclerView) {
            ((RecyclerView) contentView).addOnScrollListener(new RefreshLayout$1(this));
        } else if (contentView instanceof AbsListView) {
            ((AbsListView) contentView).setOnScrollListener(new RefreshLayout$2(this));
        }
        if (headerView instanceof AppBarLayout) {
            ((AppBarLayout) headerView).addOnOffsetChangedListener(new RefreshLayout$3(this));
        }
    }

    public void setupLoadMore(View loadView, OnLoadListener loadListener) {
        setupLoadMore(null, loadView, loadListener);
    }

    /**
     * Load more stays on while the page just shown was full (a page holds
     * HttpRequestHelper.getPageSize rows).
     */
    public void setListDirection(List<?> list) {
        setLoadEnabled(list != null && list.size() >= HttpRequestHelper.getPageSize(getContext()));
    }

    /**
     * Whether load more is enabled.
     */
    public boolean isLoadEnabled() {
        return loadEnabled;
    }

    /**
     * Whether a load more is running.
     */
    public boolean isLoadingMore() {
        return loadingMore;
    }

    /**
     * Whether the header last allowed a pull to refresh.
     */
    public boolean isRefreshEnabled() {
        return refreshEnabled;
    }

    public void setLoadEnabled(boolean enabled) {
        loadEnabled = enabled;
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    public void setRefreshEnabled(boolean refreshEnabled) {
        this.refreshEnabled = refreshEnabled;
        setEnabled(refreshEnabled);
    }

    private boolean refreshEnabled = false;

    public void setLoading(boolean refreshing) {
        setRefreshing(refreshing);
    }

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

    /**
     * Shows the answer to a page request of the adapter's list: a failure shows its message (or the load error)
     * as the error state when a refresh finds no row shown, else as a toast; a success's rows replace those
     * shown (refresh) or follow them, load more stays on while pages come full, and no row at all shows
     * emptyText as the empty state (null: the empty list as content). Returns whether the answer was a success.
     */
    @SuppressWarnings("unchecked")
    public boolean showPage(EasyActivity activity, LoadingLayout loadingLayout, MultiItemTypeAdapter adapter,
                            boolean success, String message, List<?> rows, boolean refresh, String emptyText) {
        stopRefresh();
        setLoadingMore(false);
        if (!success) {
            message = TextUtils.isEmpty(message) ? activity.getString(R.string.tabs_load_error) : message;
            if (refresh && adapter.getDataList().isEmpty()) {
                loadingLayout.showError(message);
            } else {
                activity.showToast(message);
            }
            return false;
        }
        if (refresh) {
            adapter.getDataList().clear();
        }
        if (rows != null) {
            adapter.getDataList().addAll(rows);
        }
        adapter.notifyDataSetChanged();
        setListDirection(rows);
        if (emptyText != null && adapter.getDataList().isEmpty()) {
            loadingLayout.showEmpty(emptyText);
        } else {
            loadingLayout.showContent();
        }
        return true;
    }
}
