/*
 * Home tab screen: a goods list topped by a header that holds a banner pager, a four-column grid
 * of specials, a small banner image and a row of labels. onViewCreated binds the views and builds
 * the header. onInitData shows the loading state and calls onRefresh, which asks for page 1, while
 * onLoad asks for the next page based on how many goods are held. Both replies come back through
 * the listener classes to onEventMainThread with REQUEST_REFRESH or REQUEST_LOAD: a refresh
 * rebuilds the header and replaces the goods, a load appends them, and either one decides whether
 * more can be loaded. Taps on header items open their Special through IntentRouter.
 */
package cn.drabevex.duobao360.ui.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.drabevex.dailycoupon.ui.goods.GoodsListAdapter;
import cn.drabevex.dailycoupon.ui.special.Special;
import cn.drabevex.dailycoupon.ui.special.SpecialBannerAdapter;
import cn.drabevex.duobao360.R;
import cn.drabevex.duobao360.api.DaogouApi;

import com.ali.fixHelper;
import com.bumptech.glide.Glide;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.EasyFragment;
import com.dalviria.easyandroid.IntentRouter;
import com.dalviria.easyandroid.bind.BindUtils;
import com.dalviria.easyandroid.bind.ViewFinder;
import com.dalviria.easyandroid.bind.annotation.Bind;
import com.dalviria.easyandroid.http.HttpRequestHelper;
import com.dalviria.easyandroid.view.banner.EasyBannerIndicator;
import com.dalviria.easyandroid.view.loadinglayout.LoadingLayout;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.ViewHolder;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.wrapper.CommonHeaderFooterAdapter;
import com.dalviria.easyandroid.view.swiperefreshlayout.RefreshLayout;
import com.dalviria.easyandroid.view.swipyrefreshlayout.OnLoadListener;
import com.dalviria.easyandroid.view.titlebar.TitleBar;
import com.dalviria.easyandroid.view.viewpager.EasyViewPager;

import java.util.List;

/**
 * Acts as its own refresh listener (onRefresh), load-more listener (onLoad) and the click listener
 * shared by all label views (onClick).
 */
public class HomeFragment extends EasyFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, OnLoadListener {
    @Bind(R.id.titlebar)
    private TitleBar mTitleBar;
    @Bind(R.id.refresh_layout)
    private RefreshLayout mRefreshLayout;
    @Bind(R.id.loading_layout)
    private LoadingLayout mLoadingLayout;
    @Bind(R.id.swipe_target)
    private RecyclerView mRecyclerView;
    /**
     * Its data list holds every goods item loaded so far; onLoad and onEventMainThread derive page
     * numbers from its size.
     */
    private GoodsListAdapter mAdapter;//列表配置器

    //头部控件
    private View headView;

    //幻灯片
    private EasyViewPager mHeadBannerViewPager;
    /**
     * Receives result.banners on each successful refresh.
     */
    private SpecialBannerAdapter mHeadBannerAdapter;
    private EasyBannerIndicator mHeadBannerPagerIndicator;


    /**
     * Four-column grid filled from result.topSpecials inside the header.
     */
    private RecyclerView mHomeHeadButtonRecyclerView;
    private HomeHeadButtonAdapter mHomeHeadButtonListAdapter;

    /**
     * Shows the banner of the first of result.newSpecials, or is hidden when there is none; its
     * Special sits in a keyed tag for HomeFragment$5.
     */
    private ImageView mHomeHeadSmallBannerImageView;
    private TextView mHomeHeadTodayTotalQtyTextView;

    /**
     * Rebuilt from result.hotSpecials by updateLabelView on every successful refresh.
     */
    private LinearLayout mHomeHeadLabelLayout;

    // onEventMainThread's resultCode: which request the result answers
    static final int REQUEST_REFRESH = 1;
    static final int REQUEST_LOAD = 2;

    static {
        fixHelper.fixfunc(new int[]{7934, 7935, 7936, 7937, 7938, 7939, 7940, 7941, 7942, 7943});
    }

    /**
     * Package-level accessor through which HomeFragment$6 reaches the loading layout.
     */
    static LoadingLayout getLoadingLayoutOf(HomeFragment fragment) {
        return fragment.mLoadingLayout;
    }

    /**
     * Package-level accessor through which HomeFragment$1, $4 and $5 reach the activity at tap
     * time.
     */
    static EasyActivity getActivityOf(HomeFragment fragment) {
        return fragment.activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_fragment, container, false);
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    @SuppressLint("InflateParams")
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills the @Bind fields from the view; every field use below depends on it running first.
        BindUtils.bind(this, view);

