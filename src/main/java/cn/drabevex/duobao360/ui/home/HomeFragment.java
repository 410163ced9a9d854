package cn.drabevex.duobao360.ui.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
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
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.EasyFragment;
import com.dalviria.easyandroid.bind.annotation.Bind;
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
 * Home screen fragment. Refresh, click and load-more callbacks all arrive on this one object, so
 * they share its fields.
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
    private GoodsListAdapter mAdapter;//列表配置器

    //头部控件
    private View headView;

    //幻灯片
    private EasyViewPager mHeadBannerViewPager;
    private SpecialBannerAdapter mHeadBannerAdapter;
    private EasyBannerIndicator mHeadBannerPagerIndicator;


    private RecyclerView mHomeHeadButtonRecyclerView;
    private HomeHeadButtonAdapter mHomeHeadButtonListAdapter;

    private ImageView mHomeHeadSmallBannerImageView;
    private TextView mHomeHeadTodayTotalQtyTextView;

    private LinearLayout mHomeHeadLabelLayout;

    // method bodies are supplied at runtime by the hotfix loader
    static {
        // Runs once when the class is first loaded, before any instance exists or any native
        // method below can be called.
        fixHelper.fixfunc(new int[]{7934, 7935, 7936, 7937, 7938, 7939, 7940, 7941, 7942, 7943});
    }

    /**
     * Static getters that read private fields from a fragment passed in explicitly.
     */
    static LoadingLayout access$000(HomeFragment fragment) {
        return fragment.mLoadingLayout;
    }

    static GoodsListAdapter access$100(HomeFragment fragment) {
        return fragment.mAdapter;
    }

    /**
     * access$200 to access$500 all return the same activity field. Removing one breaks any code
     * that calls it by name.
     */
    static EasyActivity access$200(HomeFragment fragment) {
        return fragment.activity;
    }

    static EasyActivity access$300(HomeFragment fragment) {
        return fragment.activity;
    }

    static EasyActivity access$400(HomeFragment fragment) {
        return fragment.activity;
    }

    static EasyActivity access$500(HomeFragment fragment) {
        return fragment.activity;
    }

    /**
     * Declared native with no Java body. Calling it throws UnsatisfiedLinkError unless an
     * implementation was registered first. The same holds for every native method in this class.
     */
    @Override
    public native View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * Takes no arguments and sets no state, so the system can rebuild the fragment through its
     * no-argument constructor.
     */
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * The lint suppression covers inflating a layout with a null parent.
     */
    @Override
    @SuppressLint("InflateParams")
    public native void onViewCreated(View view, @Nullable Bundle savedInstanceState);

    @Override
    public native void onResume();

    @Override
    public native void onPause();

    @Override
    public native void onClick(View v);

    @Override
    public native void onInitData();

    @Override
    public native void onRefresh();


    @Override
    public native void onLoad();

    public native void updateLabelView(List<Special> labels);

    public native void onEventMainThread(DaogouApi.HomeDetail result, int resultCode);

    /**
     * This is an inner, non-static class, so each instance holds a reference to its enclosing
     * HomeFragment.
     */
    class HomeHeadButtonAdapter extends CommonHeaderFooterAdapter {
        static {
            fixHelper.fixfunc(new int[]{12336, 12337});
        }

        public HomeHeadButtonAdapter(EasyActivity activity) {
            // Every row of this adapter uses the home_head_button_list_item layout.
            super(activity, R.layout.home_head_button_list_item);
        }

        @Override
        public native void convert(ViewHolder holder, Object item, int position);

        public native void bindSpecial(ViewHolder holder, Special special, int position);
    }
}
