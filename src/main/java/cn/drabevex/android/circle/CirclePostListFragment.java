/*
 * Lists the posts of one circle page by page. newInstance stores title and circleId as arguments,
 * onCreate reads them back, and onViewCreated wires the title bar, the loading layout, the refresh
 * layout and the adapter. onInitData shows loading and calls onRefresh for page 1. Pull-to-refresh
 * and load-more go through onRefresh and onLoad, and both callbacks pass their page to
 * onEventMainThread, which leaves the rendering to CircleListFragment.showPage. The fields read in
 * onRefresh and onLoad are set in onCreate and onViewCreated, so the requests need those to have
 * run.
 */
package cn.drabevex.android.circle;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.drabevex.android.R;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyFragment;
import com.dalviria.easyandroid.bind.ViewFinder;
import com.dalviria.easyandroid.eventbus.ui.ListResult;
import com.dalviria.easyandroid.view.loadinglayout.LoadingLayout;
import com.dalviria.easyandroid.view.swiperefreshlayout.RefreshLayout;
import com.dalviria.easyandroid.view.swipyrefreshlayout.OnLoadListener;
import com.dalviria.easyandroid.view.titlebar.TitleBar;

public class CirclePostListFragment extends EasyFragment implements SwipeRefreshLayout.OnRefreshListener, OnLoadListener {
    private String title;
    private String circleId;

    /* 控件 **/
    private TitleBar mTitleBar;
    LoadingLayout mLoadingLayout;
    RecyclerView mRecyclerView;
    private RefreshLayout mRefreshLayout;
    private PostListAdapter mAdapter;

    static {
        fixHelper.fixfunc(new int[]{5412, 5413, 5414, 5415, 5416, 5417, 5418, 5419});
    }

    public CirclePostListFragment() {
    }

    public static CirclePostListFragment newInstance(String title, String circleId) {
        CirclePostListFragment fragment = new CirclePostListFragment();
        Bundle args = new Bundle();
        // Null or empty values are stored as "", so after onCreate, circleId is never null for a
        // fragment made by newInstance.
        args.putString("title", TextUtils.isEmpty(title) ? "" : title);
        args.putString("circleId", TextUtils.isEmpty(circleId) ? "" : circleId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, title and circleId stay null and the requests carry a null circleId.
        if (getArguments() != null) {
            title = getArguments().getString("title");
            circleId = getArguments().getString("circleId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager adds it to container.
        return inflater.inflate(R.layout.circle_fragment, container, false);
    }

    @Override
    @SuppressLint("InflateParams")
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTitleBar = ViewFinder.findViewById(view, R.id.titlebar);
        mLoadingLayout = ViewFinder.findViewById(view, R.id.loading_layout);
        mRefreshLayout = ViewFinder.findViewById(view, R.id.refresh_layout);
        mRecyclerView = ViewFinder.findViewById(view, R.id.swipe_target);

        mTitleBar.setTitle(title);
        mTitleBar.addLeftAction(new TitleBar.BackAction(activity));
        mTitleBar.getTitleView().setOnClickListener(new CirclePostListFragment$4(this));
        mLoadingLayout.setOnRetryListener(new CirclePostListFragment$1(this));
        mRefreshLayout.setOnRefreshListener(this);
        // This fragment is both the pull-to-refresh listener and the load-more listener.
        mRefreshLayout.setupLoadMore(mRecyclerView, this);

        mAdapter = new PostListAdapter(activity);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onInitData() {
        super.onInitData();
        // Loading stays until the first page comes back to onEventMainThread.
        mLoadingLayout.showLoading();
        onRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRefresh() {
        // Page 1 of circleId. CirclePostListFragment$2 tags the reply REQUEST_REFRESH.
        CircleApi.getPostList(activity, circleId, 1).execute(new CirclePostListFragment$2(this, CirclePost.class));
    }

    /**
     * Asks for the page after the posts already shown.
     */
    @Override
    public void onLoad() {
        // The page number comes from CircleListFragment.nextPage given the adapter.
        // CirclePostListFragment$3 tags the reply REQUEST_LOAD.
        CircleApi.getPostList(activity, circleId, CircleListFragment.nextPage(activity, mAdapter))
                .execute(new CirclePostListFragment$3(this, CirclePost.class));
    }

    /**
     * A page of the circle's posts: CircleListFragment.REQUEST_REFRESH or REQUEST_LOAD.
     */
    public void onEventMainThread(ListResult<CirclePost> event, int id) {
        // showPage receives the adapter and the request id, so it is showPage that tells a refresh
        // from a load.
        CircleListFragment.showPage(activity, mLoadingLayout, mRefreshLayout, mAdapter, event, id);
    }
}
