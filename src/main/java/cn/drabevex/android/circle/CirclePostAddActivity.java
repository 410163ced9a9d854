/*
 * Composes a circle post: title, text, up to MAX_IMAGE_COUNT images and any number of goods cards,
 * then publishes it. Images come from the image picker (REQUEST_IMAGE_SELECTOR) and replace
 * mChoosenPicList; goods come from CircleGoodsChooseActivity (REQUEST_GOODS_SELECTOR) and are
 * appended to chooseGoodsAdapter. refreshImgItem must run after every change to mChoosenPicList,
 * since the image grid is a copy of it plus the add cell. The publish action calls postAdd, which
 * runs CirclePostAddActivity$3 on an io thread and delivers its SimpleResult to $2 on the main
 * thread.
 */
package cn.drabevex.android.circle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.drabevex.android.R;
import cn.drabevex.android.user.UserBaseUtils;
import cn.drabevex.dailycoupon.ui.goods.Goods;
import cn.drabevex.dailycoupon.ui.goods.GoodsUrlHelper;

import com.ali.fixHelper;
import com.bumptech.glide.Glide;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.dialog.LoadingDialogFragment;
import com.dalviria.easyandroid.eventbus.ui.SimpleResult;
import com.dalviria.easyandroid.imageselector.ImageSelectorBuilder;
import com.dalviria.easyandroid.util.image.ImageQualityHelper;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.ViewHolder;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.wrapper.CommonHeaderFooterAdapter;
import com.dalviria.easyandroid.view.titlebar.TitleBar;