        mTitleBar.setTitle(R.string.app_name);
        view.findViewById(R.id.home_search).setOnClickListener(new HomeFragment$1(this));

        // A retry shows the loading state and calls onRefresh again, the same path as onInitData.
        mLoadingLayout.setOnRetryListener(new HomeFragment$6(this));
        mRefreshLayout.setOnRefreshListener(this);
        // Ties load-more to the goods list with onLoad as its callback; setLoadEnabled in
        // onEventMainThread decides whether it can fire.
        mRefreshLayout.setupLoadMore(mRecyclerView, this);

        mAdapter = new GoodsListAdapter(activity);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setAdapter(mAdapter);

        // 头部：幻灯片、按钮、小图、标签
        headView = LayoutInflater.from(activity).inflate(R.layout.home_head_layout, null);
        mHeadBannerViewPager = ViewFinder.findViewById(headView, R.id.home_head_banner_viewpager);
        mHeadBannerPagerIndicator = ViewFinder.findViewById(headView, R.id.home_head_banner_indicator);
        mHeadBannerAdapter = new SpecialBannerAdapter(activity);
        mHeadBannerViewPager.setEasyViewPagerAdapter(mHeadBannerAdapter);
        mHeadBannerPagerIndicator.setViewPager(mHeadBannerViewPager);

        mHomeHeadButtonRecyclerView = ViewFinder.findViewById(headView, R.id.home_head_button_recyclerview);
        mHomeHeadButtonListAdapter = new HomeHeadButtonAdapter(activity);
        // Four columns per row.
        mHomeHeadButtonRecyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        // The grid scrolls with the outer goods list rather than on its own.
        mHomeHeadButtonRecyclerView.setNestedScrollingEnabled(false);
        mHomeHeadButtonRecyclerView.setAdapter(mHomeHeadButtonListAdapter);

        mHomeHeadSmallBannerImageView = ViewFinder.findViewById(headView, R.id.home_head_small_banner);
        mHomeHeadSmallBannerImageView.setOnClickListener(new HomeFragment$5(this));
        mHomeHeadLabelLayout = ViewFinder.findViewById(headView, R.id.home_head_label_layout);
        // The whole head is the goods adapter's header, so it scrolls above the goods as part of
        // one list.
        mAdapter.addHeaderView(headView);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * A tapped label carries its Special as tag and opens it.
     */
    @Override
    public void onClick(View v) {
        // Views without a Special tag are ignored.
        if (v.getTag() instanceof Special) {
            Special special = (Special) v.getTag();
            IntentRouter.open(activity, special.getSpecialName(), special.getType(), special.getAction(), special.getArgs());
        }
    }

    @Override
    public void onInitData() {
        super.onInitData();
        // The loading state stays until onEventMainThread shows content or an error.
        mLoadingLayout.showLoading();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // A refresh always asks for page 1; HomeFragment$2 returns the reply tagged
        // REQUEST_REFRESH.
        DaogouApi.requestIndexDetail(activity, 1).execute(new HomeFragment$2(this));
    }

    /**
     * Asks for the page after the goods already shown.
     */
    @Override
    public void onLoad() {
        // Goods held divided by page size with integer division, plus one: with a page size of 20,
        // both 40 goods and 45 goods ask for page 3. The page size must be above zero.
        int page = mAdapter.getDataList().size() / HttpRequestHelper.getPageSize(activity) + 1;
        DaogouApi.requestIndexDetail(activity, page).execute(new HomeFragment$3(this));
    }

