package cn.drabevex.dailycoupon.ui.special;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.drabevex.android.R;
import cn.drabevex.android.user.UserApi;
import cn.drabevex.android.user.UserBase;
import cn.drabevex.android.user.UserBaseUtils;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.eventbus.ui.ListResult;
import com.dalviria.easyandroid.http.HttpRequestHelper;
import com.dalviria.easyandroid.view.loadinglayout.LoadingLayout;
import com.dalviria.easyandroid.view.swiperefreshlayout.RefreshLayout;
import com.dalviria.easyandroid.view.swipyrefreshlayout.OnLoadListener;
import com.dalviria.easyandroid.view.titlebar.TitleBar;

/**
 * Screen that lists specials with pull-to-refresh and load-more. The activity itself is the
 * listener for both gestures.
 */
public class SpecialListActivity extends EasyActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadListener {

    RecyclerView mRecyclerView;
    private SpecialListAdapter mAdapter;
    private RefreshLayout mRefreshLayout;
    private LoadingLayout mLoadingLayout;
    private TitleBar mTitleBar;

    // onEventMainThread's tag: which request the result answers
    static final int REQUEST_REFRESH = 1;
    static final int REQUEST_LOAD = 2;

    static {
        fixHelper.fixfunc(new int[]{12969, 12970, 12971, 12972, 12973, 12974, 12975, 12976});
    }

    /**
     * Back from a special that answered RESULT_OK: the stored user is logged in again with its
     * token, for what the special may have changed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UserBase user = UserBaseUtils.getCurUser(this, false);
        if (user != null && resultCode == RESULT_OK) {
            UserApi.tokenLogin(this, user.getUserId(), user.getToken()).execute(new SpecialListActivity$2(this, this));
        }
    }

    /**
     * The intent's title; a tap on it brings the list back to the top.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.special_list_activity);
        mTitleBar = (TitleBar) findViewById(R.id.titlebar);
        mTitleBar.setTitle(getIntent().getStringExtra("title"));
        mTitleBar.addLeftAction(new TitleBar.BackAction(this));
        mTitleBar.getTitleView().setOnClickListener(new SpecialListActivity$3(this));
        mLoadingLayout = (LoadingLayout) findViewById(R.id.loading_layout);
        mLoadingLayout.setOnRetryListener(new SpecialListActivity$1(this));
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        mRefreshLayout.setupLoadMore(mRecyclerView, this);
        mAdapter = new SpecialListAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Receives a list page of Special items on the main thread: a refresh (REQUEST_REFRESH)
     * replaces the specials shown, a load (REQUEST_LOAD) appends them; loading more stays on while
     * pages come full.
     */
    public void onEventMainThread(ListResult<Special> result, int tag) {
        mRefreshLayout.showPage(this, mLoadingLayout, mAdapter, result.isSuccess(), result.getDesc(), result.getResult(),
                tag == REQUEST_REFRESH, null);
    }

    @Override
    public void onInitData() {
        super.onInitData();
        mLoadingLayout.showLoading();
        onRefresh();
    }

    /**
     * Asks for the page after the specials already shown.
     */
    @Override
    public void onLoad() {
        int page = mAdapter.getDataList().size() / HttpRequestHelper.getPageSize(this) + 1;
        SpecialApi.fetchSpecialList(this, page).execute(new SpecialListActivity$5(this, Special.class));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRefresh() {
        SpecialApi.fetchSpecialList(this, 1).execute(new SpecialListActivity$4(this, Special.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
