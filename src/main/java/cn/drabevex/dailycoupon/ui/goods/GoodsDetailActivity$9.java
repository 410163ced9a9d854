/*
 * Callback of the item description request sent by updateTaobaoItemInfoPicList. On success it adds
 * one full-width image view per entry of data.images to the pictures list and starts a Glide load
 * into each through GoodsDetailActivity$9$1. It then hides the spinner and shows the arrow turned
 * open. An absent or empty list goes to onError, which hides the spinner and turns the arrow
 * closed. The list then stays empty, so GoodsDetailActivity$4 loads again on the next tap of the
 * title.
 */
package cn.drabevex.dailycoupon.ui.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ali.fixHelper;
import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dalviria.easyandroid.http.callback.JsonCallback;
import com.dalviria.easyandroid.view.squareview.SquareImageView;

import okhttp3.Call;

class GoodsDetailActivity$9 extends JsonCallback
{
    final GoodsDetailActivity activity;

    static
    {
    	fixHelper.fixfunc(new int[] {
    		12830, 12831, 12832
    	});
    }

    /**
     * The description pictures (data.images), one under the other at full width, each shown as it
     * loads; none at all counts as a failure.
     */
    public void handleJson(JsonObject json, int id)
    {
    	JsonObject data = json.has("data") && json.get("data").isJsonObject() ? json.getAsJsonObject("data") : null;
    	JsonArray images = data != null && data.has("images") ? data.getAsJsonArray("images") : null;
    	if (images == null || images.size() == 0) {
    		// onError here ignores its call and exception, so null for both is enough to reach the
    		// failure display.
    		onError(null, null, id);
    		return;
    	}
    	LinearLayout pictures = GoodsDetailActivity.getPicListLayoutOf(activity);
    	// Set visible here because a fold by GoodsDetailActivity$4 before a reload can leave the
    	// list GONE, and a reload does not change visibility.
    	pictures.setVisibility(View.VISIBLE);
    	for (JsonElement image : images) {
    		SquareImageView imageView = new SquareImageView(activity);
    		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
    		pictures.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
    				LinearLayout.LayoutParams.WRAP_CONTENT));
    		Glide.with(activity).load(image.getAsString()).into(new GoodsDetailActivity$9$1(this, imageView, image.getAsString()));
    	}
    	GoodsDetailActivity.getPicProgressBarOf(activity).setVisibility(View.GONE);
    	GoodsDetailActivity.getPicArrowOf(activity).setVisibility(View.VISIBLE);
    	// A rotation of 90 marks the list as open and -90 as closed, the same values
    	// GoodsDetailActivity$4 uses when it toggles.
    	GoodsDetailActivity.getPicArrowOf(activity).setRotation(90);
    }

    @Override
    public void onSuccess(Object response, int id)
    {
    	handleJson((JsonObject) response, id);
    }

    /**
     * The spinner gives way to the arrow again; a tap on the pictures title tries again.
     */
    @Override
    public void onError(Call call, Exception exception, int id)
    {
    	GoodsDetailActivity.getPicProgressBarOf(activity).setVisibility(View.GONE);
    	GoodsDetailActivity.getPicArrowOf(activity).setVisibility(View.VISIBLE);
    	GoodsDetailActivity.getPicArrowOf(activity).setRotation(-90);
    }

    GoodsDetailActivity$9(GoodsDetailActivity activity)
    {
    	super();
    	this.activity = activity;
    }
}
