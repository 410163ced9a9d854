package cn.drabevex.dailycoupon.ui.goods;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ali.fixHelper;
import com.dalviria.easyandroid.eventbus.ui.EasyEventActivity;
import com.dalviria.easyandroid.view.banner.EasyBannerIndicator;
import com.dalviria.easyandroid.view.loadinglayout.LoadingLayout;
import com.dalviria.easyandroid.view.swiperefreshlayout.RefreshLayout;
import com.dalviria.easyandroid.view.titlebar.TitleBar;
import com.dalviria.easyandroid.view.viewpager.EasyViewPager;
import com.dalviria.easyandroid.view.viewpager.SimplePagerAdapter;

/**
 * 商品详情业务类
 */
@SuppressLint("InflateParams")
public class GoodsDetailActivity extends EasyEventActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    /**
     * Public constant. Code that compares request codes should use it rather than the literal
     * 20071.
     */
    public static final int REQUEST_CODE = 20071;

    /**
     * Read by helper classes through access$000. It may be null until assigned.
     */
    private Goods mGoods;

    private TitleBar mTitleBar;
    private LoadingLayout mLoadingLayout;
    private LinearLayout mLayout;
    private NestedScrollView mScrollView;
    private RefreshLayout mRefreshLayout;
    private ImageView goodsPicArrow;
    private ProgressBar goodsPicProgressBar;
    private EasyViewPager mGoodsImageBanner;
    private SimplePagerAdapter<String> mGoodsImageBannerAdapter;
    private EasyBannerIndicator mGoodsImageBannerIndicator;
    private RecyclerView goodsRecommendRecyclerView;
    private GoodsListAdapter mGoodsRecommendListAdapter;
    private LinearLayout goodsDetailTagLayout;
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
     * goodsId is readable by helper classes through access$700. tbSpuId has no such reader.
     */
    private String goodsId;
    private String tbSpuId;

    // method bodies are provided natively by the hot-fix loader
    static {
        // A static initialiser runs before any method of the class can execute, so the native
        // methods below can only be reached after this call.
        fixHelper.fixfunc(new int[]{12926, 12927, 12928, 12929, 12930, 12931, 12932, 12933, 12934, 12935, 12936, 12937});
    }

    /**
     * These static readers let the numbered helper classes in this package reach private fields.
     * Each returns the field as it currently is, so it is null until the field is assigned.
     */
    static Goods access$000(GoodsDetailActivity activity) {
        return activity.mGoods;
    }

    static LoadingLayout access$100(GoodsDetailActivity activity) {
        return activity.mLoadingLayout;
    }

    static ImageView access$1000(GoodsDetailActivity activity) {
        return activity.goodsPicArrow;
    }

    static TitleBar access$200(GoodsDetailActivity activity) {
        return activity.mTitleBar;
    }

    static View access$300(GoodsDetailActivity activity) {
        return activity.goodsDetailTitleLayout;
    }

    static SimplePagerAdapter access$400(GoodsDetailActivity activity) {
        return activity.mGoodsImageBannerAdapter;
    }

    static EasyViewPager access$500(GoodsDetailActivity activity) {
        return activity.mGoodsImageBanner;
    }

    static EasyBannerIndicator access$600(GoodsDetailActivity activity) {
        return activity.mGoodsImageBannerIndicator;
    }

    static String access$700(GoodsDetailActivity activity) {
        return activity.goodsId;
    }

    static ProgressBar access$800(GoodsDetailActivity activity) {
        return activity.goodsPicProgressBar;
    }

    static LinearLayout access$900(GoodsDetailActivity activity) {
        return activity.goodsPicListLayout;
    }

    /**
     * Declared native: the body is not in this file, and the signature here must keep matching it.
     */
    @Override
    @SuppressLint("InflateParams")
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    protected native void onPause();

    @Override
    protected native void onActivityResult(int requestCode, int resultCode, Intent data);

    @Override
    public native void onInitData();

    public native void onEventMainThread(GoodsApi.GoodsDetailResult result);

    public native void onBuyNowClick(View view);

    public native void updateTaobaoItemInfoPicList();

    public native void updateGoodsDetailCouponInfo();

    public native void updateCouponULandUrl();

    @Override
    public native void onRefresh();

    @Override
    public native void onClick(View v);

    @Override
    protected native void onResume();
}
