/*
 * Walks the user from provinces to cities and, for the county type, on to counties, one list at a
 * time, then returns the chosen names as result extras. onRefresh resets and requests provinces;
 * every reply reaches onEventMainThread, which refills AreaAdapter. A row tap records the name for
 * the current step and either finishes or requests that area's children, whose callbacks set step
 * first. The names, step and some views are package-private because those listener and callback
 * classes write them directly.
 */
package cn.drabevex.android.choosearea;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.drabevex.android.R;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.bind.ViewFinder;
import com.dalviria.easyandroid.eventbus.ui.ListResult;
import com.dalviria.easyandroid.view.loadinglayout.LoadingLayout;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.ViewHolder;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.wrapper.CommonHeaderFooterAdapter;
import com.dalviria.easyandroid.view.swiperefreshlayout.RefreshLayout;
import com.dalviria.easyandroid.view.titlebar.TitleBar;

@SuppressLint("InflateParams")
public class ChooseAreaActivity extends EasyActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * These are also the EXTRA_TYPE values: the row listener ends the choice at step 1 for 20011
     * and at step 2 otherwise.
     */
    public static final int REQUEST_CODE_CHOOSE_CITY = 20011;
    public static final int REQUEST_CODE_CHOOSE_COUNTY = 20012;
    public static final String EXTRA_TYPE = "EXTRA_TYPE";

    /**
     * Package-private for ChooseAreaActivity$2, which shows loading before a retry.
     */
    LoadingLayout mLoadingLayout;
    private TitleBar mTitleBar;
    private TextView mTitleText;
    /**
     * Package-private: a row tap turns its loading on before requesting children.
     */
    RefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private AreaAdapter mAdapter;

    /**
     * Empty, never null, until chosen, so unreached levels come back as "" in the result.
     */
    String province = "";
    String city = "";
    String county = "";
    /**
     * How deep the choice goes: REQUEST_CODE_CHOOSE_CITY ends at the city, REQUEST_CODE_CHOOSE_COUNTY at the county.
     */
    int mType;
    /**
     * Level of the list shown: 0 provinces, 1 cities, 2 counties.
     */
    int step;

    static{fixHelper.fixfunc(new int[]{5444,5445,5446,5447});}

    /**
     * A list of areas at the current step: an error shows the error state with retry; an empty list below the
     * provinces ends the choice at the level reached.
     */
    public void onEventMainThread(ListResult<Area> listResult) {
        // Stopped first, on every path, so the loading set by a tap or a pull always ends.
        mRefreshLayout.stopRefresh();
        if (!listResult.isSuccess()) {
            mLoadingLayout.showError(getString(R.string.common_load_error));
            return;
        }
        // This check is skipped at step 0. A city with no counties, for example, returns the
        // province and city with county "", even for the county type.
        if (step > 0 && (listResult.getResult() == null || listResult.getResult().isEmpty())) {
            finishChoice();
            return;
        }
        mLoadingLayout.showContent();
        // For example, with province "P" at step 1, "P" + " " + "" trims to "P"; at step 2 with
        // city "C" it reads "P C".
        mTitleText.setText(step == 0 ? getString(R.string.area_choose_title) : (province + " " + city).trim());
        mAdapter.getDataList().clear();
        mAdapter.getDataList().addAll(listResult.getResult());
        mAdapter.notifyDataSetChanged();
        mRecyclerView.scrollToPosition(0);
    }

    /**
     * Returns the province, city and county chosen so far (empty where not reached) and closes.
     */
    void finishChoice() {
        setResult(RESULT_OK, new Intent().putExtra("province", province).putExtra("city", city).putExtra("county", county));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_area_activity);
        // With no extra, the county depth is used.
        mType = getIntent().getIntExtra(EXTRA_TYPE, REQUEST_CODE_CHOOSE_COUNTY);

        mTitleBar = (TitleBar) findViewById(R.id.titlebar);
        mTitleBar.addLeftAction(new TitleBar.BackAction(this));
        mTitleText = (TextView) mTitleBar.getTitleView();
        mTitleText.setText(R.string.area_choose_title);
        mLoadingLayout = (LoadingLayout) findViewById(R.id.loading_layout);
        mLoadingLayout.setOnRetryListener(new ChooseAreaActivity$2(this));
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refresh_layout);
        // A pull restarts from the provinces, dropping any partial choice.
        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AreaAdapter(this);
        mRecyclerView.setAdapter(mAdapter);

        mLoadingLayout.showLoading();
        onRefresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Starts the choice again from the provinces.
     */
    @Override
    public void onRefresh() {
        // Everything is reset before the request, so the province list starts a fresh choice.
        step = 0;
        province = "";
        city = "";
        county = "";
        AreaApi.buildAreaListRequest(this, 0).execute(new ChooseAreaActivity$1(this, Area.class));
    }

    /**
     * Adapter whose rows are inflated from choose_area_item; a tap on a row chooses its area.
     */
    class AreaAdapter extends CommonHeaderFooterAdapter {
        static{fixHelper.fixfunc(new int[]{10724,10725});}public AreaAdapter(EasyActivity activity)
        {
            super(activity, R.layout.choose_area_item);
        }

        /**
         * The row listener and its callbacks hold only the adapter and reach the activity through
         * this.
         */
        ChooseAreaActivity getActivity() {
            return ChooseAreaActivity.this;
        }

        public void bindItem(ViewHolder viewHolder, Area item, int position) {
            ViewFinder.<TextView>findViewById(viewHolder.itemView, R.id.choose_area_name).setText(item.getAreaName());
            // A new listener on each bind, holding this row's Area, so a reused view acts on the
            // item it now shows.
            viewHolder.itemView.setOnClickListener(new ChooseAreaActivity$AreaAdapter$1(this, item));
        }

        @Override
        public void convert(ViewHolder holder, Object item, int position) {
            if (item instanceof Area) {
                bindItem(holder, (Area) item, position);
            }
        }
    }
}