    /**
     * One text per label, each opening its Special, then a "more" that opens the special list.
     */
    public void updateLabelView(List<Special> labels) {
        // Old labels are always cleared first, so a refresh never stacks a second set.
        mHomeHeadLabelLayout.removeAllViews();
        // With no labels the whole row, "more" included, is hidden.
        if (labels == null || labels.isEmpty()) {
            mHomeHeadLabelLayout.setVisibility(View.GONE);
            return;
        }
        mHomeHeadLabelLayout.setVisibility(View.VISIBLE);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Special label : labels) {
            TextView labelView = (TextView) inflater.inflate(R.layout.home_head_label_item, mHomeHeadLabelLayout, false);
            labelView.setText("" + label.getSpecialName());
            labelView.setTag(label);
            // The fragment itself handles label taps, via the tag just set.
            labelView.setOnClickListener(this);
            mHomeHeadLabelLayout.addView(labelView);
        }
        // The "more" item uses the same item layout and always comes last.
        TextView moreView = (TextView) inflater.inflate(R.layout.home_head_label_item, mHomeHeadLabelLayout, false);
        moreView.setText(R.string.tabs_home_more_specials);
        moreView.setOnClickListener(new HomeFragment$4(this));
        mHomeHeadLabelLayout.addView(moreView);
    }

    /**
     * Result of a refresh (REQUEST_REFRESH: page 1 replaces everything) or of a load (REQUEST_LOAD:
     * its goods are appended). Loading more stops after the last page or an empty page.
     */
    public void onEventMainThread(DaogouApi.HomeDetail result, int resultCode) {
        // Both spinners stop before the result is checked, so they also end on failure.
        mRefreshLayout.stopRefresh();
        mRefreshLayout.setLoadingMore(false);
        // A non-zero code is a failure; the server message is shown, or tabs_load_error when that
        // message is empty.
        if (result.code != 0) {
            String message = TextUtils.isEmpty(result.message) ? getString(R.string.tabs_load_error) : result.message;
            // The full-screen error appears only when a refresh fails with no goods on screen;
            // otherwise a toast keeps the current list, and load-more keeps its previous enabled
            // state.
            if (resultCode == REQUEST_REFRESH && mAdapter.getDataList().isEmpty()) {
                mLoadingLayout.showError(message);
            } else {
                activity.showToast(message);
            }
            return;
        }
        mLoadingLayout.showContent();
        if (resultCode == REQUEST_REFRESH) {
            mHeadBannerAdapter.setItems(result.banners);
            // The adapter still gets the list even when it is null or empty; only the visibility
            // hides the pager.
            mHeadBannerViewPager.setVisibility(result.banners == null || result.banners.isEmpty() ? View.GONE : View.VISIBLE);

            // Cleared and refilled in place, so a null topSpecials leaves the grid empty.
            mHomeHeadButtonListAdapter.getDataList().clear();
            if (result.topSpecials != null) {
                mHomeHeadButtonListAdapter.getDataList().addAll(result.topSpecials);
            }
            mHomeHeadButtonListAdapter.notifyDataSetChanged();

            if (result.newSpecials != null && !result.newSpecials.isEmpty()) {
                // Only the first new special is used.
                Special special = result.newSpecials.get(0);
                // Glide keeps the plain tag of the view it loads into
                mHomeHeadSmallBannerImageView.setTag(R.id.home_head_small_banner, special);
                mHomeHeadSmallBannerImageView.setVisibility(View.VISIBLE);
                Glide.with(activity).load(special.getBanner()).placeholder(R.drawable.image_default).into(mHomeHeadSmallBannerImageView);
            } else {
                mHomeHeadSmallBannerImageView.setVisibility(View.GONE);
            }

            updateLabelView(result.hotSpecials);
            // On refresh the old goods are dropped after the header update and before page 1's
            // goods are added; on load they stay and the new page is appended.
            mAdapter.getDataList().clear();
        }
        if (result.goods != null) {
            mAdapter.getDataList().addAll(result.goods);
        }
        mAdapter.notifyDataSetChanged();

        int pageSize = HttpRequestHelper.getPageSize(activity);
        // Pages now held, rounded up: with a page size of 20 and 45 goods, (45 + 19) / 20 = 3.
        int loadedPages = (mAdapter.getDataList().size() + pageSize - 1) / pageSize;
        // More loading is allowed only if this page brought goods and fewer pages are held than
        // result.totalPages: holding 3 of totalPages 3 disables it, as does an empty or null page.
        mRefreshLayout.setLoadEnabled(result.goods != null && !result.goods.isEmpty() && loadedPages < result.totalPages);
    }

    /**
     * Adapter of the header's button grid; its data list is refilled from topSpecials in
     * onEventMainThread, and each row uses home_head_button_list_item.
     */
    class HomeHeadButtonAdapter extends CommonHeaderFooterAdapter {
        static {
            fixHelper.fixfunc(new int[]{12336, 12337});
        }

        public HomeHeadButtonAdapter(EasyActivity activity) {
            super(activity, R.layout.home_head_button_list_item);
        }

        @Override
        public void convert(ViewHolder holder, Object item, int position) {
            // Items that are not a Special are left unbound.
            if (item instanceof Special) {
                bindSpecial(holder, (Special) item, position);
            }
        }

        /**
         * The Special's logo over its name; a tap opens the Special.
         */
        public void bindSpecial(ViewHolder holder, Special special, int position) {
            ImageView imageView = holder.getView(R.id.home_head_button_image);
            // The default image shows while the logo loads.
            Glide.with(activity).load(special.getLogo()).placeholder(R.drawable.image_default).into(imageView);
            holder.<TextView>getView(R.id.home_head_button_name).setText("" + special.getSpecialName());
            // A new listener per bind, holding this row's Special.
            holder.itemView.setOnClickListener(new HomeFragment$HomeHeadButtonAdapter$1(this, special));
        }
    }
}
