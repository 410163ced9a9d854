package cn.drabevex.android.circle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import cn.drabevex.android.R;
import cn.drabevex.dailycoupon.ui.goods.Goods;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.ViewHolder;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.wrapper.CommonHeaderFooterAdapter;
import com.dalviria.easyandroid.view.titlebar.TitleBar;

import java.util.ArrayList;

public class CirclePostAddActivity extends EasyActivity implements View.OnClickListener {

    /**
     * Three consecutive request codes, 20041 to 20043; they must stay distinct so onActivityResult
     * can tell the results apart.
     */
    public final static int REQUEST_CODE = 20041;
    public final static int REQUEST_IMAGE_SELECTOR = 20042;
    public final static int REQUEST_GOODS_SELECTOR = 20043;

    private TitleBar mTitleBar;

    private EditText mTitleEditView;
    private EditText mContentEditView;

    private RecyclerView chooseGoodsRecyclerView;
    private PostGoodsAdapter chooseGoodsAdapter;

    private RecyclerView chooseImageRecyclerView;
    private PostImageAdapter chooseImageAdapter;
    /**
     * Starts as an empty list rather than null, so it can be read before any picture is chosen.
     */
    private ArrayList<String> mChoosenPicList = new ArrayList<>();

    static {
        // registers this class's native methods
        fixHelper.fixfunc(new int[]{4193, 4194, 4195, 4196, 4197, 4198});
    }

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    protected native void onActivityResult(int requestCode, int resultCode, Intent data);

    public native  void refreshImgItem();

    @Override
    public native void onBackPressed();

    /**
     * Public and not an override, so nothing at compile time catches a rename of this native
     * method.
     */
    public native  void postAdd();

    @Override
    public native void onClick(final View view);

    /**
     * Non-static inner class, so it holds the activity; rows inflate circle_post_add_image_item.
     */
    class PostImageAdapter extends CommonHeaderFooterAdapter {
        static {
            // registers this class's native methods
            fixHelper.fixfunc(new int[]{10999, 11000});
        }

        public PostImageAdapter(EasyActivity activity) {
            super(activity, R.layout.circle_post_add_image_item);
        }

        @Override
        public native void convert(ViewHolder holder, Object item, int position);

        public native void bindImage(ViewHolder albumHolder, String uri, int position);
    }

    /**
     * Non-static inner class, so it holds the activity; rows inflate circle_post_biz_goods_layout.
     */
    class PostGoodsAdapter extends CommonHeaderFooterAdapter {
        static {
            // registers this class's native methods
            fixHelper.fixfunc(new int[]{11015, 11016});
        }

        public PostGoodsAdapter(EasyActivity activity) {
            super(activity, R.layout.circle_post_biz_goods_layout);
        }

        @Override
        public native void convert(ViewHolder holder, final Object obj, int i);

        public native void bindGoods(ViewHolder albumHolder, final Goods goods, int position);
    }

}
