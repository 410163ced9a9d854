/*
 * Goods detail screen. onCreate reads goodsId and tbSpuId and wires the views to the numbered
 * helper classes, which reach private fields through the static get...Of readers. onInitData shows
 * the loading state and calls onRefresh, whose reply comes back through GoodsDetailActivity$5 to
 * onEventMainThread. A successful reply fills in the prices, coupon and recommended goods, then
 * starts two follow-up loads: the coupon link (updateCouponULandUrl, $7) and the item pictures
 * (updateTaobaoItemInfoPicList, $8 and $9). mGoods, goodsId and tbSpuId are the state that later
 * requests and taps read.
 */
package cn.drabevex.dailycoupon.ui.goods;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.drabevex.android.R;
import cn.drabevex.android.alibctrade.AlibcTradeHelper;

import com.ali.fixHelper;
import com.dalviria.easyandroid.eventbus.ui.EasyEventActivity;
import com.dalviria.easyandroid.util.LogUtils;
import com.dalviria.easyandroid.util.SpUtils;
import com.dalviria.easyandroid.util.UrlParamUtils;
import com.dalviria.easyandroid.util.umeng.UmengShare;
import com.dalviria.easyandroid.view.banner.EasyBannerIndicator;
import com.dalviria.easyandroid.view.loadinglayout.LoadingLayout;
import com.dalviria.easyandroid.view.swiperefreshlayout.RefreshLayout;
import com.dalviria.easyandroid.view.titlebar.TitleBar;
import com.dalviria.easyandroid.view.viewpager.EasyViewPager;
import com.dalviria.easyandroid.view.viewpager.SimplePagerAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;

/**
 * 商品详情业务类
 */
