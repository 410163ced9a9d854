/*
 * Shows the tracking history of one parcel. onCreate reads companyCode and expressNo from the
 * intent and starts a refresh. onRefresh posts the query built by ExpressQueryBuilder, turns the
 * JSON reply into an ObjectResult, tags it "express" and posts it through EasyEventBus.
 * onEventMainThread then stops the spinner and either shows the error text or hands the Express to
 * the adapter and fills the head view. The adapter lists the transport steps in reverse order and
 * highlights the row at position 0, and tapping the head view copies the number and state to the
 * clipboard.
 */
package cn.drabevex.android.express;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.drabevex.android.R;

import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.bind.ViewFinder;
import com.dalviria.easyandroid.eventbus.EasyEventBus;
import com.dalviria.easyandroid.eventbus.ui.ObjectResult;
import com.dalviria.easyandroid.http.HttpRequestHelper;
import com.dalviria.easyandroid.http.callback.ObjectCallback;
import com.dalviria.easyandroid.view.loadinglayout.LoadingLayout;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.ViewHolder;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.wrapper.CommonHeaderFooterAdapter;
import com.dalviria.easyandroid.view.swiperefreshlayout.RefreshLayout;
import com.dalviria.easyandroid.view.titlebar.TitleBar;
import com.google.gson.JsonObject;

import okhttp3.Response;

public class ExpressDetailActivity extends EasyActivity implements SwipeRefreshLayout.OnRefreshListener {

    public String companyCode;
    public String expressCom;
    public String expressNo;

    public TitleBar mTitleBar;
    public RecyclerView mRecyclerView;
    public RefreshLayout mRefreshLayout;
    public LoadingLayout mLoadingLayout;

    /**
     * headView and its two text views are created once in onCreate and rewritten on each
     * successful result.
     */
    public View headView;
    public TextView mExpressStateTextView;
    public TextView mExpressNoTextView;

