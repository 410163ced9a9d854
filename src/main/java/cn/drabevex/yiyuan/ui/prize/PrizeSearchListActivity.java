/*
 * Shows one paged, refreshable list of Prize items, chosen by keyword or by goods type and order.
 * onCreate reads the extras and wires the RecyclerView into refreshLayout, then shows loading and
 * asks for page 1. onRefresh and onLoad reduce to loadPage with a page number. loadPage calls one
 * of two endpoints on a new thread and posts the result. onEventMainThread filters that result by
 * api path, clears both spinners, then either reports the error or merges the page and picks
 * between the content and empty views.
 */
package cn.drabevex.yiyuan.ui.prize;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import cn.drabevex.android.R;
import cn.drabevex.yiyuan.entity.Prize;
import cn.drabevex.yiyuan.http.PrizeHttpClient;

import com.ali.fixHelper;
import com.dalviria.easyandroid.bind.annotation.Bind;
import com.dalviria.easyandroid.eventbus.EasyEventBus;
import com.dalviria.easyandroid.eventbus.ui.EasyEventActivity;
import com.dalviria.easyandroid.eventbus.ui.EasyListEvent;
import com.dalviria.easyandroid.http.HttpRequestHelper;
import com.dalviria.easyandroid.util.UrlParamUtils;
import com.dalviria.easyandroid.view.loadinglayout.LoadingLayout;
import com.dalviria.easyandroid.view.swipyrefreshlayout.OnLoadListener;
import com.dalviria.easyandroid.view.swipyrefreshlayout.RefreshLayout;
import com.dalviria.easyandroid.view.titlebar.TitleBar;

/**
 * Search result list of Prize entries. keyword, goodsTypeId and orderType are held as
 * package-private fields.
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
    String goodsTypeId;
    String orderType;

    static {
        fixHelper.fixfunc(new int[]{10345, 10346, 10347, 10348, 10349, 10350, 10351, 10352});
    }

    public PrizeSearchListActivity() {
        super();
    }

    /**
     * Opened with the extra keyword (the prizes that match it), or else goodsTypeId and orderType (the prizes
     * of that goods type, or all, in that order); title names the list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cn_drabevex_prize_search_list_activity);
        // Runs before the extras are read below, so the reads see whatever it places in the
        // intent.
        UrlParamUtils.extractArgsToIntent(getIntent());
        keyword = getIntent().getStringExtra("keyword");
        goodsTypeId = getIntent().getStringExtra("goodsTypeId");
        orderType = getIntent().getStringExtra("orderType");
        String title = getIntent().getStringExtra("title");
        // When no title is given, for example when opened from the search box, the keyword becomes
        // the title. With neither given, the title is null.
        titleBar.setTitle(TextUtils.isEmpty(title) ? keyword : title);
        titleBar.addLeftAction(new TitleBar.BackAction(this));

        adapter = new PrizeListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setAdapter(recyclerView, adapter, this, this);
        refreshLayout.setColorSchemeResources();
        // A tap on the error view shows loading again and reloads from page 1.
        loadingLayout.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingLayout.showLoading();
                onRefresh();
            }
        });
        loadingLayout.showLoading();
        onRefresh();
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh() {
        // A refresh always asks for page 1, which addPage treats as replacing the rows.
        loadPage(1);
    }

    @Override
    public void onLoad() {
        // The next page is derived from the rows held. With a page size of 20 and 40 rows, 40 / 20
        // + 1 = 3. With 45 rows integer division still gives 3.
        loadPage(adapter.getDataList().size() / HttpRequestHelper.getPageSize(this) + 1);
    }

    /**
     * Asks for one page off the main thread (searchPrize with a keyword, else prizeList); the answer comes
     * as an EasyListEvent.
     */
    private void loadPage(final int page) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PrizeSearchListActivity activity = PrizeSearchListActivity.this;
                // The fields are read when the thread runs, not when loadPage is called. An empty
                // keyword selects prizeList, with order type 0 when orderType is absent; when
                // orderType is present it must be an integer string for parseInt.
                EasyEventBus.post(activity, TextUtils.isEmpty(keyword) ? PrizeHttpClient.prizeList(activity, goodsTypeId,
                        TextUtils.isEmpty(orderType) ? 0 : Integer.parseInt(orderType), page)
                        : PrizeHttpClient.searchPrize(activity, keyword, page));
            }
        }).start();
    }

    /**
     * The <Prize> type argument is erased at runtime, so anything matching on parameter type sees
     * only EasyListEvent: the api path tells the prize lists apart. Page 1 replaces the rows, a later
     * page is appended.
     */
    public void onEventMainThread(EasyListEvent<Prize> event) {
        // Results from other lists sharing the event type are ignored. Only the search and
        // prize-list paths are handled.
        if (!"/api/yiyuanGoods/goodsSearch".equals(event.getApi()) && !"/api/yiyuanGoods/prizeList".equals(event.getApi())) {
            return;
        }
        // Both spinners are cleared because a result may answer either a pull refresh or a
        // load-more.
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoading(false);
        if (!event.isSuccess()) {
            String message = TextUtils.isEmpty(event.getMessage()) ? getString(R.string.tabs_load_error) : event.getMessage();
            // The full-screen error appears only when no rows are shown. Otherwise a toast keeps
            // the existing rows visible.
            if (adapter.getDataList().isEmpty()) {
                loadingLayout.showError(message);
            } else {
                showToast(message);
            }
            return;
        }
        refreshLayout.addPage(adapter.getDataList(), event.getPage(), event.getList());
        adapter.notifyDataSetChanged();
        // Checked after the merge, so a page 1 that comes back with no items shows the empty
        // message instead of a blank list.
        if (adapter.getDataList().isEmpty()) {
            loadingLayout.showEmpty(getString(R.string.yiyuan_prize_list_empty));
        } else {
            loadingLayout.showContent();
        }
    }
}
