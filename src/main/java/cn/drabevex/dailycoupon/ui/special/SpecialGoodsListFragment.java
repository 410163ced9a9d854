package cn.drabevex.dailycoupon.ui.special;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.drabevex.dailycoupon.ui.goods.GoodsListAdapter;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyFragment;
import com.dalviria.easyandroid.view.loadinglayout.LoadingLayout;
import com.dalviria.easyandroid.view.squareview.SquareImageView;
import com.dalviria.easyandroid.view.swiperefreshlayout.RefreshLayout;
import com.dalviria.easyandroid.view.swipyrefreshlayout.OnLoadListener;
import com.dalviria.easyandroid.view.titlebar.TitleBar;

/**
 * One fragment serves as tab, refresh and load-more listener at once, so each of those events
 * lands in a method of this class.
 */
@SuppressLint("InflateParams")
public class SpecialGoodsListFragment extends EasyFragment implements TabLayout.OnTabSelectedListener, SwipeRefreshLayout.OnRefreshListener, OnLoadListener {
    TabLayout headTabLayout;
    private RecyclerView mRecyclerView;
    private GoodsListAdapter mAdapter;
    private RefreshLayout mRefreshLayout;
    private LoadingLayout mLoadingLayout;
    private TitleBar mTitleBar;
    private TabLayout mTopTabLayout;
    private SquareImageView bannerImageView;

    private String specialId;
    private String title;
    private String sortType;
    private int selectPosition;

    private String showBackAction;

    // method bodies are restored at runtime by fixHelper
    static {
        fixHelper.fixfunc(new int[]{11503, 11504, 11505, 11506, 11507, 11508, 11509, 11510, 11511, 11512, 11513});
    }

    /**
     * These static accessors let the numbered companion classes in this package read private
     * fields of a given fragment.
     */
    static TabLayout access$000(SpecialGoodsListFragment fragment) {
        return fragment.mTopTabLayout;
    }

    static LoadingLayout access$100(SpecialGoodsListFragment fragment) {
        return fragment.mLoadingLayout;
    }

    static GoodsListAdapter access$200(SpecialGoodsListFragment fragment) {
        return fragment.mAdapter;
    }

    /**
     * Omitting showBackAction is the same as passing "1".
     */
    public static SpecialGoodsListFragment newInstance(String title, String specialId) {
        return newInstance(title, specialId, "1");
    }

    /**
     * Every stored argument is a non-null string. Because of concatenation, a null title is stored
     * as "null". An empty or null specialId becomes "", and an empty or null showBackAction
     * becomes "1". Example: newInstance(null, null, "") stores "null", "" and "1".
     */
    public static SpecialGoodsListFragment newInstance(String title, String specialId, String showBackAction) {
        SpecialGoodsListFragment fragment = new SpecialGoodsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", "" + title);
        bundle.putString("specialId", "" + (TextUtils.isEmpty(specialId) ? "" : specialId));
        bundle.putString("showBackAction", "" + (TextUtils.isEmpty(showBackAction) ? "1" : showBackAction));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public native void onCreate(Bundle savedInstanceState);

    @Override
    public native View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * Handles a SpecialGoodsResult delivered on the main thread, with the request tag passed
     * alongside.
     */
    public native void onEventMainThread(SpecialApi.SpecialGoodsResult event, int tag);

    @Override
    public native void onInitData();

    @Override
    public native void onLoad();

    @Override
    public native void onPause();

    @Override
    public native void onRefresh();

    @Override
    public native void onTabReselected(TabLayout.Tab tab);

    @Override
    public native void onTabSelected(TabLayout.Tab tab);

    @Override
    public native void onTabUnselected(TabLayout.Tab tab);

    @Override
    public native void onViewCreated(View view, @Nullable Bundle savedInstanceState);

}
