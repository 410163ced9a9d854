package cn.drabevex.dailycoupon.ui.goods;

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

import cn.drabevex.android.R;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.EasyFragment;
import com.dalviria.easyandroid.view.loadinglayout.LoadingLayout;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.ViewHolder;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.wrapper.CommonHeaderFooterAdapter;
import com.dalviria.easyandroid.view.squareview.SquareImageView;
import com.dalviria.easyandroid.view.swiperefreshlayout.RefreshLayout;
import com.dalviria.easyandroid.view.titlebar.TitleBar;

/**
 * 通用商品列表显示业务类
 */
public class GoodsListFragment extends EasyFragment implements TabLayout.OnTabSelectedListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, com.dalviria.easyandroid.view.swipyrefreshlayout.OnLoadListener {
    private GoodsListAdapter mAdapter;

    private LoadingLayout mLoadingLayout;
    private RefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private RecyclerView categoryRecyclerView;
    private CategoryAdapter categoryAdapter;
    /**
     * Package-private, unlike the other views, so classes in this package read them without an
     * accessor.
     */
    TabLayout mTopTabLayout;
    TabLayout headTabLayout;
    private TitleBar mTitleBar;

    private String sortType1 = "jrsx";
    private String title;
    private String sortType;
    private String categoryId;
    private String searchInfo;
    private String searchLayoutMode;
    private int selectPosition;
    private SquareImageView bannerImageView;

    // method bodies are provided natively by the hot-fix loader
    static {
        fixHelper.fixfunc(new int[]{2831, 2832, 2833, 2834, 2835, 2836, 2837, 2838, 2839, 2840, 2841, 2842, 2843});
    }

    /**
     * Static readers for private fields, used by the numbered helper classes. They return null
     * until the field is assigned.
     */
    static LoadingLayout access$000(GoodsListFragment fragment) {
        return fragment.mLoadingLayout;
    }

    static GoodsListAdapter access$100(GoodsListFragment fragment) {
        return fragment.mAdapter;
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

    @Override
    public native void onCreate(Bundle savedInstanceState);

    @Override
    public native View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @SuppressLint("InflateParams")
    @Override
    public native void onViewCreated(View view, @Nullable Bundle savedInstanceState);

    @Override
    public native void onInitData();

    public native void initGoodsListAdapter();

    @Override
    public native void onClick(View v);

    @Override
    public native void onLoad();

    @Override
    public native void onRefresh();

    @Override
    public native void onPause();

    public native void onEventMainThread(GoodsApi.GoodsListResult result, int requestCode);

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
         * convert takes the untyped item from the raw CommonHeaderFooterAdapter. bindCategory is the
         * typed form.
         */
        @Override
        public native void convert(ViewHolder holder, Object obj, int i);

        public native void bindCategory(ViewHolder holder, GoodsCategory goodscategory, int i);

        public CategoryAdapter(EasyActivity easyactivity)
        {
            super(easyactivity, R.layout.goods_list_category_item);
        }
    }

    @Override
    public native void onTabSelected(TabLayout.Tab tab);

    @Override
    public native void onTabUnselected(TabLayout.Tab tab);

    @Override
    public native void onTabReselected(TabLayout.Tab tab);
}