    public ExpressDetailAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.express_detail_activity);

        // 绑定
        mTitleBar = (TitleBar) findViewById(R.id.titlebar);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refresh_layout);
        mLoadingLayout = (LoadingLayout) findViewById(R.id.loading_layout);
        // 刷新
        mRefreshLayout.setOnRefreshListener(this);

        mAdapter = new ExpressDetailAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        headView = LayoutInflater.from(this).inflate(R.layout.express_detail_head, null);
        mExpressStateTextView = ViewFinder.findViewById(headView, R.id.express_state);
        mExpressNoTextView = ViewFinder.findViewById(headView, R.id.express_no);
        // The head view is attached to the adapter through addFooterView, once, before any data
        // arrives.
        mAdapter.addFooterView(headView);

        // 获取参数
        companyCode = getIntent().getStringExtra("companyCode");
        expressCom = getIntent().getStringExtra("expressCom");
        expressNo = getIntent().getStringExtra("expressNo");

        mRefreshLayout.startRefresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Each pull-to-refresh reruns the whole query, and the result arrives asynchronously through
     * the callback below.
     */
    @Override
    public void onRefresh() {
        // 查询快递
        ExpressQueryBuilder.buildQueryRequest(this, expressNo, companyCode)
                .execute(new ObjectCallback(Express.class) {

                    // The tag lets onEventMainThread pick this result out from other ObjectResult
                    // events posted to the activity.
                    public void handleExpressEvent(ObjectResult<Express> result, int id) {
                        result.setTag("express");
                        EasyEventBus.post(ExpressDetailActivity.this, result);
                    }

                    // A number the server doesn't know keeps the server's code and message, as
                    // ExpressHttpClient states; ObjectCallback keeps them only on success.
                    @Override
                    public Object convertResponse(Response response, int id) throws Exception {
                        JsonObject json = HttpRequestHelper.toJsonObject(response);
                        // For example, {"code":201,"message":"no record"} becomes
                        // ObjectResult(201, "no record", null, null). A reply with no code, or
                        // with code 0, goes through toObjectResult.
                        if (json.has("code") && json.get("code").getAsInt() != 0) {
                            return new ObjectResult<Express>(json.get("code").getAsInt(), json.get("message").getAsString(), null, null);
                        }
                        return HttpRequestHelper.toObjectResult(json, Express.class);
                    }

                    @Override
                    @SuppressWarnings("unchecked")
                    public void onResponse(Object response, int id) {
                        // The unchecked cast holds because convertResponse returns only
                        // ObjectResult<Express> values.
                        handleExpressEvent((ObjectResult<Express>) response, id);
                    }
                });
    }

    public void onEventMainThread(ObjectResult<Express> result) {
        if (TextUtils.equals(result.getTag(), "express")) {
            // The spinner stops on both failure and success.
            mRefreshLayout.stopRefresh();
            if (!result.isSuccess()) {
                showToast(result.getDesc());
            } else {
                // 展示结果
                mAdapter.setExpress(result.getResult());

                // 状态，单号
                updateHeadView(result.getResult().getState());
                // The click listener is attached only after a successful result, so tapping the
                // head before then does nothing; each later success replaces the listener.
                initHeadView(headView);
            }
        }
    }

    /**
     * Concatenating with "" makes a null state or number show as "null".
     */
    public void updateHeadView(String state) {
        mExpressStateTextView.setText("" + state);
        mExpressNoTextView.setText("" + expressNo);
    }

    public void initHeadView(View head) {
        head.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("deprecation")
			@Override
            public void onClick(View v) {
                // For example, number 123 and state 已签收 give "快递单号:123\n快递状态:已签收". The state is
                // read from the text view, so it is whatever the last success displayed.
                String state = String.format("快递单号:%s\n快递状态:%s", expressNo, mExpressStateTextView.getText());
                // API 11 and later use android.content.ClipboardManager with a ClipData labelled
                // 快递信息; older releases fall back to the deprecated text ClipboardManager.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    ((android.content.ClipboardManager) getSystemService(Activity.CLIPBOARD_SERVICE)).setPrimaryClip(android.content.ClipData.newPlainText("快递信息", state));
                } else {
                    ((ClipboardManager) getSystemService(Activity.CLIPBOARD_SERVICE)).setText(state);
                }

                showToast("已复制快递信息到剪切板");
            }
        });
    }

    /**
     * Adapter over the parcel's Transport steps; express keeps the last value passed to
     * setExpress.
     */
    public class ExpressDetailAdapter extends CommonHeaderFooterAdapter {

        private Express express;

        public ExpressDetailAdapter(EasyActivity activity) {
            super(activity, R.layout.express_detail_item);
        }

        public Express getExpress() {
            return express;
        }

        public void setExpress(Express express) {
            this.express = express;

            // 清空数据重新绑定
            getDataList().clear();
            if (express != null && express.getTransports() != null) {
                // 倒序添加
                for (int i = express.getTransports().size() - 1; i >= 0; i--) {
                    getDataList().add(express.getTransports().get(i));
                }
            }

            // 更新界面
            notifyDataSetChanged();
        }

        public void bindTransport(final ViewHolder holder, Transport tran, int position) {
            ViewFinder.<TextView>findViewById(holder.itemView, R.id.express_desc).setText("" + tran.getContent());
            ViewFinder.<TextView>findViewById(holder.itemView, R.id.express_time).setText("" + tran.getTime());

            ImageView expressDot = ViewFinder.findViewById(holder.itemView, R.id.express_status);
            ImageView expressDotSmall = ViewFinder.findViewById(holder.itemView, R.id.express_status_small);
            TextView expressDesc = ViewFinder.findViewById(holder.itemView, R.id.express_desc);
            TextView expressTime = ViewFinder.findViewById(holder.itemView, R.id.express_time);

            // 状态点
            if (position == 0) {
                expressDot.setVisibility(View.VISIBLE);
                expressDotSmall.setVisibility(View.INVISIBLE);

                // 文字状态
                expressDesc.setTextColor(ContextCompat.getColor(this.activity, R.color.express_detail_desc_color_select));
                expressTime.setTextColor(ContextCompat.getColor(this.activity, R.color.express_detail_time_color_select));
            } else {
                expressDot.setVisibility(View.INVISIBLE);
                expressDotSmall.setVisibility(View.VISIBLE);

                expressDesc.setTextColor(ContextCompat.getColor(this.activity, R.color.express_detail_desc_color_unselect));
                expressTime.setTextColor(ContextCompat.getColor(this.activity, R.color.express_detail_time_color_unselect));
            }
        }

        @Override
        public void convert(final ViewHolder holder, Object item, int position) {
            // Items that are not Transport are left unbound.
            if (item instanceof Transport) {
                bindTransport(holder, (Transport) item, position);
            }
        }
    }

}
