package cn.drabevex.android.circle;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyFragment;
import com.dalviria.easyandroid.eventbus.ui.ListResult;
import com.dalviria.easyandroid.view.loadinglayout.LoadingLayout;
import com.dalviria.easyandroid.view.swiperefreshlayout.RefreshLayout;
import com.dalviria.easyandroid.view.swipyrefreshlayout.OnLoadListener;

/**
 * Fragment listing posts. It implements both pull-to-refresh and load-more listeners, and all its
 * lifecycle and loading methods are native.
 */
public class CircleUserPostListFragment extends EasyFragment implements SwipeRefreshLayout.OnRefreshListener, OnLoadListener {

    private RefreshLayout mRefreshLayout;
    private LoadingLayout mLoadingLayout;
    private RecyclerView mRecyclerView;
    private PostListAdapter mAdapter;

    // binds the native methods below to their implementations
    static {
        fixHelper.fixfunc(new int[]{12009, 12010, 12011, 12012, 12013, 12014, 12015});
    }

    public CircleUserPostListFragment() {
    }

    /**
     * Static getter giving same-package code the private mLoadingLayout. It reads the field at
     * call time, so it is null before the view is set up.
     */
    static LoadingLayout access$000(CircleUserPostListFragment fragment) {
        return fragment.mLoadingLayout;
    }

    /**
     * Static getter for the private mAdapter, with the same timing caveat as the loading-layout
     * getter.
     */
    static PostListAdapter access$100(CircleUserPostListFragment fragment) {
        return fragment.mAdapter;
    }

    /**
     * Builds the fragment with no arguments Bundle, so nothing is passed in at creation.
     */
    public static CircleUserPostListFragment newInstance() {
        CircleUserPostListFragment f = new CircleUserPostListFragment();
        return f;
    }

    @Override
    public native View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    @SuppressLint("InflateParams")
    public native void onViewCreated(View view, @Nullable Bundle savedInstanceState);

    @Override
    public native void onPause();

    @Override
    public native void onInitData();

    @Override
    public native void onRefresh();

    @Override
    public native void onLoad();

    /**
     * Receives one page of CirclePost results plus an int code.
     */
    public native void onEventMainThread(ListResult<CirclePost> event, int code);

}
