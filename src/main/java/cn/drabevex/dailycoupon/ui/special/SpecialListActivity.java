package cn.drabevex.dailycoupon.ui.special;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.eventbus.ui.ListResult;
import com.dalviria.easyandroid.view.loadinglayout.LoadingLayout;
import com.dalviria.easyandroid.view.swiperefreshlayout.RefreshLayout;
import com.dalviria.easyandroid.view.swipyrefreshlayout.OnLoadListener;
import com.dalviria.easyandroid.view.titlebar.TitleBar;

/**
 * Screen that lists specials with pull-to-refresh and load-more. The activity itself is the
 * listener for both gestures.
 */
public class SpecialListActivity extends EasyActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadListener {

    private RecyclerView mRecyclerView;
    private SpecialListAdapter mAdapter;
    private RefreshLayout mRefreshLayout;
    private LoadingLayout mLoadingLayout;
    private TitleBar mTitleBar;

    // method bodies are restored at runtime by fixHelper
    static {
        fixHelper.fixfunc(new int[]{12969, 12970, 12971, 12972, 12973, 12974, 12975, 12976});
    }

    /**
     * Gives companion classes access to the private adapter.
     */
    static SpecialListAdapter access$000(SpecialListActivity activity) {
        return activity.mAdapter;
    }

    @Override
    public native void onActivityResult(int requestCode, int resultCode, Intent data);

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    /**
     * Receives a list page of Special items on the main thread. The tag travels with the result.
     */
    public native void onEventMainThread(ListResult<Special> result, int tag);

    @Override
    public native void onInitData();

    @Override
    public native void onLoad();

    @Override
    protected native void onPause();

    @Override
    public native void onRefresh();

    @Override
    protected native void onResume();
}
