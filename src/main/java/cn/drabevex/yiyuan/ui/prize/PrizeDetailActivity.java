package cn.drabevex.yiyuan.ui.prize;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.drabevex.android.R;
import cn.drabevex.android.user.UserBaseUtils;
import cn.drabevex.yiyuan.entity.Order;
import cn.drabevex.yiyuan.entity.Prize;
import cn.drabevex.yiyuan.event.PrizeGetEvent;
import cn.drabevex.yiyuan.http.OrderHttpClient;
import cn.drabevex.yiyuan.http.PrizeHttpClient;

import com.ali.fixHelper;
import com.bumptech.glide.Glide;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.IntentRouter;
import com.dalviria.easyandroid.bind.ViewFinder;
import com.dalviria.easyandroid.bind.annotation.Bind;
import com.dalviria.easyandroid.bind.annotation.event.OnClick;
import com.dalviria.easyandroid.eventbus.EasyEventBus;
import com.dalviria.easyandroid.eventbus.ui.EasyEventActivity;
import com.dalviria.easyandroid.eventbus.ui.EasyListEvent;
import com.dalviria.easyandroid.http.HttpRequestHelper;
import com.dalviria.easyandroid.util.UrlParamUtils;
import com.dalviria.easyandroid.util.system.ClipboardUtils;
import com.dalviria.easyandroid.view.listview.baseadapter.ListCommonAdapter;
import com.dalviria.easyandroid.view.listview.baseadapter.ListViewHolder;
import com.dalviria.easyandroid.view.loadinglayout.LoadingLayout;
import com.dalviria.easyandroid.view.swipyrefreshlayout.OnLoadListener;
import com.dalviria.easyandroid.view.swipyrefreshlayout.RefreshLayout;
import com.dalviria.easyandroid.view.titlebar.TitleBar;

/**
 * Prize detail screen: a list of Order rows under a header view, with swipe refresh, load-more,
 * click and long-click handling.
 */
public class PrizeDetailActivity extends EasyEventActivity implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, View.OnLongClickListener, OnLoadListener {
    /**
     * Public so a caller that starts this screen for a result can match the same value in its own
     * onActivityResult. Keep it distinct from other request codes used there.
     */
    public static final int REQUEST_CODE = 1321;
    public long milliseconds;
    public long delayMillis;
    public int awaitingSecond;
    public int delaySecond;
    public Handler handler;
    @Bind(R.id.titlebar)
    private TitleBar titleBar;
    @Bind(R.id.loading_layout)
    private LoadingLayout loadingLayout;
    @Bind(R.id.common_list_listview)
    private ListView listView;
    @Bind(R.id.refresh_layout)
    private RefreshLayout refreshLayout;
    /**
     * This id and the next come from cn.drabevex.duobao360.R, not the imported cn.drabevex.android.R,
     * hence the qualified names.
     */
    @Bind(cn.drabevex.duobao360.R.id.prize_detail_bottom_duobao)
    private TextView duobaoButton;
    @Bind(cn.drabevex.duobao360.R.id.prize_detail_bottom_newest_prize)
    private TextView newestPrizeButton;
    private View headerLayout;
    private ImageView prizeImage;
    private TextView prizeNameText;
    private TextView prizePeriodText;
    private TextView prizePriceText;
    private ProgressBar progressBar;
    private TextView totalText;
    private TextView remainText;
    private ImageView winnerAvatarImage;
    private TextView winnerNameText;
    private TextView winnerCodeText;
    private TextView winnerTimeText;
    private TextView countdownText;
    private ImageView statusImage;
    private ImageView imageView;
    private ImageView imageView2;
    private LinearLayout progressLayout;
    private LinearLayout countdownLayout;
    private RelativeLayout winnerLayout;
    private TextView textView;
    private TextView textView2;
    private OrderAdapter adapter;
    private Prize prize;
    private String userId;
    private boolean isLoading;
    private String prizeId;
    private String orderState;

    static {
        fixHelper.fixfunc(new int[]{3392, 3393, 3394, 3395, 3396, 3397, 3398, 3399, 3400, 3401, 3402, 3403, 3404, 3405,
                3406, 3407, 3408});
    }

