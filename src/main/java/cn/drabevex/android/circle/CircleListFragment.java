/*
 * Shows a paged, pull-to-refresh list of circles under a title taken from its arguments.
 * onInitData shows loading and calls onRefresh, which asks CircleApi for page 1 with $2; load-more
 * calls onLoad, which asks for the next page with $3. Both callbacks end in onEventMainThread and
 * then the static showPage, tagged with REQUEST_REFRESH or REQUEST_LOAD. The request codes and
 * nextPage are also used by CircleGoodsChooseActivity and its callbacks.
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
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.EasyFragment;
import com.dalviria.easyandroid.bind.ViewFinder;
import com.dalviria.easyandroid.eventbus.ui.ListResult;
import com.dalviria.easyandroid.http.HttpRequestHelper;
import com.dalviria.easyandroid.view.loadinglayout.LoadingLayout;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.MultiItemTypeAdapter;
import com.dalviria.easyandroid.view.swiperefreshlayout.RefreshLayout;
import com.dalviria.easyandroid.view.swipyrefreshlayout.OnLoadListener;
import com.dalviria.easyandroid.view.titlebar.TitleBar;

public class CircleListFragment extends EasyFragment implements SwipeRefreshLayout.OnRefreshListener, OnLoadListener {

    private TitleBar mTitleBar;
    /**
     * Set in onCreate from the "title" argument; an empty value makes the title bar show
     * circle_list_title.
     */
    private String title;

    private RefreshLayout mRefreshLayout;
    /**
     * Package-private because CircleListFragment$1 calls showLoading on it for a retry.
     */
    LoadingLayout mLoadingLayout;
    /**
     * Package-private because CircleListFragment$4 scrolls it to the top when the title is tapped.
     */
    RecyclerView mRecyclerView;

    private CircleListAdapter mAdapter;

    // onEventMainThread's requestCode: which request a page answers
    static final int REQUEST_REFRESH = 1;
    /**
     * Any value other than REQUEST_REFRESH is treated as an append by showPage.
     */
    static final int REQUEST_LOAD = 2;

    static {
        // registers this class's native methods
        fixHelper.fixfunc(new int[]{12119, 12120, 12121, 12122, 12123, 12124, 12125, 12126});
    }

    public static CircleListFragment newInstance() {
        // Same as newInstance(""): the title bar falls back to circle_list_title.
        return newInstance("");
    }

    public static CircleListFragment newInstance(String title) {
        CircleListFragment fragment = new CircleListFragment();
        Bundle bundle = new Bundle();
        // A null title is stored as "", so the argument is never null when set through here.
        bundle.putString("title", TextUtils.isEmpty(title) ? "" : title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment created without arguments gets "" and therefore the default title.
        title = getArguments() == null ? "" : getArguments().getString("title");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.circle_fragment, container, false);
    }

    @SuppressLint("InflateParams")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTitleBar = ViewFinder.findViewById(view, R.id.titlebar);
        mLoadingLayout = ViewFinder.findViewById(view, R.id.loading_layout);
        mRefreshLayout = ViewFinder.findViewById(view, R.id.refresh_layout);
        mRecyclerView = ViewFinder.findViewById(view, R.id.swipe_target);

        // Runs after onCreate, so title already holds the argument.
        mTitleBar.setTitle(TextUtils.isEmpty(title) ? getString(R.string.circle_list_title) : title);
        mTitleBar.addLeftAction(new TitleBar.BackAction(activity));
        // A tap on the title text scrolls the list to its first row.
        mTitleBar.getTitleView().setOnClickListener(new CircleListFragment$4(this));
        // A retry from the error state shows loading and calls onRefresh again.
        mLoadingLayout.setOnRetryListener(new CircleListFragment$1(this));
        mRefreshLayout.setOnRefreshListener(this);
        // Registers this fragment as the load-more listener for the recycler view; its onLoad asks
        // for the next page.
        mRefreshLayout.setupLoadMore(mRecyclerView, this);

        mAdapter = new CircleListAdapter(activity);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onInitData() {
        super.onInitData();
        // The loading state covers the list until the first page comes.
        mLoadingLayout.showLoading();
        onRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRefresh() {
        // A refresh always asks for page 1, whatever is loaded, and the reply replaces the list.
        CircleApi.getCircleList(activity, 1).execute(new CircleListFragment$2(this, Circle.class));
    }

    /**
     * Asks for the page after the circles already shown.
     */
    @Override
    public void onLoad() {
        // The page number comes from the rows already held, so the adapter must contain only
        // server rows for the count to be right.
        CircleApi.getCircleList(activity, nextPage(activity, mAdapter)).execute(new CircleListFragment$3(this, Circle.class));
    }

    /**
     * A page of circles: REQUEST_REFRESH or REQUEST_LOAD.
     */
    public void onEventMainThread(final ListResult<Circle> result, final int requestCode) {
        // The boolean from showPage is not used here.
        showPage(activity, mLoadingLayout, mRefreshLayout, mAdapter, result, requestCode);
    }

    /**
     * The page after the rows the adapter holds (pages of HttpRequestHelper.getPageSize rows).
     */
    static int nextPage(EasyActivity activity, MultiItemTypeAdapter adapter) {
        // Integer division. With a page size of 20: 0 rows asks for page 1, 40 rows for page 3,
        // and 45 rows (a short last page) also for page 3.
        return adapter.getDataList().size() / HttpRequestHelper.getPageSize(activity) + 1;
    }

    /**
     * Shows a page of a circle list (RefreshLayout.showPage), an empty one as circle_list_empty. Returns whether
     * the page came.
     */
    static boolean showPage(EasyActivity activity, LoadingLayout loadingLayout, RefreshLayout refreshLayout,
                            MultiItemTypeAdapter adapter, ListResult<?> result, int requestCode) {
        // requestCode is folded into one boolean: REQUEST_REFRESH means replace, anything else
        // means append. The failure text comes from result.getDesc, and the rows from
        // result.getResult.
        return refreshLayout.showPage(activity, loadingLayout, adapter, result.isSuccess(), result.getDesc(),
                result.getResult(), requestCode == REQUEST_REFRESH, activity.getString(R.string.circle_list_empty));
    }
}
