/*
 * Does the blocking work of publishing a circle post for Observable.defer in postAdd, on the io
 * scheduler it subscribes on. It uploads the chosen images one after another, builds the content
 * and goods cards, resolves the circle id, and calls addPost, emitting a single SimpleResult. Any
 * exception thrown here ends the stream with an error, which postAdd's onErrorReturnItem turns
 * into SimpleResult(-1, "").
 */
package cn.drabevex.android.circle;

import android.text.TextUtils;

import cn.drabevex.android.R;
import cn.drabevex.android.circle.biz.BizInfo;
import cn.drabevex.android.circle.content.ContentInfo;
import cn.drabevex.android.oss.OssUploader;
import cn.drabevex.dailycoupon.ui.goods.Goods;
import cn.drabevex.dailycoupon.ui.goods.GoodsDetailActivity;

import com.ali.fixHelper;
import com.dalviria.easyandroid.IntentRouter;
import com.dalviria.easyandroid.eventbus.ui.SimpleResult;
import com.dalviria.easyandroid.http.HttpRequestHelper;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Raw Callable, so call returns Object, while createEventSource declares the narrower
 * ObservableSource<SimpleResult> type.
 */
class CirclePostAddActivity$3 implements Callable {
    /**
     * Its fields are read while this runs off the main thread: the two edit texts, mChoosenPicList
     * and chooseGoodsAdapter's data list.
     */
    final CirclePostAddActivity activity;

    static {
        // registers this class's native methods
        fixHelper.fixfunc(new int[]{1830, 1831});
    }

    CirclePostAddActivity$3(CirclePostAddActivity activity) {
        this.activity = activity;
    }

    /**
     * Uploads each image (OssUploader) and adds the post (CircleApi.addPost) with the text, then the
     * images' URLs, as its content and the goods as cards. Runs off the main thread; the first failed
     * upload ends it with its result.
     */
    public ObservableSource<SimpleResult> createEventSource() throws Exception {
        // Content order: the text comes first, then one image entry per uploaded path, in the
        // order of mChoosenPicList.
        ArrayList<ContentInfo> content = new ArrayList<>();
        content.add(new ContentInfo("text", activity.mContentEditView.getText().toString().trim()));
        for (String path : activity.mChoosenPicList) {
            // executeJson runs the upload on this worker thread and waits for its reply before the
            // next path.
            JsonObject json = OssUploader.uploadFile(activity, CirclePostAddActivity.OSS_DIR, path).executeJson();
            SimpleResult uploaded = HttpRequestHelper.toSimpleResult(json);
            if (!uploaded.isSuccess()) {
                // An upload failure with an empty description keeps its code but gets
                // circle_post_add_upload_failed as its text. For example, code 5 with desc ""
                // becomes SimpleResult(5, upload failed text). The post is then not added.
                return Observable.just(TextUtils.isEmpty(uploaded.getDesc())
                        ? new SimpleResult(uploaded.getCode(), activity.getString(R.string.circle_post_add_upload_failed)) : uploaded);
            }
            // The uploaded image's address is read from the reply's "data" member. A missing
            // member makes get return null, and getAsString then throws into the error path.
            content.add(new ContentInfo("image", json.get("data").getAsString()));
        }
        ArrayList<BizInfo> bizData = new ArrayList<>();
        // Every element of the goods list is cast to Goods and becomes one card, in list order,
        // duplicates included.
        for (Object item : activity.chooseGoodsAdapter.getDataList()) {
            bizData.add(goodsCard((Goods) item));
        }
        String circleId = activity.getIntent().getStringExtra(CirclePostAddActivity.EXTRA_CIRCLE_ID);
        // Without a circle id extra, page 1 of the circle list is fetched synchronously and its
        // first circle is used; an empty or missing list leaves the id as "".
        if (TextUtils.isEmpty(circleId)) {
            List<Circle> circles = HttpRequestHelper.toListResult(CircleApi.getCircleList(activity, 1).executeJson(), Circle.class).getResult();
            circleId = circles == null || circles.isEmpty() ? "" : circles.get(0).getCircleId();
        }
        // The title is trimmed like the checks in postAdd. The reply is converted to a
        // SimpleResult whatever its outcome, so failures arrive at $2 as results rather than
        // errors.
        return Observable.just(HttpRequestHelper.toSimpleResult(CircleApi.addPost(activity, circleId,
                activity.mTitleEditView.getText().toString().trim(), content, bizData, "", "", "").executeJson()));
    }

    /**
     * The card of a goods: its name, image and prices, opening its detail page when tapped.
     */
    private static BizInfo goodsCard(Goods goods) {
        BizInfo bizInfo = new BizInfo();
        bizInfo.setBizId(goods.getGoodsId());
        // Marks the card as a goods card; the fields below carry its name, image and prices.
        bizInfo.setBizType(BizInfo.BIZ_TYPE_GOODS);
        bizInfo.setBizTitle(goods.getGoodsName());
        bizInfo.setBizImg(goods.getGoodsImg());
        JsonObject extra = new JsonObject();
        // The sale price and coupon value travel in the extra JSON object rather than in fixed
        // fields.
        extra.addProperty("salePrice", goods.getSalePrice());
        extra.addProperty("couponValue", goods.getCouponValue());
        bizInfo.setBizExtra(extra);
        // Tapping the card routes to a class: GoodsDetailActivity, with args such as "goodsId=123"
        // for goods id 123.
        bizInfo.setType(IntentRouter.TYPE_CLASS);
        bizInfo.setAction(GoodsDetailActivity.class.getName());
        bizInfo.setArgs("goodsId=" + goods.getGoodsId());
        return bizInfo;
    }

    @Override
    public Object call() throws Exception {
        // Returns the same ObservableSource that createEventSource builds, typed as Object for the
        // raw Callable.
        return createEventSource();
    }
}
