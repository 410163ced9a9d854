/*
 * Lets the user pick one goods item for a circle post. It lists goods from the server, or those
 * matching a typed keyword, page by page, and returns the tapped item. onCreate, swipe refresh,
 * the search button, the keyboard's search key and the error retry all lead to onRefresh, which
 * captures the keyword and requests page 1. Load-more leads to onLoad, which requests the next
 * page under that same keyword. Replies return through $2 (REQUEST_REFRESH) and $3 (REQUEST_LOAD)
 * to onEventMainThread, which hands them to RefreshLayout.showPage; ChooseGoodsAdapter's row
 * listener sends the chosen goods back and finishes.
 */
package cn.drabevex.android.circle;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.drabevex.android.R;
import cn.drabevex.dailycoupon.ui.goods.Goods;
import cn.drabevex.dailycoupon.ui.goods.GoodsApi;
import cn.drabevex.dailycoupon.ui.goods.GoodsApi.GoodsListResult;
import cn.drabevex.dailycoupon.ui.goods.GoodsUrlHelper;

import com.ali.fixHelper;
import com.bumptech.glide.Glide;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.http.HttpRequestHelper;
import com.dalviria.easyandroid.util.image.ImageQualityHelper;
import com.dalviria.easyandroid.view.loadinglayout.LoadingLayout;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.ViewHolder;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.wrapper.CommonLoadMoreAdapter;
import com.dalviria.easyandroid.view.swiperefreshlayout.RefreshLayout;
import com.dalviria.easyandroid.view.swipyrefreshlayout.OnLoadListener;
import com.dalviria.easyandroid.view.titlebar.TitleBar;

public class CircleGoodsChooseActivity extends EasyActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, OnLoadListener {

    private TitleBar mTitleBar;

    private EditText searchInput;

    /**
     * Package-private rather than private, unlike the other views.
     */
    LoadingLayout mLoadingLayout;
    private RefreshLayout mRefreshLayout;

    private RecyclerView mRecyclerView;
    private ChooseGoodsAdapter mAdapter;

    static {
        // registers this class's native methods
        fixHelper.fixfunc(new int[]{487, 488, 489, 490, 491, 492, 493});
    }

