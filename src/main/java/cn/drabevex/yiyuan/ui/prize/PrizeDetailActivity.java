package cn.drabevex.yiyuan.ui.prize;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.drabevex.android.R;
import cn.drabevex.yiyuan.entity.Order;
import cn.drabevex.yiyuan.entity.Prize;
import cn.drabevex.yiyuan.event.PrizeGetEvent;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.bind.annotation.Bind;
import com.dalviria.easyandroid.bind.annotation.event.OnClick;
import com.dalviria.easyandroid.eventbus.ui.EasyEventActivity;
import com.dalviria.easyandroid.eventbus.ui.EasyListEvent;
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
    private View header_layout;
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
    private LinearLayout linearLayout;
    private LinearLayout linearLayout2;
    private RelativeLayout relativeLayout;
    private TextView textView;
    private TextView textView2;
    private OrderAdapter adapter;
    private Prize prize;
    private String userId;
    private boolean isLoading;
    private String prizeId;
    private String orderState;

    // Registers the native method bodies with the hotfix loader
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

    @Override
    @SuppressLint("InflateParams")
    protected native void onCreate(Bundle savedInstanceState);

    /**
     * LayoutInflater factory hooks run for every view inflated through this activity. Returning
     * null falls back to default inflation, so keep them cheap.
     */
    @Override
    public native View onCreateView(View parent, String name, Context context, AttributeSet attrs);

    @Override
    public native View onCreateView(String name, Context context, AttributeSet attrs);

    @Override
    protected native void onResume();

    @Override
    protected native void onPause();

    @Override
    protected native void onDestroy();

    @Override
    protected native void onActivityResult(int requestCode, int resultCode, Intent data);

    @Override
    public native void onBackPressed();

    @Override
    public native void onClick(View v);

    @Override
    public native boolean onLongClick(View v);

    /**
     * Bound to the same button as duobaoButton. The annotation routes that button's clicks here,
     * apart from the general onClick.
     */
    @OnClick(cn.drabevex.duobao360.R.id.prize_detail_bottom_duobao)
    public native void onDuobaoClick(View v);

    @Override
    public native void onRefresh();

    @Override
    public native void onLoad();

    public native void loadData();

    /**
     * The two handlers differ only by event type: Order list results and PrizeGetEvent. The
     * <Order> argument is erased at runtime.
     */
    public native void onEventMainThread(EasyListEvent<Order> event);

    public native void onEventMainThread(PrizeGetEvent event);

    /**
     * Static nested class, so an adapter holds no reference to the enclosing activity.
     */
    public static class OrderAdapter extends ListCommonAdapter {
        // Registers the native method bodies with the hotfix loader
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
        public native void convert(ListViewHolder holder, Object item, int position);

        public native void bindItem(ListViewHolder holder, Order item, int position);
    }
}
