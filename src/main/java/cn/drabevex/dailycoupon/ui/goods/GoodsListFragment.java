package cn.drabevex.dailycoupon.ui.goods;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import android.widget.TextView;

import cn.drabevex.android.R;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.EasyFragment;
import com.dalviria.easyandroid.bind.ViewFinder;
import com.dalviria.easyandroid.http.HttpRequestHelper;
import com.dalviria.easyandroid.view.loadinglayout.LoadingLayout;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.ViewHolder;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.wrapper.CommonHeaderFooterAdapter;
import com.dalviria.easyandroid.view.squareview.SquareImageView;
import com.dalviria.easyandroid.view.swiperefreshlayout.RefreshLayout;
import com.dalviria.easyandroid.view.titlebar.TitleBar;

import java.util.Arrays;
import java.util.List;

/**
 * 通用商品列表显示业务类
 */
public class GoodsListFragment extends EasyFragment implements TabLayout.OnTabSelectedListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, com.dalviria.easyandroid.view.swipyrefreshlayout.OnLoadListener {
    private GoodsListAdapter mAdapter;

    private LoadingLayout mLoadingLayout;
    RefreshLayout mRefreshLayout;
    RecyclerView mRecyclerView;
    private RecyclerView categoryRecyclerView;
    private CategoryAdapter categoryAdapter;
    /**
     * Package-private, like the refresh layout and the list, so classes in this package read them
     * without an accessor.
     */
    TabLayout mTopTabLayout;
    TabLayout headTabLayout;
    private TitleBar mTitleBar;

    private String activeSortType = "jrsx";
    private String title;
    private String sortType;
    String categoryId;
    private String searchInfo;
    private String searchLayoutMode;
    private int selectPosition;
    private SquareImageView bannerImageView;

    // onEventMainThread's requestCode: which request the result answers
    static final int REQUEST_REFRESH = 1;
    static final int REQUEST_LOAD = 2;

    static {
        fixHelper.fixfunc(new int[]{2831, 2832, 2833, 2834, 2835, 2836, 2837, 2838, 2839, 2840, 2841, 2842, 2843});
    }

    /**
     * Static reader for a private field, used by the numbered helper classes. It returns null
     * until the field is assigned.
     */
    static LoadingLayout getLoadingLayoutOf(GoodsListFragment fragment) {
        return fragment.mLoadingLayout;
    }

    /**
     * Same as the five-argument form with an empty searchLayoutMode.
     */
    public static GoodsListFragment newInstance(String title, String sortType, String categoryId, String searchInfo) {
        return newInstance(title, sortType, categoryId, searchInfo, "");
    }

