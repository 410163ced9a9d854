package cn.drabevex.android.circle;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import cn.drabevex.android.R;
import cn.drabevex.dailycoupon.ui.goods.Goods;
import cn.drabevex.dailycoupon.ui.goods.GoodsApi.GoodsListResult;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.view.loadinglayout.LoadingLayout;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.ViewHolder;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.wrapper.CommonLoadMoreAdapter;
import com.dalviria.easyandroid.view.swiperefreshlayout.RefreshLayout;
import com.dalviria.easyandroid.view.swipyrefreshlayout.OnLoadListener;
import com.dalviria.easyandroid.view.titlebar.TitleBar;

/**
 * Picker screen for goods; it is its own refresh, load-more and click listener, so those callbacks
 * all land on this one instance.
 */
public class CircleGoodsChooseActivity extends EasyActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, OnLoadListener {

    private TitleBar mTitleBar;

    private EditText searchInput;

    private LoadingLayout mLoadingLayout;
    private RefreshLayout mRefreshLayout;

    private RecyclerView mRecyclerView;
    private ChooseGoodsAdapter mAdapter;

    static {
        // registers this class's native methods
        fixHelper.fixfunc(new int[]{487, 488, 489, 490, 491, 492, 493});
    }

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    protected native void onResume();

    @Override
    protected native void onPause();

    @Override
    public native void onRefresh();

    @Override
    public native void onLoad();

    @Override
    public native void onClick(final View v);

    public native  void onEventMainThread(final GoodsListResult result, final int requestCode);

    /**
     * Non-static inner class, so each adapter also holds the enclosing activity, besides the one
     * passed in.
     */
    class ChooseGoodsAdapter extends CommonLoadMoreAdapter {
        private  EasyActivity activity;

        static {
            // registers this class's native methods
            fixHelper.fixfunc(new int[]{10926, 10927});
        }

        /**
         * Rows inflate circle_goods_choose_item; the stored activity lives as long as the adapter
         * does.
         */
        public ChooseGoodsAdapter(final EasyActivity activity) {
            super(activity, R.layout.circle_goods_choose_item);
            this.activity = activity;
        }

        @Override
        public native void convert(final ViewHolder holder, final Object object, final int position);

        public native void bindGoods(final ViewHolder holder, final Goods goods, final int position);
    }
}
