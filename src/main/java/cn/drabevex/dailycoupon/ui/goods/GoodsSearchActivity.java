/*
 * Search screen: a keyword box, a cancel button and a list of past keywords read from
 * SearchHistoryStore. Typing a keyword and pressing the keyboard's search key, or tapping a
 * history row, goes through onSearchBtnClick, which saves the keyword, reloads the list and opens
 * GoodsListActivity in search mode. The list is reloaded on every resume and on pull-to-refresh,
 * and its footer clears the stored history.
 */
package cn.drabevex.dailycoupon.ui.goods;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.drabevex.android.R;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.eventbus.ui.EasyEventActivity;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.ViewHolder;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.wrapper.CommonHeaderFooterAdapter;
import com.dalviria.easyandroid.view.swiperefreshlayout.RefreshLayout;
import com.dalviria.easyandroid.view.titlebar.TitleBar;

/**
 * Lint's warning for inflating views with a null parent is silenced for this class.
 */
@SuppressLint("InflateParams")
public class GoodsSearchActivity extends EasyEventActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    private RefreshLayout mRefreshLayout;

    private TitleBar mTitleBar;
    private RecyclerView mRecyclerView;
    EditText searchInput;

    /**
     * Holds the keywords shown; onRefresh replaces its whole data list each time.
     */
    private SearchHistoryAdapter mAdapter;

    static {
        fixHelper.fixfunc(new int[]{1204, 1205, 1206, 1207, 1208, 1209});
    }

    /**
     * The search box (its IME search action searches), the search history with a footer that
     * clears it, and the cancel button.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_search_activity);
        mTitleBar = (TitleBar) findViewById(R.id.titlebar);
        mTitleBar.setTitle(R.string.goods_search_title);
        searchInput = (EditText) findViewById(R.id.goods_search_input);
        searchInput.setOnEditorActionListener(new GoodsSearchActivity$1(this));
        findViewById(R.id.goods_search_cancel).setOnClickListener(this);
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerView = (RecyclerView) findViewById(R.id.goods_search_history_list);
        mAdapter = new SearchHistoryAdapter(this);
        // The footer is the row that clears the history; it is added once here and stays across
        // reloads.
        mAdapter.addFooterView(new GoodsSearchActivity$2(this, R.layout.goods_search_history_footer));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on resume shows keywords saved while another screen was in front.
        onRefresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Shows the stored history, most recent first; without any, the list and its footer hide.
     */
    @Override
    public void onRefresh() {
        // The data is read synchronously from storage, so the refresh spinner is stopped at once.
        mRefreshLayout.stopRefresh();
        mAdapter.getDataList().clear();
        // The stored list is copied into the adapter's own list, so the adapter never holds the
        // list returned by getHistory.
        mAdapter.getDataList().addAll(SearchHistoryStore.getHistory(this));
        mAdapter.notifyDataSetChanged();
        // Hiding the RecyclerView also hides its clear-history footer when there is nothing to
        // clear.
        mRecyclerView.setVisibility(mAdapter.getDataList().isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * The cancel button: leaves the search.
     */
    @Override
    public void onClick(View v) {
        finish();
    }

    /**
     * Keeps the typed keyword at the head of the history and opens the goods list searching it; an
     * empty keyword is refused with a message.
     */
    public void onSearchBtnClick(View v) {
        // Surrounding spaces are trimmed, so "  shoes " is saved and searched as "shoes" and an
        // all-space entry counts as empty.
        String keyword = searchInput.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            showToast(getString(R.string.goods_search_empty));
            return;
        }
        SearchHistoryStore.saveKeyword(this, keyword);
        // The list is reloaded before leaving, so the new keyword is already first when the user
        // returns.
        onRefresh();
        // The keyword serves as both the list title and the search text; "searchLayoutMode" set to
        // "1" is passed as a string.
        startActivity(new Intent(this, GoodsListActivity.class).putExtra("title", keyword)
                .putExtra("searchInfo", keyword).putExtra("searchLayoutMode", "1"));
    }

    /**
     * Inner adapter over the keyword strings.
     */
    class SearchHistoryAdapter extends CommonHeaderFooterAdapter {
        EasyActivity mActivity;

        static {
            fixHelper.fixfunc(new int[]{5448, 5449});
        }

        public SearchHistoryAdapter(EasyActivity activity) {
            super(activity, R.layout.goods_search_history_list_item);
            mActivity = activity;
        }

        @Override
        public void convert(ViewHolder holder, Object item, int position) {
            bindKeyword(holder, (String) item, position);
        }

        /**
         * The keyword; a tap searches it again.
         */
        public void bindKeyword(ViewHolder holder, String keyword, int position) {
            holder.<TextView>getView(R.id.goods_search_history_item_keyword).setText(keyword);
            // The listener is rebuilt on every bind so a recycled row searches the keyword it now
            // shows.
            holder.getConvertView().setOnClickListener(new GoodsSearchActivity$SearchHistoryAdapter$1(this, keyword));
        }
    }

}
