package cn.drabevex.dailycoupon.ui.goods;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import cn.drabevex.android.R;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.eventbus.ui.EasyEventActivity;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.ViewHolder;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.wrapper.CommonHeaderFooterAdapter;
import com.dalviria.easyandroid.view.swiperefreshlayout.RefreshLayout;
import com.dalviria.easyandroid.view.titlebar.TitleBar;

@SuppressLint("InflateParams")
public class GoodsSearchActivity extends EasyEventActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    private RefreshLayout mRefreshLayout;

    private TitleBar mTitleBar;
    private RecyclerView mRecyclerView;
    private EditText searchInput;

    private SearchHistoryAdapter mAdapter;

    // binds the native implementations of this class's methods
    static {
        fixHelper.fixfunc(new int[]{1204, 1205, 1206, 1207, 1208, 1209});
    }

    /**
     * Gives other classes in this package read access to the private mAdapter. It returns whatever
     * the field holds, which is null until it is assigned.
     */
    static SearchHistoryAdapter access$000(GoodsSearchActivity activity) {
        return activity.mAdapter;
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
    public native void onClick(View v);


    public native void onSearchBtnClick(View v);

    /**
     * Non-static inner adapter, so each instance also holds its enclosing activity besides
     * mActivity. Every row is inflated from goods_search_history_list_item.
     */
    class SearchHistoryAdapter extends CommonHeaderFooterAdapter {
        private EasyActivity mActivity;

        // binds the native implementations of this class's methods
        static {
            fixHelper.fixfunc(new int[]{5448, 5449});
        }

        public SearchHistoryAdapter(EasyActivity activity) {
            super(activity, R.layout.goods_search_history_list_item);
            mActivity = activity;
        }

        @Override
        public native void convert(ViewHolder holder, Object item, int position);

        public native void bindKeyword(ViewHolder holder, String keyword, int position);
    }

}