@SuppressLint("InflateParams")
public class GoodsDetailActivity extends EasyEventActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    public static final int REQUEST_CODE = 20071;

    /**
     * Read by helper classes through getGoodsOf. It may be null until assigned.
     */
    private Goods mGoods;

    private TitleBar mTitleBar;
    private LoadingLayout mLoadingLayout;
    private LinearLayout mLayout;
    private NestedScrollView mScrollView;
    private RefreshLayout mRefreshLayout;
    private ImageView goodsPicArrow;
    /**
     * The spinner's visibility also serves as the busy flag of the picture load: it is VISIBLE
     * while a description request runs.
     */
    private ProgressBar goodsPicProgressBar;
    private EasyViewPager mGoodsImageBanner;
    private SimplePagerAdapter<String> mGoodsImageBannerAdapter;
    private EasyBannerIndicator mGoodsImageBannerIndicator;
    private RecyclerView goodsRecommendRecyclerView;
    private GoodsListAdapter mGoodsRecommendListAdapter;
    private LinearLayout goodsDetailTagLayout;
    /**
     * Holds the description pictures as child image views. Zero children means none are loaded,
     * which GoodsDetailActivity$4 takes as the cue to load again instead of folding.
     */
    private LinearLayout goodsPicListLayout;
    private TextView goodsDetailGoodsName;
    private TextView goodsDetailDiscount;
    private TextView goodsDetailCouponPrice;
    private TextView goodsDetailtbSaleQty;
    private View goodsDetailTitleLayout;
    private TextView goodsDetailGoodsDescription;
    private TextView goodsDetailCouponTips;
    private TextView goodsDetailCouponInfo;
    private TextView goodsDetailBottomTips;
    private TextView goodsDetailBottomBuy;

    /**
     * goodsId is readable by helper classes through getGoodsIdOf. tbSpuId has no such reader.
     */
    private String goodsId;
    /**
     * Sent with goodsId on the detail and coupon link requests, and on its own in both picture
     * requests.
     */
    private String tbSpuId;

    static {
        fixHelper.fixfunc(new int[]{12926, 12927, 12928, 12929, 12930, 12931, 12932, 12933, 12934, 12935, 12936, 12937});
    }

    /**
     * These static readers let the separate helper classes reach private fields. Each returns the
     * field as it stands: null for views before onCreate assigns them, and null for mGoods before
     * the first good reply.
     */
    static Goods getGoodsOf(GoodsDetailActivity activity) {
        return activity.mGoods;
    }

    static LoadingLayout getLoadingLayoutOf(GoodsDetailActivity activity) {
        return activity.mLoadingLayout;
    }

    static ImageView getPicArrowOf(GoodsDetailActivity activity) {
        return activity.goodsPicArrow;
    }

    static TitleBar getTitleBarOf(GoodsDetailActivity activity) {
        return activity.mTitleBar;
    }

    static View getTitleLayoutOf(GoodsDetailActivity activity) {
        return activity.goodsDetailTitleLayout;
    }

    static SimplePagerAdapter getImageBannerAdapterOf(GoodsDetailActivity activity) {
        return activity.mGoodsImageBannerAdapter;
    }

    static EasyViewPager getImageBannerOf(GoodsDetailActivity activity) {
        return activity.mGoodsImageBanner;
    }

    static String getGoodsIdOf(GoodsDetailActivity activity) {
        return activity.goodsId;
    }

    static ProgressBar getPicProgressBarOf(GoodsDetailActivity activity) {
        return activity.goodsPicProgressBar;
    }

    static LinearLayout getPicListLayoutOf(GoodsDetailActivity activity) {
        return activity.goodsPicListLayout;
    }

    /**
     * Reads the goods id and Taobao id, from the extras or from the "args" extra that routes carry
     * ("goodsId=...&tbSpuId=..."), and sets up the page; onInitData loads it.
     */
    @Override
    @SuppressLint("InflateParams")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_detail_activity);
        // Extras are read from the returned intent rather than getIntent(), so values carried
        // inside "args" are seen as well.
        Intent intent = UrlParamUtils.extractArgsToIntent(getIntent());
        goodsId = intent.getStringExtra("goodsId");
        tbSpuId = intent.getStringExtra("tbSpuId");

        // 标题栏：透明，随滚动显出背景和标题
        mTitleBar = (TitleBar) findViewById(R.id.titlebar);
        // The intent's title shows until a reply replaces it with the goods name. It starts fully
        // transparent, and $2 fades it in on scroll.
        mTitleBar.setTitle(intent.getStringExtra("title"));
        mTitleBar.getTitleView().setAlpha(0);
        mTitleBar.addLeftAction(new TitleBar.BackAction(this));
        // The share action does nothing until a reply has set mGoods.
        mTitleBar.addRightAction(new GoodsDetailActivity$1(this, R.drawable.ic_action_share));
        goodsDetailTitleLayout = findViewById(R.id.goods_detail_title_layout);

        mLoadingLayout = (LoadingLayout) findViewById(R.id.loading_layout);
        mLoadingLayout.setOnRetryListener(new GoodsDetailActivity$6(this));
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnRefreshListener(this);
        mScrollView = (NestedScrollView) findViewById(R.id.goods_detail_scroll_view);
        mScrollView.setOnScrollChangeListener(new GoodsDetailActivity$2(this));

        // 商品图片
        mGoodsImageBanner = (EasyViewPager) findViewById(R.id.goods_detail_banner);
        mGoodsImageBannerIndicator = (EasyBannerIndicator) findViewById(R.id.goods_detail_banner_indicator);
        // The activity is passed twice: once as the owner $3 loads pictures for, and once as the
        // EasyActivity the base adapter needs.
        mGoodsImageBannerAdapter = new GoodsDetailActivity$3(this, this, R.layout.goods_banner_item_layout);
        mGoodsImageBanner.setEasyViewPagerAdapter(mGoodsImageBannerAdapter);
        mGoodsImageBannerIndicator.setViewPager(mGoodsImageBanner);

        goodsDetailGoodsName = (TextView) findViewById(R.id.goods_detail_goods_name);
        goodsDetailCouponPrice = (TextView) findViewById(R.id.goods_detail_coupon_price);
        goodsDetailDiscount = (TextView) findViewById(R.id.goods_detail_discount);
        goodsDetailtbSaleQty = (TextView) findViewById(R.id.goods_detail_tb_sale_qty);
        goodsDetailCouponInfo = (TextView) findViewById(R.id.goods_detail_coupon_info);
        goodsDetailCouponTips = (TextView) findViewById(R.id.goods_detail_coupon_tips);
        goodsDetailBottomTips = (TextView) findViewById(R.id.goods_detail_bottom_tips);
        goodsDetailBottomBuy = (TextView) findViewById(R.id.goods_detail_bottom_buy);
        // Both coupon texts go to onClick, which buys just like the buy button.
        goodsDetailCouponInfo.setOnClickListener(this);
        goodsDetailCouponTips.setOnClickListener(this);

        // 图文详情
        goodsPicArrow = (ImageView) findViewById(R.id.goods_detail_pic_arrow);
        goodsPicProgressBar = (ProgressBar) findViewById(R.id.goods_detail_pic_progress);
        goodsPicListLayout = (LinearLayout) findViewById(R.id.goods_detail_pic_list);
        // Tapping the pictures title folds the list, or retries a failed load.
        findViewById(R.id.goods_detail_pic_title).setOnClickListener(new GoodsDetailActivity$4(this));

        // 推荐商品
        goodsRecommendRecyclerView = (RecyclerView) findViewById(R.id.goods_detail_recommend_list);
        mGoodsRecommendListAdapter = new GoodsListAdapter(this);
        goodsRecommendRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off so the list moves with the outer NestedScrollView rather than
        // scrolling on its own.
        goodsRecommendRecyclerView.setNestedScrollingEnabled(false);
        goodsRecommendRecyclerView.setAdapter(mGoodsRecommendListAdapter);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * The share board's platforms get their results.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UmengShare.handleActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onInitData() {
        super.onInitData();
        // The loading view shows first; onEventMainThread swaps it for the content or the error
        // state.
        mLoadingLayout.showLoading();
        onRefresh();
    }

    /**
     * The detail's reply: the goods with its prices, coupon and pictures, and the recommended
     * goods. A failed reply shows the error state (a tap retries) while no goods is shown yet, else
     * a message.
     */
    public void onEventMainThread(GoodsApi.GoodsDetailResult result) {
        mRefreshLayout.stopRefresh();
        // A nonzero code or a missing goods counts as failure, so code 0 with goods null still
        // shows an error.
        if (result.code != 0 || result.goods == null) {
            String message = TextUtils.isEmpty(result.msg) ? getString(R.string.common_load_error) : result.msg;
            // mGoods is null only before the first good reply. A failed pull-to-refresh over shown
            // goods therefore only toasts and keeps them.
            if (mGoods == null) {
                mLoadingLayout.showError(message);
            } else {
                showToast(message);
            }
            return;
        }
        mGoods = result.goods;
        // The ids from the reply replace those of the intent, so the follow-up requests below and
        // later refreshes use the server's values.
        goodsId = mGoods.getGoodsId();
        tbSpuId = mGoods.getTbSpuId();
        mLoadingLayout.showContent();
        mTitleBar.setTitle(mGoods.getGoodsName());
        // Reset to the single goods picture on every reply, before the picture load below may
        // replace it with a list.
        mGoodsImageBannerAdapter.setItems(Collections.singletonList(mGoods.getGoodsImg()));
        goodsDetailGoodsName.setText(mGoods.getGoodsName());
        goodsDetailCouponPrice.setText(getString(R.string.widgets_goods_final_price, GoodsUrlHelper.formatFinalPrice(mGoods)));
        goodsDetailDiscount.setText(getString(R.string.goods_detail_discount, GoodsUrlHelper.formatSalePrice(mGoods),
                GoodsUrlHelper.couponRate(mGoods)));
        goodsDetailtbSaleQty.setText(getString(R.string.widgets_goods_sell_num, mGoods.getSellNum()));
        updateGoodsDetailCouponInfo();

        // The list is cleared first, so a reply without recommendGoods leaves it empty rather than
        // showing the previous goods.
        mGoodsRecommendListAdapter.getDataList().clear();
        if (result.recommendGoods != null) {
            mGoodsRecommendListAdapter.getDataList().addAll(result.recommendGoods);
        }
        mGoodsRecommendListAdapter.notifyDataSetChanged();

        updateCouponULandUrl();
        // Called on every good reply, so a pull-to-refresh reloads the pictures too, unless a
        // picture load is still running.
        updateTaobaoItemInfoPicList();
    }

    /**
     * Buys through Taobao as the server's settings say (AlibcTradeHelper): its app, the in-app
     * trade page, or a tao token to paste.
     */
    public void onBuyNowClick(View view) {
        // Before the first good reply mGoods is null, and the tap is ignored.
        if (mGoods != null) {
            AlibcTradeHelper.openTrade(this, mGoods);
        }
    }

    /**
     * Loads the item's pictures from Taobao's item cache: its own pictures into the image banner
     * ($8) and its description pictures into the list under the pictures title ($9). While a load
     * runs (its spinner shows) another would add the pictures twice, so none starts.
     */
    @SuppressWarnings("unchecked")
    public void updateTaobaoItemInfoPicList() {
        if (goodsPicProgressBar.getVisibility() == View.VISIBLE) {
            return;
        }
        // Old pictures are removed before the spinner shows, so a reload starts from an empty
        // list.
        goodsPicListLayout.removeAllViews();
        goodsPicProgressBar.setVisibility(View.VISIBLE);
        goodsPicArrow.setVisibility(View.GONE);
        // The description reply goes to $9, the only one of the two requests that hides the
        // spinner again.
        GoodsApi.itemDescription(this, tbSpuId).execute(new GoodsDetailActivity$9(this));
        // The item detail runs on the io scheduler and is delivered on the main thread to $8. A
        // failure is only logged, and the banner keeps the goods picture.
        GoodsApi.itemWapDetail(this, tbSpuId).observeJson()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GoodsDetailActivity$8(this), throwable -> LogUtils.logException(throwable, "item pictures failed"));
    }

    /**
     * The coupon's value and how to take it, and the buy bar: the price after the coupon and "take
     * the coupon and buy", or "buy now" for goods without a coupon.
     */
    public void updateGoodsDetailCouponInfo() {
        // A coupon counts only when its value is above zero. At 0 the page shows the no-coupon
        // text, hides the coupon tips and gives the buy button the plain label.
        boolean hasCoupon = mGoods.getCouponValue() > 0;
        String couponValue = GoodsUrlHelper.formatCouponValue(mGoods);
        goodsDetailCouponInfo.setText(hasCoupon ? getString(R.string.goods_detail_coupon_info, couponValue)
                : getString(R.string.goods_detail_no_coupon));
        // The tips text is set even when there is no coupon, but it is then hidden.
        goodsDetailCouponTips.setText(getString(R.string.goods_detail_coupon_tips, couponValue));
        goodsDetailCouponTips.setVisibility(hasCoupon ? View.VISIBLE : View.GONE);
        goodsDetailBottomTips.setText(getString(R.string.goods_detail_bottom_tips, GoodsUrlHelper.formatFinalPrice(mGoods)));
        goodsDetailBottomBuy.setText(hasCoupon ? R.string.goods_detail_buy_with_coupon : R.string.goods_detail_buy);
    }

    /**
     * With coupon links on (open_coupon_uland_url, on unless the server says "0"), asks the server
     * for the goods' coupon link, which the buy url then uses ($7).
     */
    public void updateCouponULandUrl() {
        // The stored setting is read on each reply and defaults to "1". Any stored value other
        // than "1" turns the request off.
        if (TextUtils.equals(SpUtils.getString2(this, "open_coupon_uland_url", "1"), "1")) {
            GoodsApi.couponUlandUrl(this, goodsId, tbSpuId).execute(new GoodsDetailActivity$7(this));
        }
    }

    @Override
    public void onRefresh() {
        // goodsDetail's reply arrives at $5, which passes it to onEventMainThread. onRefresh
        // serves both the first load and pull-to-refresh.
        GoodsApi.goodsDetail(this, goodsId, tbSpuId).execute(new GoodsDetailActivity$5(this));
    }

    /**
     * A tap on the coupon takes it: the same as buying.
     */
    @Override
    public void onClick(View v) {
        onBuyNowClick(v);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
