/*
 * Lists the logged-in user's posts with pull-to-refresh and load-more. onInitData shows the
 * loading state and calls onRefresh, which asks CircleApi for page 1. onLoad asks for the page
 * that CircleListFragment.nextPage works out from the adapter. Both replies come back through
 * callback classes to onEventMainThread, tagged REQUEST_REFRESH or REQUEST_LOAD, and
 * CircleListFragment.showPage updates the views. onViewCreated must run before onInitData, because
 * the other methods use the views and adapter it sets.
 */
package cn.drabevex.android.circle;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.drabevex.android.R;
import cn.drabevex.android.user.UserBaseUtils;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyFragment;
import com.dalviria.easyandroid.bind.ViewFinder;
import com.dalviria.easyandroid.eventbus.ui.ListResult;
import com.dalviria.easyandroid.view.loadinglayout.LoadingLayout;
import com.dalviria.easyandroid.view.swiperefreshlayout.RefreshLayout;
import com.dalviria.easyandroid.view.swipyrefreshlayout.OnLoadListener;

/**
 * The logged-in user's posts, page by page. It implements both pull-to-refresh and load-more
 * listeners.
 */
public class CircleUserPostListFragment extends EasyFragment implements SwipeRefreshLayout.OnRefreshListener, OnLoadListener {

    private RefreshLayout mRefreshLayout;
    /**
     * This field is package-private so the retry and login listeners can show the loading state on
     * it.
     */
    LoadingLayout mLoadingLayout;
    private RecyclerView mRecyclerView;
    private PostListAdapter mAdapter;

    static {
        fixHelper.fixfunc(new int[]{12009, 12010, 12011, 12012, 12013, 12014, 12015});
    }

    public CircleUserPostListFragment() {
    }

    public static CircleUserPostListFragment newInstance() {
        return new CircleUserPostListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.circle_user_list_fragment, container, false);
    }

    @Override
    @SuppressLint("InflateParams")
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mLoadingLayout = ViewFinder.findViewById(view, R.id.loading_layout);
        mRefreshLayout = ViewFinder.findViewById(view, R.id.refresh_layout);
        mRecyclerView = ViewFinder.findViewById(view, R.id.swipe_target);
        // A retry shows loading and refreshes. The login-first state later replaces this listener
        // with one that checks for a logged-in user first.
        mLoadingLayout.setOnRetryListener(new CircleUserPostListFragment$1(this));
        mRefreshLayout.setOnRefreshListener(this);
        // setupLoadMore registers this fragment's onLoad against the recycler view.
        mRefreshLayout.setupLoadMore(mRecyclerView, this);

        mAdapter = new PostListAdapter(activity);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onInitData() {
        super.onInitData();
        mLoadingLayout.showLoading();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // A refresh always requests page 1, and its callback marks the reply REQUEST_REFRESH.
        CircleApi.getUserPostList(activity, 1).execute(new CircleUserPostListFragment$2(this, CirclePost.class));
    }

    /**
     * Asks for the page after the posts already shown.
     */
    @Override
    public void onLoad() {
        // The page number comes from CircleListFragment.nextPage applied to the adapter's current
        // contents.
        CircleApi.getUserPostList(activity, CircleListFragment.nextPage(activity, mAdapter))
                .execute(new CircleUserPostListFragment$3(this, CirclePost.class));
    }

    /**
     * A page of the user's posts: CircleListFragment.REQUEST_REFRESH or REQUEST_LOAD. With nobody
     * logged in, the error state asks to log in and its tap opens the login screen.
     */
    public void onEventMainThread(ListResult<CirclePost> event, int code) {
        // The login prompt is shown, with its own retry listener, only when showPage returns false
        // and no current user is found.
        if (!CircleListFragment.showPage(activity, mLoadingLayout, mRefreshLayout, mAdapter, event, code)
                && UserBaseUtils.getCurUser(activity, false) == null) {
            mLoadingLayout.showError(getString(R.string.tips_login_first));
            mLoadingLayout.setOnRetryListener(new CircleUserPostListFragment$4(this));
        }
    }

}
