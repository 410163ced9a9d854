/*
 * Holds a fragment over a list of Order entries, with a title bar, loading layout and refreshable
 * RecyclerView bound by @Bind. newInstance puts the three ids into the argument Bundle. The view,
 * refresh, load-more, activity-result and list-event methods are declared native, so their bodies
 * are not Java. mAdapter and the userId, goodsId and orderWinState fields are the state those
 * methods share.
 */
package cn.drabevex.yiyuan.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.drabevex.android.R;
import cn.drabevex.yiyuan.entity.Order;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyFragment;
import com.dalviria.easyandroid.bind.annotation.Bind;
import com.dalviria.easyandroid.eventbus.ui.EasyListEvent;
import com.dalviria.easyandroid.view.loadinglayout.LoadingLayout;
import com.dalviria.easyandroid.view.swipyrefreshlayout.OnLoadListener;
import com.dalviria.easyandroid.view.swipyrefreshlayout.RefreshLayout;
import com.dalviria.easyandroid.view.titlebar.TitleBar;

public class OrderWinListFragment extends EasyFragment implements SwipeRefreshLayout.OnRefreshListener, OnLoadListener {
    // Registers the native method bodies with the hotfix loader
    static {
        fixHelper.fixfunc(new int[]{5764, 5765, 5766, 5767, 5768, 5769, 5770, 5771});
    }

    /**
     * The values travel through setArguments, not through constructor fields, so they survive when
     * the system rebuilds the fragment with the empty constructor. Any of the three may be null,
     * since Bundle.putString accepts null.
     */
    public static OrderWinListFragment newInstance(String userId, String orderWinState, String goodsId) {
        OrderWinListFragment fragment = new OrderWinListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putString("orderWinState", orderWinState);
        bundle.putString("goodsId", goodsId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Bind(R.id.titlebar)
    private TitleBar mTitleBar;
    @Bind(R.id.loading_layout)
    private LoadingLayout mLoadingLayout;
    @Bind(R.id.common_list_recyclerview)
    private RecyclerView mRecyclerView;
    @Bind(R.id.refresh_layout)
    private RefreshLayout mRefreshLayout;
    private OrderListAdapter mAdapter;
    private String userId;
    private String goodsId;
    private String orderWinState;
    /**
     * Public and empty, as the framework needs it to be to re-create the fragment. Per-instance
     * input comes from the arguments set in newInstance.
     */
    public OrderWinListFragment() {
        super();
    }

    @Override
    public native void onActivityResult(int requestCode, int resultCode, Intent data);

    @Nullable
    @Override
    public native View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    @Override
    public native void onViewCreated(View view, @Nullable Bundle savedInstanceState);

    /**
     * An overload that takes the two ids. It is separate from the no-argument onRefresh that the
     * SwipeRefreshLayout listener calls.
     */
    public native void onRefresh(String userId, String orderWinState);

    @Override
    public native void onRefresh();

    public native void onEventMainThread(EasyListEvent<Order> event);

    @Override
    public native void onLoad();
}
