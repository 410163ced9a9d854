/*
 * Shows one special's goods as a paged list. The first row is a head holding the banner and a row
 * of sort tabs, and a second tab row stays pinned at the top. onViewCreated builds the views;
 * onInitData shows loading and calls onRefresh, which fetches page 1; onLoad fetches the next
 * page. Both callbacks come back to onEventMainThread with a tag that picks replace or append.
 * Picking a tab in either row selects the same position in both, updates sortType and starts a
 * refresh.
 */
package cn.drabevex.dailycoupon.ui.special;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.drabevex.android.R;
import cn.drabevex.dailycoupon.ui.goods.GoodsListAdapter;
import cn.drabevex.dailycoupon.ui.goods.GoodsListFragment;

import com.ali.fixHelper;
import com.bumptech.glide.Glide;
import com.dalviria.easyandroid.EasyFragment;
import com.dalviria.easyandroid.bind.ViewFinder;
import com.dalviria.easyandroid.http.HttpRequestHelper;
import com.dalviria.easyandroid.view.loadinglayout.LoadingLayout;
import com.dalviria.easyandroid.view.squareview.SquareImageView;
import com.dalviria.easyandroid.view.swiperefreshlayout.RefreshLayout;
import com.dalviria.easyandroid.view.swipyrefreshlayout.OnLoadListener;
import com.dalviria.easyandroid.view.titlebar.TitleBar;

/**
 * InflateParams is suppressed for the head view, which onViewCreated inflates without a parent.
 */
@SuppressLint("InflateParams")
public class SpecialGoodsListFragment extends EasyFragment implements TabLayout.OnTabSelectedListener, SwipeRefreshLayout.OnRefreshListener, OnLoadListener {
    /**
     * headTabLayout, mRecyclerView and mTopTabLayout are package-visible because the scroll and
     * click listeners in this package read them.
     */
    TabLayout headTabLayout;
    RecyclerView mRecyclerView;
    private GoodsListAdapter mAdapter;
    private RefreshLayout mRefreshLayout;
    private LoadingLayout mLoadingLayout;
    private TitleBar mTitleBar;
    TabLayout mTopTabLayout;
    private SquareImageView bannerImageView;

    private String specialId;
    private String title;
    /**
     * Always goods_sort_types[selectPosition]; it is sent with every page request.
     */
    private String sortType;
    /**
     * Starts at 0, the first tab; tab position i sorts by goods_sort_types[i].
     */
    private int selectPosition;

    private String showBackAction;

    // onEventMainThread's tag: which request the result answers
    static final int REQUEST_REFRESH = 1;
    static final int REQUEST_LOAD = 2;

    static {
        fixHelper.fixfunc(new int[]{11503, 11504, 11505, 11506, 11507, 11508, 11509, 11510, 11511, 11512, 11513});
    }

    /**
     * Lets the numbered companion classes in this package read the private loading layout of a
     * given fragment.
     */
    static LoadingLayout getLoadingLayoutOf(SpecialGoodsListFragment fragment) {
        return fragment.mLoadingLayout;
    }

    public static SpecialGoodsListFragment newInstance(String title, String specialId) {
        // Defaults to "1", which adds the back action in onViewCreated.
        return newInstance(title, specialId, "1");
    }

