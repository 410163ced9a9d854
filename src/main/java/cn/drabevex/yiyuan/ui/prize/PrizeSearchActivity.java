package cn.drabevex.yiyuan.ui.prize;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import cn.drabevex.duobao360.R;
import cn.drabevex.yiyuan.entity.GoodsType;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.bind.annotation.Bind;
import com.dalviria.easyandroid.eventbus.ui.EasyEventActivity;
import com.dalviria.easyandroid.view.listview.baseadapter.ListCommonAdapter;
import com.dalviria.easyandroid.view.listview.baseadapter.ListViewHolder;
import com.dalviria.easyandroid.view.loadinglayout.LoadingLayout;

/**
 * Search screen: a text input plus a grid of GoodsType entries.
 */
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

    // Registers the native method bodies with the hotfix loader
    static {
        fixHelper.fixfunc(new int[]{3427, 3428, 3429, 3430, 3431, 3432, 3433, 3434, 3435});
    }

    public PrizeSearchActivity() {
        super();
    }

    @Override
    protected native void onCreate(Bundle savedInstanceState);
    @Override
    public native View onCreateView(View parent, String name, Context context, AttributeSet attrs);

    @Override
    public native View onCreateView(String name, Context context, AttributeSet attrs);

    @Override
    protected native void onResume();

    @Override
    public native void onClick(View v);

    /**
     * Public with a single View parameter, which is the signature android:onClick handlers need.
     * The same applies to onSearchBtnClick.
     */
    public native void onBackClick(View v);
    public native void initViews();

    public native void onSearchBtnClick(View v);
    /**
     * Static nested class, so it holds no reference to the activity.
     */
    public static class GoodsTypeAdapter extends ListCommonAdapter{
        // Registers the native method bodies with the hotfix loader
        static {
            fixHelper.fixfunc(new int[]{257, 258, 259});
        }

        public GoodsTypeAdapter(EasyActivity activity) {
            super(R.layout.cn_drabevex_prize_search_grid_item);
        }

        @Override
        public native void convert(ListViewHolder holder, Object item, int position);
        public native void bindItem(ListViewHolder holder, GoodsType item, int position);
    }
}
