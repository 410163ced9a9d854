/*
 * Shows a search box over a grid of goods types loaded from the server. onCreate sets the layout,
 * then initViews creates the adapter and wires the grid and retry listeners, then the first load
 * starts through onClick on the loading layout. That load runs goodsTypeList on a new thread and
 * posts its result. onEventMainThread takes it back on the main thread and fills the grid. A
 * tapped type or a typed keyword opens PrizeSearchListActivity with the matching extras. adapter
 * must exist before any result arrives, which this call order ensures.
 */
package cn.drabevex.yiyuan.ui.prize;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.drabevex.duobao360.R;
import cn.drabevex.yiyuan.entity.GoodsType;
import cn.drabevex.yiyuan.http.PrizeHttpClient;

import com.ali.fixHelper;
import com.bumptech.glide.Glide;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.bind.annotation.Bind;
import com.dalviria.easyandroid.eventbus.EasyEventBus;
import com.dalviria.easyandroid.eventbus.ui.EasyEventActivity;
import com.dalviria.easyandroid.eventbus.ui.EasyListEvent;
import com.dalviria.easyandroid.view.listview.baseadapter.ListCommonAdapter;
import com.dalviria.easyandroid.view.listview.baseadapter.ListViewHolder;
import com.dalviria.easyandroid.view.loadinglayout.LoadingLayout;

public class PrizeSearchActivity extends EasyEventActivity implements View.OnClickListener{
    @Bind(R.id.prize_search_input)
    EditText searchInput;
    @Bind(R.id.prize_search_grid_view)
    GridView gridView;
    /**
     * Unlike the other ids here, this one comes from cn.drabevex.android.R rather than the imported
     * cn.drabevex.duobao360.R.
     */
    @Bind(cn.drabevex.android.R.id.loading_layout)
    private LoadingLayout loadingLayout;
    GoodsTypeAdapter adapter;

    static {
        fixHelper.fixfunc(new int[]{3427, 3428, 3429, 3430, 3431, 3432, 3433, 3434, 3435});
    }

    public PrizeSearchActivity() {
        super();
    }

    /**
     * The goods types load from the server into the grid.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cn_drabevex_prize_search_activity);
        initViews();
        // Reuses the retry path for the first load, so the first load and a retry show the same
        // loading state and make the same request.
        onClick(loadingLayout);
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

    /**
     * The loading layout (at the start, and when its error message is tapped) loads the goods types off the
     * main thread; the answer comes as an EasyListEvent.
     */
    @Override
    public void onClick(View v) {
        // Only the loading layout is handled here. Clicks from any other view that reaches this
        // listener do nothing.
        if (v == loadingLayout) {
            loadingLayout.showLoading();
            // The request runs on a new thread so the network call stays off the main thread. Its
            // result reaches the UI only through the event bus.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    EasyEventBus.post(PrizeSearchActivity.this, PrizeHttpClient.goodsTypeList(PrizeSearchActivity.this));
                }
            }).start();
        }
    }

    /**
     * Shows the goods types in the grid. The <GoodsType> argument is erased at runtime: the api path tells
     * this list apart.
     */
    @SuppressWarnings("unchecked")
    public void onEventMainThread(EasyListEvent<GoodsType> event) {
        if (!"/api/yiyuanGoods/goodsTypeList".equals(event.getApi())) {
            return;
        }
        // A null list counts as a failure. Either way the generic load-error text is shown rather
        // than any server message.
        if (!event.isSuccess() || event.getList() == null) {
            loadingLayout.showError(getString(R.string.tabs_load_error));
            return;
        }
        // Clear then addAll replaces the grid's contents, so a retry after an earlier success does
        // not duplicate the types.
        adapter.getDataList().clear();
        adapter.getDataList().addAll(event.getList());
        adapter.notifyDataSetChanged();
        loadingLayout.showContent();
    }

    /**
     * Ends the screen with the same FINISH_TYPE_PUSH finish that PrizeDetailActivity uses for
     * back.
     */
    public void onBackClick(View v) {
        finish(FINISH_TYPE_PUSH, 0);
    }

    /**
     * A tapped goods type lists its prizes.
     */
    public void initViews() {
        adapter = new GoodsTypeAdapter(this);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid has no header rows, so the click position indexes the adapter's data
                // directly.
                GoodsType type = (GoodsType) adapter.getItem(position);
                // No orderType is sent, so PrizeSearchListActivity.loadPage falls back to order
                // type 0. Its title comes from the type name.
                startActivity(new Intent(PrizeSearchActivity.this, PrizeSearchListActivity.class)
                        .putExtra("title", type.getGoodsTypeName()).putExtra("goodsTypeId", type.getGoodsTypeId()));
            }
        });
        // The retry listener is this activity, so a tap on the error goes through onClick and its
        // v == loadingLayout branch.
        loadingLayout.setOnRetryListener(this);
    }

    /**
     * Lists the prizes that match the typed keyword; an empty keyword is refused with a message.
     */
    public void onSearchBtnClick(View v) {
        // trim makes a whitespace-only entry empty, so for example "   " becomes "" and is refused
        // with the toast.
        String keyword = searchInput.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            showToast(getString(R.string.yiyuan_prize_search_empty));
            return;
        }
        // Only keyword is sent, without a title, so the list screen titles itself with the
        // keyword.
        startActivity(new Intent(this, PrizeSearchListActivity.class).putExtra("keyword", keyword));
    }

    public static class GoodsTypeAdapter extends ListCommonAdapter{
            static {
            fixHelper.fixfunc(new int[]{257, 258, 259});
        }

        public GoodsTypeAdapter(EasyActivity activity) {
            super(R.layout.cn_drabevex_prize_search_grid_item);
        }

        @Override
        public void convert(ListViewHolder holder, Object item, int position) {
            // The cast holds because the grid is filled only from the goodsTypeList result in
            // onEventMainThread.
            bindItem(holder, (GoodsType) item, position);
        }

        /**
         * One goods type: its image and name.
         */
        public void bindItem(ListViewHolder holder, GoodsType item, int position) {
            // The default image shows until Glide has loaded the type's image.
            Glide.with(holder.getConvertView().getContext()).load(item.getGoodsTypeImg()).placeholder(R.drawable.image_default)
                    .into(holder.<ImageView>getView(R.id.prize_search_grid_item_image));
            holder.<TextView>getView(R.id.prize_search_grid_item_name).setText(item.getGoodsTypeName());
        }
    }
}