import java.util.ArrayList;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CirclePostAddActivity extends EasyActivity implements View.OnClickListener {

    public final static int REQUEST_CODE = 20041;
    /**
     * Passed to the picker by PostImageAdapter$1 and matched in onActivityResult.
     */
    public final static int REQUEST_IMAGE_SELECTOR = 20042;
    /**
     * Passed to startActivityForResult in onClick and matched in onActivityResult.
     */
    public final static int REQUEST_GOODS_SELECTOR = 20043;

    private TitleBar mTitleBar;

    /**
     * Package-private because CirclePostAddActivity$3 reads both edit texts while building the
     * post.
     */
    EditText mTitleEditView;
    EditText mContentEditView;

    private RecyclerView chooseGoodsRecyclerView;
    /**
     * Its data list is the source of the goods cards that $3 sends.
     */
    PostGoodsAdapter chooseGoodsAdapter;

    private RecyclerView chooseImageRecyclerView;
    private PostImageAdapter chooseImageAdapter;
    /**
     * Image paths in display and upload order. It is replaced by the picker's result, edited by
     * the delete mark, and passed back to the picker as the current selection.
     */
    ArrayList<String> mChoosenPicList = new ArrayList<>();

    static {
        // registers this class's native methods
        fixHelper.fixfunc(new int[]{4193, 4194, 4195, 4196, 4197, 4198});
    }

    /**
     * Extra of the circle to post in; without it the post goes to the first circle the server lists.
     */
    public final static String EXTRA_CIRCLE_ID = "circleId";
    /**
     * Extra of the goods that CircleGoodsChooseActivity returns.
     */
    public final static String EXTRA_GOODS = "goods";
    /**
     * Caps both the picker's selection and the add cell. With 9 images, the 4-column grid shows 9
     * cells in 3 rows and no add cell.
     */
    static final int MAX_IMAGE_COUNT = 9;
    /**
     * The directory that each image is uploaded to through OssUploader.
     */
    static final String OSS_DIR = "circle";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.circle_post_add_activity);
        mTitleBar = (TitleBar) findViewById(R.id.titlebar);
        mTitleBar.setTitle(R.string.circle_post_add_title);
        mTitleBar.addLeftAction(new TitleBar.BackAction(this));
        // The right-hand publish action calls postAdd.
        mTitleBar.addRightAction(new CirclePostAddActivity$1(this, getString(R.string.circle_post_add_publish)));

        mTitleEditView = (EditText) findViewById(R.id.circle_post_add_title);
        mContentEditView = (EditText) findViewById(R.id.circle_post_add_content);

        chooseImageRecyclerView = (RecyclerView) findViewById(R.id.circle_post_add_images);
        // Four cells per row. For example, 5 images plus the add cell give 6 cells over 2 rows.
        chooseImageRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        chooseImageAdapter = new PostImageAdapter(this);
        chooseImageRecyclerView.setAdapter(chooseImageAdapter);

        chooseGoodsRecyclerView = (RecyclerView) findViewById(R.id.circle_post_add_goods_list);
        chooseGoodsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        chooseGoodsAdapter = new PostGoodsAdapter(this);
        chooseGoodsRecyclerView.setAdapter(chooseGoodsAdapter);

        // Only the add goods button is routed to this activity's onClick.
        findViewById(R.id.circle_post_add_goods).setOnClickListener(this);
        // mChoosenPicList is empty here, so the grid starts with the add cell alone.
        refreshImgItem();
    }

    /**
     * The picker's paths replace the images; chosen goods join the goods.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or chooser changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_IMAGE_SELECTOR) {
            // The picker was opened with the current paths, so its result is the whole new
            // selection and replaces the list.
            mChoosenPicList = ImageSelectorBuilder.getResultPaths(data);
            refreshImgItem();
        } else if (requestCode == REQUEST_GOODS_SELECTOR && data != null && data.getSerializableExtra(EXTRA_GOODS) != null) {
            // Goods are appended without any check for duplicates, so choosing the same goods
            // twice adds two cards.
            chooseGoodsAdapter.getDataList().add(data.getSerializableExtra(EXTRA_GOODS));
            chooseGoodsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the chosen images, then an add cell ("") while fewer than MAX_IMAGE_COUNT are chosen.
     */
    public void refreshImgItem() {
        // The adapter list is rebuilt from mChoosenPicList each time rather than edited in place.
        // For example, 3 paths give 4 cells (3 images and ""), and 9 paths give 9 cells.
        chooseImageAdapter.getDataList().clear();
        chooseImageAdapter.getDataList().addAll(mChoosenPicList);
        if (mChoosenPicList.size() < MAX_IMAGE_COUNT) {
            chooseImageAdapter.getDataList().add("");
        }
        chooseImageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        finish(FINISH_TYPE_PUSH, 0);
    }

    /**
     * Publishes: a title and a text are needed, and a logged-in user (else the login screen opens).
     * The images are uploaded and the post added off the main thread ($3), under a loading dialog;
     * the result goes to $2.
     */
    public void postAdd() {
        // Both checks trim first, so a title or text made only of spaces is refused.
        if (TextUtils.isEmpty(mTitleEditView.getText().toString().trim())) {
            showToast(getString(R.string.circle_post_add_title_empty));
            return;
        }
        if (TextUtils.isEmpty(mContentEditView.getText().toString().trim())) {
            showToast(getString(R.string.circle_post_add_content_empty));
            return;
        }
        // No loading dialog is shown and nothing is sent when there is no current user.
        if (UserBaseUtils.getCurUser(this) == null) {
            return;
        }
        // The dialog cannot be cancelled; $2 dismisses it when the single result arrives, whether
        // success or failure.
        LoadingDialogFragment.newInstance().text(R.string.circle_post_add_publishing).cancelable(false).show(this);
        // defer runs $3 only on subscription, on the io scheduler. Any exception becomes
        // SimpleResult(-1, ""), whose empty description makes $2 show circle_post_add_failed.
        // Results are observed on the main thread because $2 updates the UI and may finish the
        // activity.
        Observable.defer(new CirclePostAddActivity$3(this))
                .subscribeOn(Schedulers.io())
                .onErrorReturnItem(new SimpleResult(-1, ""))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CirclePostAddActivity$2(this));
    }

    /**
     * The add goods button: goods are chosen on CircleGoodsChooseActivity.
     */
    @Override
    public void onClick(final View view) {
        // The chosen goods come back through onActivityResult under REQUEST_GOODS_SELECTOR, in the
        // EXTRA_GOODS extra.
        startActivityForResult(new Intent(this, CircleGoodsChooseActivity.class), REQUEST_GOODS_SELECTOR);
    }

    /**
     * Image grid adapter. Its data list is rebuilt by refreshImgItem and holds the chosen paths,
     * possibly followed by "" for the add cell.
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
        public void convert(ViewHolder holder, Object item, int position) {
            // Elements are paths or ""; both are Strings, so the cast holds for everything
            // refreshImgItem adds.
            bindImage(holder, (String) item, position);
        }

        /**
         * An image with its delete mark, or for "" the add cell.
         */
        public void bindImage(ViewHolder albumHolder, String uri, int position) {
            ImageView imageView = albumHolder.getView(R.id.circle_post_add_image);
            View addView = albumHolder.getView(R.id.circle_post_add_image_add);
            View deleteView = albumHolder.getView(R.id.circle_post_add_image_delete);
            // TextUtils.isEmpty is true for "" and for null, so either one is drawn as the add
            // cell.
            boolean isAddCell = TextUtils.isEmpty(uri);
            addView.setVisibility(isAddCell ? View.VISIBLE : View.GONE);
            deleteView.setVisibility(isAddCell ? View.GONE : View.VISIBLE);
            if (isAddCell) {
                // Clears any image left over from a recycled view that last showed a chosen image.
                imageView.setImageDrawable(null);
                albumHolder.getConvertView().setOnClickListener(new CirclePostAddActivity$PostImageAdapter$1(this));
            } else {
                // centerCrop fills the square cell, cropping whichever side is longer.
                Glide.with(activity).load(uri).centerCrop().into(imageView);
                // Removes the add cell's listener that a recycled view may still carry, so tapping
                // an image does not open the picker.
                albumHolder.getConvertView().setOnClickListener(null);
                // Each bind captures the current path, so the delete mark removes the image shown
                // in this cell.
                deleteView.setOnClickListener(new CirclePostAddActivity$PostImageAdapter$2(this, uri));
            }
        }
    }

    /**
     * Goods card adapter of the post. Its data list holds Goods, added in onActivityResult and
     * removed by tapping a card, and $3 turns each one into a card when publishing.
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
        public void convert(ViewHolder holder, final Object item, int position) {
            // Only Goods are added to this list in onActivityResult, so the cast holds for every
            // element added there.
            bindGoods(holder, (Goods) item, position);
        }

        /**
         * The goods' image, name and price after coupon; a tap takes it off the post.
         */
        public void bindGoods(ViewHolder albumHolder, final Goods goods, int position) {
            // Same image loading as the chooser's rows: an adjusted URL, with image_default shown
            // in its place until it loads.
            Glide.with(activity).load(ImageQualityHelper.adjustImageUrl(activity, goods.getGoodsImg()))
                    .placeholder(R.drawable.image_default).into(albumHolder.<ImageView>getView(R.id.circle_post_biz_img));
            albumHolder.<TextView>getView(R.id.circle_post_biz_title).setText("" + goods.getGoodsName());
            // circle_post_add_goods_desc is filled with the price after coupon from
            // GoodsUrlHelper.formatFinalPrice.
            albumHolder.<TextView>getView(R.id.circle_post_biz_desc).setText(getString(R.string.circle_post_add_goods_desc, GoodsUrlHelper.formatFinalPrice(goods)));
            // A fresh listener at each bind captures this row's goods, so a recycled view removes
            // the goods it currently shows.
            albumHolder.getConvertView().setOnClickListener(new CirclePostAddActivity$PostGoodsAdapter$1(this, goods));
        }
    }

}