    /**
     * Arguments go in the bundle so they come back when the system re-creates the fragment. Null
     * or empty values other than title are stored as "".
     */
    public static GoodsListFragment newInstance(String title, String sortType, String categoryId, String searchInfo, String searchLayoutMode) {
        GoodsListFragment fragment = new GoodsListFragment();
        Bundle bundle = new Bundle();
        // title skips the empty check, so null is stored as "null". For example, (null, null,
        // "12", "") stores title "null", sortType "", categoryId "12" and searchInfo "".
        bundle.putString("title", title + "");
        bundle.putString("sortType", TextUtils.isEmpty(sortType) ? "" : sortType + "");
        bundle.putString("categoryId", TextUtils.isEmpty(categoryId) ? "" : categoryId + "");
        bundle.putString("searchInfo", TextUtils.isEmpty(searchInfo) ? "" : searchInfo + "");
        bundle.putString("searchLayoutMode", TextUtils.isEmpty(searchLayoutMode) ? "" : searchLayoutMode + "");
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reads the arguments; a given sortType replaces the default one and picks its sort tab.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        title = bundle.getString("title");
        sortType = bundle.getString("sortType");
        categoryId = bundle.getString("categoryId");
        searchInfo = bundle.getString("searchInfo");
        searchLayoutMode = bundle.getString("searchLayoutMode");
        if (!TextUtils.isEmpty(sortType)) {
            activeSortType = sortType;
        }
        selectPosition = Math.max(0, Arrays.asList(getResources().getStringArray(R.array.goods_sort_types)).indexOf(activeSortType));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.goods_list_fragment, container, false);
    }

    /**
     * The head (categories, sort tabs) is the list's first row; a copy of the sort tabs stays at
     * the top once it scrolls away. In search layout mode the title is tapped to search again.
     */
    @SuppressLint("InflateParams")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTitleBar = ViewFinder.findViewById(view, R.id.titlebar);
        mTitleBar.setTitle(title);
        mTitleBar.addLeftAction(new TitleBar.BackAction(activity));
        if ("1".equals(searchLayoutMode)) {
            mTitleBar.getTitleView().setOnClickListener(this);
        }
        mTopTabLayout = ViewFinder.findViewById(view, R.id.goods_list_top_tabs);
        mLoadingLayout = ViewFinder.findViewById(view, R.id.loading_layout);
        mLoadingLayout.setOnRetryListener(new GoodsListFragment$7(this));
        mRefreshLayout = ViewFinder.findViewById(view, R.id.refresh_layout);
        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerView = ViewFinder.findViewById(view, R.id.swipe_target);
        mRefreshLayout.setupLoadMore(mRecyclerView, this);
        mRecyclerView.addOnScrollListener(new GoodsListFragment$1(this));
        view.findViewById(R.id.goods_list_to_top).setOnClickListener(new GoodsListFragment$2(this));
        initGoodsListAdapter();

        View headView = LayoutInflater.from(activity).inflate(R.layout.goods_list_head_layout, null);
        categoryRecyclerView = ViewFinder.findViewById(headView, R.id.goods_list_head_categories);
        categoryAdapter = new CategoryAdapter(activity);
        categoryRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        categoryRecyclerView.setAdapter(categoryAdapter);
        headTabLayout = ViewFinder.findViewById(headView, R.id.goods_list_head_tabs);
        addSortTabs(mTopTabLayout, selectPosition, this);
        addSortTabs(headTabLayout, selectPosition, this);
        mAdapter.addHeaderView(headView);
    }

    /**
     * Fills a row of tabs with the sort tabs, the one at selectPosition selected, then listens to it.
     */
    public static void addSortTabs(TabLayout tabLayout, int selectPosition, TabLayout.OnTabSelectedListener listener) {
        for (String name : tabLayout.getResources().getStringArray(R.array.goods_sort_names)) {
            tabLayout.addTab(tabLayout.newTab().setText(name), false);
        }
        tabLayout.getTabAt(selectPosition).select();
        tabLayout.addOnTabSelectedListener(listener);
    }

    @Override
    public void onInitData() {
        super.onInitData();
        mLoadingLayout.showLoading();
        onRefresh();
    }

    public void initGoodsListAdapter() {
        mAdapter = new GoodsListAdapter(activity);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * The title of a list in search layout mode: opens the goods search.
     */
    @Override
    public void onClick(View v) {
        startActivity(new Intent(activity, GoodsSearchActivity.class));
    }

    /**
     * Asks for the page after the goods already shown.
     */
    @Override
    public void onLoad() {
        int page = mAdapter.getDataList().size() / HttpRequestHelper.getPageSize(activity) + 1;
        if (TextUtils.isEmpty(searchInfo)) {
            GoodsApi.goodsList(activity, "", activeSortType, categoryId, page).execute(new GoodsListFragment$4(this));
        } else {
            GoodsApi.goodsSearch(activity, "", activeSortType, searchInfo, page).execute(new GoodsListFragment$6(this));
        }
    }

    /**
     * Page 1 of the goods in the chosen sort: of the category (all when none), or, with a
     * searchInfo, those the search finds.
     */
    @Override
    public void onRefresh() {
        if (TextUtils.isEmpty(searchInfo)) {
            GoodsApi.goodsList(activity, "", activeSortType, categoryId, 1).execute(new GoodsListFragment$3(this));
        } else {
            GoodsApi.goodsSearch(activity, "", activeSortType, searchInfo, 1).execute(new GoodsListFragment$5(this));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Result of a refresh (REQUEST_REFRESH: page 1 replaces the goods, and the categories of a
     * list that is no search) or of a load (REQUEST_LOAD: its goods are appended). Loading more
     * stays on while pages come full; no goods at all show as empty, with the sort tabs.
     */
    public void onEventMainThread(GoodsApi.GoodsListResult result, int requestCode) {
        boolean shown = showGoodsPage(this, mAdapter, result.code, result.msg, result.goodsList, requestCode == REQUEST_REFRESH);
        if (shown && requestCode == REQUEST_REFRESH && result.categories != null && TextUtils.isEmpty(searchInfo)) {
            categoryAdapter.getDataList().clear();
            categoryAdapter.getDataList().addAll(result.categories);
            categoryAdapter.notifyDataSetChanged();
            categoryRecyclerView.setVisibility(result.categories.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Shows the answer to a page request in a goods list of layout goods_list_fragment: a failure
     * as an error while nothing is shown, else as a message; a success's goods replace those shown
     * (refresh) or follow them, loading more stays on while pages come full, and no goods at all
     * show as empty, with the sort tabs. Returns whether the answer was a success.
     */
    public static boolean showGoodsPage(EasyFragment fragment, GoodsListAdapter adapter, int code, String message,
                                        List<Goods> goods, boolean refresh) {
        View view = fragment.getView();
        RefreshLayout refreshLayout = ViewFinder.findViewById(view, R.id.refresh_layout);
        LoadingLayout loadingLayout = ViewFinder.findViewById(view, R.id.loading_layout);
        boolean shown = refreshLayout.showPage(fragment.getEasyActivity(), loadingLayout, adapter, code == 0, message,
                goods, refresh, fragment.getString(R.string.goods_list_empty));
        if (shown && adapter.getDataList().isEmpty()) {
            view.findViewById(R.id.goods_list_top_tabs).setVisibility(View.VISIBLE);
        }
        return shown;
    }

    /**
     * Inner, not static, so each adapter holds its fragment. Rows inflate
     * goods_list_category_item.
     */
    class CategoryAdapter extends CommonHeaderFooterAdapter
    {
        static
        {
            fixHelper.fixfunc(new int[] {
                3739, 3740
            });
        }

        /**
         * The fragment, for the rows' click listeners.
         */
        final GoodsListFragment fragment = GoodsListFragment.this;

        /**
         * convert takes the untyped item from the raw CommonHeaderFooterAdapter. bindCategory is the
         * typed form.
         */
        @Override
        public void convert(ViewHolder holder, Object item, int position) {
            bindCategory(holder, (GoodsCategory) item, position);
        }

        /**
         * The category's name, marked while it filters the list; a tap filters by it.
         */
        public void bindCategory(ViewHolder holder, GoodsCategory category, int position) {
            TextView nameView = holder.getView(R.id.goods_list_category_item_name);
            nameView.setText(category.getCategoryName());
            nameView.setSelected(category.getCategoryId().equals(categoryId));
            holder.getConvertView().setOnClickListener(new GoodsListFragment$CategoryAdapter$1(this, category));
        }

        public CategoryAdapter(EasyActivity activity)
        {
            super(activity, R.layout.goods_list_category_item);
        }
    }

    /**
     * A sort tab of either row: both rows show it, and page 1 comes again in its sort.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab.getPosition() == selectPosition) {
            return;
        }
        selectPosition = tab.getPosition();
        mTopTabLayout.getTabAt(selectPosition).select();
        headTabLayout.getTabAt(selectPosition).select();
        activeSortType = getResources().getStringArray(R.array.goods_sort_types)[selectPosition];
        mRefreshLayout.startRefresh();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
