/*
 * RxJava consumer of the item detail JSON, subscribed on the main thread by
 * updateTaobaoItemInfoPicList. accept casts the emitted value to a JsonObject and passes it to
 * handleJson. handleJson replaces the banner's single goods picture with the item's own list of
 * picture URLs.
 */
package cn.drabevex.dailycoupon.ui.goods;

import com.ali.fixHelper;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

class GoodsDetailActivity$8
    implements Consumer
{
    final GoodsDetailActivity activity;

    static
    {
    	fixHelper.fixfunc(new int[] {
    		12914, 12915
    	});
    }

    /**
     * The item's own pictures (data.itemInfoModel.picsPath) take the place of the goods picture in
     * the image banner.
     */
    public void handleJson(@NonNull JsonObject json)
        throws Exception
    {
    	JsonObject data = json.getAsJsonObject("data");
    	if (data != null && data.has("itemInfoModel")) {
    		JsonArray pictures = data.getAsJsonObject("itemInfoModel").getAsJsonArray("picsPath");
    		// A missing or empty picsPath keeps the goods picture that onEventMainThread already
    		// set.
    		if (pictures != null && pictures.size() > 0) {
    			List<String> urls = new ArrayList<>();
    			for (JsonElement picture : pictures) {
    				urls.add(picture.getAsString());
    			}
    			GoodsDetailActivity.getImageBannerAdapterOf(activity).setItems(urls);
    			// After the items are swapped, the banner jumps back to the first picture.
    			GoodsDetailActivity.getImageBannerOf(activity).setCurrentItem(0);
    		}
    	}
    }

    @Override
    public void accept(@NonNull Object response)
        throws Exception
    {
    	handleJson((JsonObject) response);
    }


    GoodsDetailActivity$8(GoodsDetailActivity activity)
    {
    	this.activity = activity;
    }
}