    public static SpecialGoodsListFragment newInstance(String title, String specialId, String showBackAction) {
        SpecialGoodsListFragment fragment = new SpecialGoodsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", "" + title);
        // A null or empty specialId is stored as "", and a null or empty showBackAction as "1", so
        // onCreate reads non-null strings for both.
        bundle.putString("specialId", "" + (TextUtils.isEmpty(specialId) ? "" : specialId));
        bundle.putString("showBackAction", "" + (TextUtils.isEmpty(showBackAction) ? "1" : showBackAction));
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reads the arguments; the goods come first in the first sort tab's order.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        title = bundle.getString("title");
        specialId = bundle.getString("specialId");
        showBackAction = bundle.getString("showBackAction");
        // selectPosition still holds its default of 0 here.
        sortType = getResources().getStringArray(R.array.goods_sort_types)[selectPosition];
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.goods_list_fragment, container, false);
    }

    /**
     * Result of a refresh (REQUEST_REFRESH: the special's banner, and its name as title when none
     * was given; page 1 replaces the goods) or of a load (REQUEST_LOAD: its goods are appended).
     */
    public void onEventMainThread(SpecialApi.SpecialGoodsResult event, int tag) {
        // The title and banner change only when showGoodsPage reports true for a refresh that
        // carries a special; a load never touches them.
        boolean shown = GoodsListFragment.showGoodsPage(this, mAdapter, event.code, event.message, event.goods, tag == REQUEST_REFRESH);
        if (shown && tag == REQUEST_REFRESH && event.special != null) {
            if (TextUtils.isEmpty(title)) {
                mTitleBar.setTitle(event.special.getSpecialName());
            }
            bannerImageView.setVisibility(View.VISIBLE);
            Glide.with(activity).load(event.special.getBanner()).placeholder(R.drawable.image_default).into(bannerImageView);
        }
    }

    @Override
    public void onInitData() {
        super.onInitData();
        // The loading state shows until the refresh result comes back through onEventMainThread.
        mLoadingLayout.showLoading();
        onRefresh();
    }

    /**
     * Asks for the page after the goods already shown.
     */
    @Override
    public void onLoad() {
        // Integer division of the goods already shown by the page size: for example, 40 goods with
        // a page size of 20 gives 40 / 20 + 1 = page 3.
        int page = mAdapter.getDataList().size() / HttpRequestHelper.getPageSize(activity) + 1;
        SpecialApi.fetchSpecialGoodsList(activity, specialId, sortType, page).execute(new SpecialGoodsListFragment$4(this));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRefresh() {
        // A refresh always asks for page 1 with the current sortType.
        SpecialApi.fetchSpecialGoodsList(activity, specialId, sortType, 1).execute(new SpecialGoodsListFragment$3(this));
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * A sort tab of either row: both rows show it, and page 1 comes again in its sort.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Selecting the mirror tab in the other row fires this method again with the same
        // position; returning here stops that loop and a second refresh.
        if (tab.getPosition() == selectPosition) {
            return;
        }
        selectPosition = tab.getPosition();
        // Both rows are set to the new position so the pinned row and the head row agree.
        mTopTabLayout.getTabAt(selectPosition).select();
        headTabLayout.getTabAt(selectPosition).select();
        // sortType is set before startRefresh so that the new request uses it.
        sortType = getResources().getStringArray(R.array.goods_sort_types)[selectPosition];
        mRefreshLayout.startRefresh();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * The head (the special's banner, sort tabs) is the list's first row; a copy of the sort tabs
     * stays at the top once it scrolls away. The title bar goes back when showBackAction is "1".
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTitleBar = ViewFinder.findViewById(view, R.id.titlebar);
        mTitleBar.setTitle(title);
        // Comparing from the literal means a null showBackAction simply adds no back action.
        if ("1".equals(showBackAction)) {
            mTitleBar.addLeftAction(new TitleBar.BackAction(activity));
        }
        mTopTabLayout = ViewFinder.findViewById(view, R.id.goods_list_top_tabs);
        mLoadingLayout = ViewFinder.findViewById(view, R.id.loading_layout);
        mLoadingLayout.setOnRetryListener(new SpecialGoodsListFragment$5(this));
        mRefreshLayout = ViewFinder.findViewById(view, R.id.refresh_layout);
        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerView = ViewFinder.findViewById(view, R.id.swipe_target);
        // Load-more on the list calls onLoad on this fragment.
        mRefreshLayout.setupLoadMore(mRecyclerView, this);
        mRecyclerView.addOnScrollListener(new SpecialGoodsListFragment$1(this));
        view.findViewById(R.id.goods_list_to_top).setOnClickListener(new SpecialGoodsListFragment$2(this));
        mAdapter = new GoodsListAdapter(activity);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setAdapter(mAdapter);

        View headView = LayoutInflater.from(activity).inflate(R.layout.goods_list_head_layout, null);
        bannerImageView = ViewFinder.findViewById(headView, R.id.goods_list_head_banner);
        headTabLayout = ViewFinder.findViewById(headView, R.id.goods_list_head_tabs);
        // Both rows get the same tabs, the same selected position and this fragment as listener,
        // so either row leads to onTabSelected.
        GoodsListFragment.addSortTabs(mTopTabLayout, selectPosition, this);
        GoodsListFragment.addSortTabs(headTabLayout, selectPosition, this);
        // The head becomes adapter position 0, which the scroll listener looks up to decide which
        // tab row and to-top button to show.
        mAdapter.addHeaderView(headView);
    }

}