    /**
     * The system instantiates activities through a public no-arg constructor, so this one must
     * stay.
     */
    public PrizeDetailActivity() {
        super();
    }

    // handler's messages: a countdown step, and the reload once the prize is drawn
    private static final int MSG_COUNTDOWN = 1;
    private static final int MSG_RELOAD = 2;
    private static final long COUNTDOWN_STEP_MILLIS = 100;

    /**
     * Opened with the extra (or "args" entry) prizeId for one period, or goodsId for that goods' newest period.
     */
    @Override
    @SuppressLint("InflateParams")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cn_drabevex_prize_detail_activity);
        UrlParamUtils.extractArgsToIntent(getIntent());
        prizeId = getIntent().getStringExtra("prizeId");
        titleBar.setTitle(R.string.yiyuan_prize_detail_title);
        titleBar.addLeftAction(new TitleBar.BackAction(this));

        headerLayout = LayoutInflater.from(this).inflate(R.layout.cn_drabevex_prize_detail_head, null);
        prizeImage = ViewFinder.findViewById(headerLayout, R.id.prize_detail_image);
        prizeNameText = ViewFinder.findViewById(headerLayout, R.id.prize_detail_name);
        prizePeriodText = ViewFinder.findViewById(headerLayout, R.id.prize_detail_period);
        prizePriceText = ViewFinder.findViewById(headerLayout, R.id.prize_detail_price);
        progressLayout = ViewFinder.findViewById(headerLayout, R.id.prize_detail_progress_layout);
        progressBar = ViewFinder.findViewById(headerLayout, R.id.prize_detail_progress);
        totalText = ViewFinder.findViewById(headerLayout, R.id.prize_detail_total);
        remainText = ViewFinder.findViewById(headerLayout, R.id.prize_detail_remain);
        countdownLayout = ViewFinder.findViewById(headerLayout, R.id.prize_detail_countdown_layout);
        countdownText = ViewFinder.findViewById(headerLayout, R.id.prize_detail_countdown);
        winnerLayout = ViewFinder.findViewById(headerLayout, R.id.prize_detail_winner_layout);
        winnerAvatarImage = ViewFinder.findViewById(headerLayout, R.id.prize_detail_winner_avatar);
        winnerNameText = ViewFinder.findViewById(headerLayout, R.id.prize_detail_winner_name);
        winnerCodeText = ViewFinder.findViewById(headerLayout, R.id.prize_detail_winner_code);
        winnerTimeText = ViewFinder.findViewById(headerLayout, R.id.prize_detail_winner_time);
        prizePeriodText.setOnLongClickListener(this);
        winnerCodeText.setOnLongClickListener(this);
        listView.addHeaderView(headerLayout, null, false);

        adapter = new OrderAdapter(this);
        refreshLayout.setAdapter(listView, adapter, this, this);
        refreshLayout.setColorSchemeResources();
        newestPrizeButton.setOnClickListener(this);
        loadingLayout.setOnRetryListener(this);
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == MSG_RELOAD) {
                    loadData();
                } else if (milliseconds > COUNTDOWN_STEP_MILLIS) {
                    milliseconds -= COUNTDOWN_STEP_MILLIS;
                    showCountdown();
                    handler.sendEmptyMessageDelayed(MSG_COUNTDOWN, COUNTDOWN_STEP_MILLIS);
                } else {
                    countdownText.setText(R.string.yiyuan_prize_opening);
                    handler.sendEmptyMessageDelayed(MSG_RELOAD, delayMillis);
                }
                return true;
            }
        });
        loadingLayout.showLoading();
        onRefresh();
    }

    /**
     * LayoutInflater factory hooks run for every view inflated through this activity. Returning
     * null falls back to default inflation, so keep them cheap.
     */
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
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Events reach only the screen in front: a detail opened from this one posts the same event types.
     */
    @Override
    protected boolean isEventBusUnRegisteredWhenPause() {
        return true;
    }

    /**
     * Back from the login that onDuobaoClick opened: the prize and its records load again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            onRefresh();
        }
    }

    /**
     * Slides out to the right, the way it came in.
     */
    @Override
    public void onBackPressed() {
        finish(FINISH_TYPE_PUSH, 0);
    }

    /**
     * The newest-prize button opens the newest period of the same goods; the error message loads again.
     */
    @Override
    public void onClick(View v) {
        if (v == newestPrizeButton && prize != null) {
            startActivity(new Intent(this, PrizeDetailActivity.class).putExtra("goodsId", prize.getGoodsId()));
        } else if (v == loadingLayout) {
            loadingLayout.showLoading();
            onRefresh();
        }
    }

    /**
     * A long press on the period or the lucky number copies it.
     */
    @Override
    public boolean onLongClick(View v) {
        String text = ((TextView) v).getText().toString();
        ClipboardUtils.copyText(this, text);
        showToast(getString(R.string.yiyuan_prize_copied, text));
        return true;
    }

    /**
     * Bound to the same button as duobaoButton. The annotation routes that button's clicks here,
     * apart from the general onClick. A full or drawn period leads to the newest one; an open one
     * needs a signed-in user, else the login opens (its return loads the prize again).
     */
    @OnClick(cn.drabevex.duobao360.R.id.prize_detail_bottom_duobao)
    public void onDuobaoClick(View v) {
        if (prize == null) {
            return;
        }
        if (!TextUtils.isEmpty(prize.getWinUserId()) || prize.getCurQty() >= prize.getNeedQty()) {
            onClick(newestPrizeButton);
        } else if (UserBaseUtils.getCurUser(this, false) == null) {
            IntentRouter.open(this, "", IntentRouter.TYPE_CLASS, "cn.drabevex.android.user.UserLoginActivity",
                    "loginTips=" + getString(R.string.tips_login_first), REQUEST_CODE, false);
        }
    }

    /**
     * Loads the prize again; its answer loads the first page of its buy records.
     */
    @Override
    public void onRefresh() {
        loadData();
    }

    /**
     * Asks for the page of buy records after the rows already shown.
     */
    @Override
    public void onLoad() {
        loadRecords(adapter.getCount() / HttpRequestHelper.getPageSize(this) + 1);
    }

    /**
     * Asks for the prize (the period of prizeId, or before the first answer the newest of the goodsId extra);
     * the answer comes as a PrizeGetEvent.
     */
    public void loadData() {
        if (isLoading) {
            return;
        }
        isLoading = true;
        PrizeHttpClient.prizeDetail(this, prizeId, prize == null ? getIntent().getStringExtra("goodsId") : null);
    }

    /**
     * Asks for one page of the prize's buy records off the main thread; the answer comes as an
     * EasyListEvent.
     */
    private void loadRecords(final int page) {
        final String id = prizeId;
        new Thread(new Runnable() {
            @Override
            public void run() {
                EasyEventBus.post(PrizeDetailActivity.this, OrderHttpClient.prizeBuyRecordList(PrizeDetailActivity.this, id, page));
            }
        }).start();
    }

    /**
     * The two handlers differ only by event type: Order list results and PrizeGetEvent. The
     * <Order> argument is erased at runtime, so the api label that prizeBuyRecordList gives its
     * events tells the buy records apart. Page 1 replaces the rows, a later page is appended.
     */
    public void onEventMainThread(EasyListEvent<Order> event) {
        if (!"/api/yiyuanOrder/prizeBuyRecordList".equals(event.getApi())) {
            return;
        }
        refreshLayout.setLoading(false);
        if (!event.isSuccess()) {
            showToast(TextUtils.isEmpty(event.getMessage()) ? getString(R.string.tabs_load_error) : event.getMessage());
            return;
        }
        refreshLayout.addPage(adapter.getDataList(), event.getPage(), event.getList());
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows the prize: an open period with its progress, a full one with the countdown to its draw
     * (awaitingSecond, then delaySecond until it loads again), a drawn one with its winner.
     */
    public void onEventMainThread(PrizeGetEvent event) {
        isLoading = false;
        refreshLayout.setRefreshing(false);
        if (event.code != 0 || event.data == null) {
            String message = TextUtils.isEmpty(event.message) ? getString(R.string.tabs_load_error) : event.message;
            if (prize == null) {
                loadingLayout.showError(message);
            } else {
                showToast(message);
            }
            return;
        }
        loadingLayout.showContent();
        prize = event.data;
        prizeId = prize.getPrizeId();
        awaitingSecond = event.awaitingSecond;
        delaySecond = event.delaySecond;
        Glide.with(this).load(prize.getTopPic()).placeholder(R.drawable.image_default).into(prizeImage);
        prizeNameText.setText(prize.getGoodsName());
        prizePeriodText.setText(getString(R.string.yiyuan_prize_period, prize.getIndexNo()));
        prizePriceText.setText(getString(R.string.yiyuan_prize_price, prize.getSalePrice()));

        boolean drawn = !TextUtils.isEmpty(prize.getWinUserId());
        boolean full = prize.getCurQty() >= prize.getNeedQty();
        progressLayout.setVisibility(drawn || full ? View.GONE : View.VISIBLE);
        progressBar.setMax(prize.getNeedQty());
        progressBar.setProgress(prize.getCurQty());
        totalText.setText(getString(R.string.yiyuan_prize_total, prize.getNeedQty()));
        remainText.setText(getString(R.string.yiyuan_prize_remain, prize.getNeedQty() - prize.getCurQty()));

        winnerLayout.setVisibility(drawn ? View.VISIBLE : View.GONE);
        if (drawn) {
            Glide.with(this).load(prize.getWinAvatar()).placeholder(R.drawable.image_default).into(winnerAvatarImage);
            winnerNameText.setText(getString(R.string.yiyuan_prize_winner, prize.getWinNickName()));
            winnerCodeText.setText(getString(R.string.yiyuan_prize_luck_no, prize.getLuckNo()));
            winnerTimeText.setText(getString(R.string.yiyuan_prize_open_date, prize.getOpenDate()));
        }

        handler.removeCallbacksAndMessages(null);
        countdownLayout.setVisibility(full && !drawn ? View.VISIBLE : View.GONE);
        if (full && !drawn) {
            milliseconds = awaitingSecond * 1000L;
            delayMillis = delaySecond * 1000L;
            showCountdown();
            handler.sendEmptyMessageDelayed(MSG_COUNTDOWN, COUNTDOWN_STEP_MILLIS);
        }
        loadRecords(1);
    }

    /**
     * The time left to the draw as minutes, seconds and hundredths.
     */
    private void showCountdown() {
        countdownText.setText(getString(R.string.yiyuan_prize_countdown, milliseconds / 60000,
                milliseconds / 1000 % 60, milliseconds / 10 % 100));
    }

    /**
     * Static nested class, so an adapter holds no reference to the enclosing activity.
     */
    public static class OrderAdapter extends ListCommonAdapter {
            static {
            fixHelper.fixfunc(new int[]{3488, 3489, 3490});
        }

        public OrderAdapter(EasyActivity activity) {
            super(R.layout.cn_drabevex_order_list_item);
        }

        /**
         * Untyped hook from ListCommonAdapter; bindItem is the Order-typed counterpart for one
         * row.
         */
        @Override
        public void convert(ListViewHolder holder, Object item, int position) {
            bindItem(holder, (Order) item, position);
        }

        /**
         * One buy record: the buyer's avatar and name, the time and how many units they bought.
         */
        public void bindItem(ListViewHolder holder, Order item, int position) {
            Context context = holder.getConvertView().getContext();
            Glide.with(context).load(item.getAvatar()).placeholder(R.drawable.image_default)
                    .into(holder.<ImageView>getView(R.id.order_list_item_avatar));
            holder.<TextView>getView(R.id.order_list_item_name).setText(item.getNickName());
            holder.<TextView>getView(R.id.order_list_item_time).setText(item.getCreateAt());
            holder.<TextView>getView(R.id.order_list_item_qty).setText(context.getString(R.string.yiyuan_order_qty, item.getQty()));
        }
    }
}
