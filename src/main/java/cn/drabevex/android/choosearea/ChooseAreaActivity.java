package cn.drabevex.android.choosearea;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.drabevex.android.R;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.eventbus.ui.ListResult;
import com.dalviria.easyandroid.view.loadinglayout.LoadingLayout;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.ViewHolder;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.wrapper.CommonHeaderFooterAdapter;
import com.dalviria.easyandroid.view.swiperefreshlayout.RefreshLayout;
import com.dalviria.easyandroid.view.titlebar.TitleBar;

@SuppressLint("InflateParams")
public class ChooseAreaActivity extends EasyActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * The city and county request codes differ, so onActivityResult-style handlers can tell the
     * two choices apart.
     */
    public static final int REQUEST_CODE_CHOOSE_CITY = 20011;
    public static final int REQUEST_CODE_CHOOSE_COUNTY = 20012;
    public static final String EXTRA_TYPE = "EXTRA_TYPE";

    private LoadingLayout mLoadingLayout;
    private TitleBar mTitleBar;
    private TextView mTitleText;
    private RefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private AreaAdapter mAdapter;

    /**
     * Province, city and county start as empty strings, not null.
     */
    private String province = "";
    private String city = "";
    private String county = "";
    private int mType;
    private int step;

    static{fixHelper.fixfunc(new int[]{5444,5445,5446,5447});}

    /**
     * Handles ListResult<Area> events. The body is native.
     */
    public native void onEventMainThread(ListResult<Area> listResult);


    @Override
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    protected native void onPause();


    @Override
    public native void onRefresh();



    /**
     * Adapter whose rows are inflated from choose_area_item. Both binding methods are native.
     */
    class AreaAdapter extends CommonHeaderFooterAdapter {
        static{fixHelper.fixfunc(new int[]{10724,10725});}public AreaAdapter(EasyActivity activity)
        {
            super(activity, R.layout.choose_area_item);
        }

        public native void bindItem(ViewHolder viewHolder, Area item, int position);


        @Override
        public native void convert(ViewHolder holder, Object item, int position);


    }
}
