package cn.drabevex.yiyuan.ui.prize;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import cn.drabevex.android.R;
import cn.drabevex.yiyuan.entity.Prize;

import com.ali.fixHelper;
import com.dalviria.easyandroid.bind.annotation.Bind;
import com.dalviria.easyandroid.eventbus.ui.EasyEventActivity;
import com.dalviria.easyandroid.eventbus.ui.EasyListEvent;
import com.dalviria.easyandroid.view.loadinglayout.LoadingLayout;
import com.dalviria.easyandroid.view.swipyrefreshlayout.OnLoadListener;
import com.dalviria.easyandroid.view.swipyrefreshlayout.RefreshLayout;
import com.dalviria.easyandroid.view.titlebar.TitleBar;

/**
 * Search result list of Prize entries. keyword, goodsId and orderState are held as package-private
 * fields.
 */
public class PrizeSearchListActivity extends EasyEventActivity implements SwipeRefreshLayout.OnRefreshListener,
        OnLoadListener {
    @Bind(R.id.titlebar)
    private TitleBar titleBar;
    @Bind(R.id.loading_layout)
    private LoadingLayout loadingLayout;
    @Bind(R.id.common_list_recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.refresh_layout)
    private RefreshLayout refreshLayout;
    PrizeListAdapter adapter;
    String keyword;
    String goodsId;
    String orderState;

    // Registers the native method bodies with the hotfix loader
    static {
        fixHelper.fixfunc(new int[]{10345, 10346, 10347, 10348, 10349, 10350, 10351, 10352});
    }

    /**
     * The system instantiates activities through a public no-arg constructor, so this one must
     * stay.
     */
    public PrizeSearchListActivity() {
        super();
    }

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    public native View onCreateView(View parent, String name, Context context, AttributeSet attrs);

    @Override
    public native View onCreateView(String name, Context context, AttributeSet attrs);

    @Override
    protected native void onResume();

    /**
     * Swipe-refresh callback; onLoad below is the load-more counterpart from OnLoadListener.
     */
    @Override
    public native void onRefresh();

    @Override
    public native void onLoad();

    /**
     * The <Prize> type argument is erased at runtime, so anything matching on parameter type sees
     * only EasyListEvent.
     */
    public native void onEventMainThread(EasyListEvent<Prize> event);
}