    /**
     * The keyword of the list shown (empty: all goods), taken from the search input at each refresh, so that
     * loading more continues that list.
     */
    private String keyword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.circle_goods_choose_activity);
        mTitleBar = (TitleBar) findViewById(R.id.titlebar);
        mTitleBar.setTitle(R.string.circle_goods_choose_title);
        mTitleBar.addLeftAction(new TitleBar.BackAction(this));

        searchInput = (EditText) findViewById(R.id.circle_goods_choose_search_input);
        // $1 turns the keyboard's search key into a call to onClick, the same path as the search
        // button.
        searchInput.setOnEditorActionListener(new CircleGoodsChooseActivity$1(this));
        // The search button is handled by this activity's onClick, which shows loading and
        // refreshes.
        findViewById(R.id.circle_goods_choose_search).setOnClickListener(this);

        mLoadingLayout = (LoadingLayout) findViewById(R.id.loading_layout);
        // The retry of the error state also goes through onClick, so it repeats the search with
        // the input's current text.
        mLoadingLayout.setOnRetryListener(new CircleGoodsChooseActivity$4(this));
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refresh_layout);
        mRecyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        mRefreshLayout.setOnRefreshListener(this);
        // Registers this activity as the load-more listener for the recycler view; its onLoad asks
        // for the next page.
        mRefreshLayout.setupLoadMore(mRecyclerView, this);

        mAdapter = new ChooseGoodsAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        // The loading state is shown before the first request, so the screen is not blank while
        // page 1 is fetched.
        mLoadingLayout.showLoading();
        onRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRefresh() {
        // The keyword is fixed here and not in onLoad, so later pages continue the list already
        // shown even if the input has changed. For example, "  shoes " becomes "shoes" and leads
        // to a search; "   " becomes "" and leads to the plain goods list.
        keyword = searchInput.getText().toString().trim();
        goodsRequest(1).execute(new CircleGoodsChooseActivity$2(this));
    }

    /**
     * Asks for the page after the goods already shown.
     */
    @Override
    public void onLoad() {
        // nextPage counts the rows already held. For example, with a page size of 20 and 40 rows
        // shown, it asks for 40 / 20 + 1 = 3.
        goodsRequest(CircleListFragment.nextPage(this, mAdapter)).execute(new CircleGoodsChooseActivity$3(this));
    }

    /**
     * The goods of the server, or those matching the keyword.
     */
    private HttpRequestHelper.PostRequest goodsRequest(int page) {
        // An empty keyword picks goodsList; any other keyword picks goodsSearch. Both get the same
        // other arguments and the page number.
        return TextUtils.isEmpty(keyword) ? GoodsApi.goodsList(this, "", "jrsx", "", page)
                : GoodsApi.goodsSearch(this, "", "jrsx", keyword, page);
    }

    /**
     * Search (the button, the keyboard's search key, or a retry): the list starts again from page 1.
     */
    @Override
    public void onClick(final View v) {
        mLoadingLayout.showLoading();
        onRefresh();
    }

    /**
     * A page of goods: a refresh replaces the list, a load appends to it; loading more stops at a
     * short page.
     */
    public void onEventMainThread(final GoodsListResult result, final int requestCode) {
        // Only $2 passes REQUEST_REFRESH; $3 passes REQUEST_LOAD, and a load is then treated as an
        // append.
        boolean refresh = requestCode == CircleListFragment.REQUEST_REFRESH;
        // A result code of 0 is success. A failed load (not a refresh) keeps the rows already
        // loaded.
        if (result.code != 0 && refresh) {
            // a failed search shows its error, not the goods of the search before
            mAdapter.getDataList().clear();
            mAdapter.notifyDataSetChanged();
        }
        // Passes success as code == 0, msg as the error text, goodsList as the rows, refresh to
        // choose replace or append, and the empty-list text.
        mRefreshLayout.showPage(this, mLoadingLayout, mAdapter, result.code == 0, result.msg, result.goodsList, refresh,
                getString(R.string.circle_goods_choose_empty));
    }

    /**
     * Row adapter for the chooser. It keeps its own EasyActivity reference, which
     * ChooseGoodsAdapter$1 uses to set the result and finish.
     */
    class ChooseGoodsAdapter extends CommonLoadMoreAdapter {
        EasyActivity activity;

        static {
            // registers this class's native methods
            fixHelper.fixfunc(new int[]{10926, 10927});
        }

        public ChooseGoodsAdapter(final EasyActivity activity) {
            super(activity, R.layout.circle_goods_choose_item);
            this.activity = activity;
        }

        @Override
        public void convert(final ViewHolder holder, final Object object, final int position) {
            // The data list is expected to hold Goods only; any other element would fail this
            // cast.
            bindGoods(holder, (Goods) object, position);
        }

        /**
         * The goods' image, name and price after coupon; a tap chooses it.
         */
        public void bindGoods(final ViewHolder holder, final Goods goods, final int position) {
            // The image URL goes through ImageQualityHelper before Glide loads it, and
            // image_default is shown in its place until it loads.
            Glide.with(activity).load(ImageQualityHelper.adjustImageUrl(activity, goods.getGoodsImg()))
                    .placeholder(R.drawable.image_default).into(holder.<ImageView>getView(R.id.circle_goods_choose_image));
            holder.<TextView>getView(R.id.circle_goods_choose_name).setText("" + goods.getGoodsName());
            // The price line is widgets_goods_final_price filled with
            // GoodsUrlHelper.formatFinalPrice of the goods.
            holder.<TextView>getView(R.id.circle_goods_choose_price).setText(activity.getString(R.string.widgets_goods_final_price, GoodsUrlHelper.formatFinalPrice(goods)));
            // A fresh listener is set at each bind, so a recycled row always returns the goods it
            // currently shows.
            holder.getConvertView().setOnClickListener(new CircleGoodsChooseActivity$ChooseGoodsAdapter$1(this, goods));
        }
    }
}
