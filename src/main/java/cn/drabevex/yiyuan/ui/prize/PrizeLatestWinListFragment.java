/*
 * Holds a fragment over a list of Prize items, with a title bar, loading layout and refreshable
 * RecyclerView, fed by PrizeLatestWinListEvent. Every lifecycle, refresh, load-more and event
 * method, and updatSeconds, is declared native. The public fields awaitingSecond, delaySecond,
 * milliseconds, delayMillis and handler carry the same names as PrizeDetailActivity's
 * draw-countdown fields. serverTime and refreshTime sit beside them as state that those native
 * methods share.
 */
package cn.drabevex.yiyuan.ui.prize;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.drabevex.android.R;
import cn.drabevex.yiyuan.entity.Prize;
import cn.drabevex.yiyuan.event.PrizeLatestWinListEvent;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.bind.annotation.Bind;
import com.dalviria.easyandroid.eventbus.ui.EasyEventFragment;
import com.dalviria.easyandroid.view.loadinglayout.LoadingLayout;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.ViewHolder;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.wrapper.CommonHeaderFooterAdapter;
import com.dalviria.easyandroid.view.swipyrefreshlayout.OnLoadListener;
import com.dalviria.easyandroid.view.swipyrefreshlayout.RefreshLayout;
import com.dalviria.easyandroid.view.titlebar.TitleBar;

public class PrizeLatestWinListFragment extends EasyEventFragment implements SwipeRefreshLayout.OnRefreshListener,
        OnLoadListener {
    @Bind(R.id.titlebar)
    private TitleBar mTitleBar;
    @Bind(R.id.loading_layout)
    private LoadingLayout mLoadingLayout;
    @Bind(R.id.common_list_recyclerview)
    private RecyclerView mRecyclerView;
    @Bind(R.id.refresh_layout)
    private RefreshLayout mRefreshLayout;
    private PrizeAdapter mAdapter;
    public int awaitingSecond;
    public String serverTime;
    public long milliseconds;
    public long delayMillis;
    private long refreshTime;
    public Handler handler;
    public int delaySecond;

    // Registers the native method bodies with the hotfix loader
    static {
        fixHelper.fixfunc(new int[]{7528, 7529, 7530, 7531, 7532, 7533, 7534, 7535, 7536});
    }

    public PrizeLatestWinListFragment() {
        super();
    }

    /**
     * Sets no argument Bundle, unlike OrderWinListFragment.newInstance, so callers pass nothing
     * in.
     */
    public static PrizeLatestWinListFragment newInstance() {
        PrizeLatestWinListFragment fragment = new PrizeLatestWinListFragment();
        return fragment;
    }

    @Override
    public native View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @SuppressLint("InflateParams")
    @Override
    public native void onViewCreated(View view, @Nullable Bundle savedInstanceState);

    @Override
    public native void onInitData();

    @Override
    public native void onDestroy();

    @Override
    public native void onRefresh();

    @Override
    public native void onLoad();

    public native void onEventMainThread(PrizeLatestWinListEvent event);

    public native void updatSeconds();

    /**
     * Declared without static, so every adapter instance keeps a reference to the fragment that
     * created it.
     */
    class PrizeAdapter extends CommonHeaderFooterAdapter {
        // Registers the native method bodies with the hotfix loader
        static {
            fixHelper.fixfunc(new int[]{3239, 3240, 3241});
        }

        /**
         * Every row inflates the one latest-win item layout.
         */
        public PrizeAdapter(EasyActivity activity) {
            super(R.layout.cn_drabevex_prize_latest_win_list_item);
        }

        /**
         * Both binding steps are native: convert gets the untyped item, and bindItem takes it as a
         * Prize.
         */
        @Override
        public native void convert(ViewHolder holder, Object item, int position);

        public native void bindItem(ViewHolder holder, Prize item, int position);
    }
}
