/*
 * Builds the HTTP requests for goods coupon links, details, lists and searches, and turns their
 * JSON replies into plain result objects. Each builder fills an ArrayMap of string parameters and
 * returns an unsent request from HttpRequestHelper, which the caller then executes with a
 * callback. The two callback classes convert the response through their parse method, and
 * onSuccess casts that converted object back to its result type. onSuccess and onFailure both end
 * in onLoaded, so a subclass only implements onLoaded and receives a result with code -1 when the
 * request fails.
 */
package cn.drabevex.dailycoupon.ui.goods;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.ali.fixHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.http.HttpRequestHelper;
import com.dalviria.easyandroid.http.callback.ProgressListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class GoodsApi
{
  public static final String PATH_COUPON_ULAND_URL = "/api/daogouGoods/couponUlandUrl";
  public static final String PATH_GOODS_DETAIL = "/api/daogouGoods/goodsDetail";
  public static final String PATH_GOODS_LIST = "/api/daogouGoods/goodsList";
  public static final String PATH_GOODS_SEARCH = "/api/daogouGoods/goodsSearch";
  
  /**
   * An empty or null goodsId or tbSpuId is sent as an empty string rather than left out, so the
   * server always gets both keys.
   */
  public static HttpRequestHelper.PostRequest couponUlandUrl(EasyActivity activity, String goodsId, String tbSpuId)
  {
    ArrayMap<String, String> params = new ArrayMap<>();
    params.put("goodsId", TextUtils.isEmpty(goodsId) ? "" : goodsId);
    params.put("tbSpuId", TextUtils.isEmpty(tbSpuId) ? "" : tbSpuId);
    return HttpRequestHelper.postRequest(activity).url(PATH_COUPON_ULAND_URL).params(params);
  }
  
  /**
   * Asks an external item-description endpoint, passing the item id as a JSON object in the "data"
   * query parameter, for example {"item_num_id":"123"}.
   */
  public static HttpRequestHelper.GetRequest itemDescription(EasyActivity activity, String itemId)
  {
    ArrayMap params = new ArrayMap();
    // The string concatenation turns a null itemId into the text "null".
    params.put("item_num_id", "" + itemId);
    return HttpRequestHelper.getRequest(activity).url("http://hws.m.taobao.com/cache/mtop.wdetail.getItemDescx/4.1/?&data=" + new Gson().toJson(params));
  }
  
  public static HttpRequestHelper.PostRequest goodsDetail(EasyActivity activity, String goodsId, String tbSpuId)
  {
    ArrayMap<String, String> params = new ArrayMap<>();
    params.put("goodsId", TextUtils.isEmpty(goodsId) ? "" : goodsId);
    params.put("tbSpuId", TextUtils.isEmpty(tbSpuId) ? "" : tbSpuId);
    return HttpRequestHelper.postRequest(activity).url(PATH_GOODS_DETAIL).params(params);
  }
  
  /**
   * The text parameters are built by concatenation, so a null argument is sent as the text "null";
   * the page number is 1-based.
   */
  public static HttpRequestHelper.PostRequest goodsList(EasyActivity activity, String goodsType, String sortType, String categoryId, int page)
  {
    ArrayMap params = new ArrayMap();
    params.put("goodsType", "" + goodsType);
    params.put("sortType", "" + sortType);
    params.put("categoryId", "" + categoryId);
    String pageValue;
    // Page numbers below 1 are raised to 1, so page 0 or -3 asks for "1"; page 4 is sent as "4".
    if (page < 1) {
      pageValue = "1";
    } else {
      pageValue = "" + page;
    }
    params.put("page", pageValue);
    return HttpRequestHelper.postRequest(activity).url(PATH_GOODS_LIST).params(params);
  }
  
  /**
   * Works like goodsList, but sends the search text in "searchInfo" in place of a category id.
   */
  public static HttpRequestHelper.PostRequest goodsSearch(EasyActivity activity, String goodsType, String sortType, String searchInfo, int page)
  {
    ArrayMap params = new ArrayMap();
    params.put("goodsType", "" + goodsType);
    params.put("sortType", "" + sortType);
    params.put("searchInfo", "" + searchInfo);
    String pageValue;
    if (page < 1) {
      pageValue = "1";
    } else {
      pageValue = "" + page;
    }
    params.put("page", pageValue);
    return HttpRequestHelper.postRequest(activity).url(PATH_GOODS_SEARCH).params(params);
  }
  
  /**
   * Item detail by id from the same external host as itemDescription, with the id placed directly
   * in the query.
   */
  public static HttpRequestHelper.GetRequest itemWapDetail(EasyActivity activity, String itemId)
  {
    return HttpRequestHelper.getRequest(activity).url("http://hws.m.taobao.com/cache/wdetail/5.0/?id=" + itemId);
  }
  
  public static abstract class GoodsDetailCallback
    extends ProgressListener
  {
    static {
      fixHelper.fixfunc(new int[]{1931, 1932, 1933, 1934});
    }

    /**
     * Code and message come from the envelope, goods and recommendGoods from "data". A reply without
     * code, or with a code other than 0, gives that code (or -1) and no goods.
     */
    public GoodsDetailResult parseGoodsDetail(Response response, int id) throws IOException {
      JsonObject json = HttpRequestHelper.toJsonObject(response);
      if (!json.has("code")) {
        return new GoodsDetailResult(-1, "", null, null);
      }
      int code = json.get("code").getAsInt();
      String msg = json.has("message") ? json.get("message").getAsString() : "";
      // A non-zero code, a missing "data" or a "data" that is not an object keeps the envelope's
      // code and message but gives no goods.
      if (code != 0 || !json.has("data") || !json.get("data").isJsonObject()) {
        return new GoodsDetailResult(code, msg, null, null);
      }
      // Gson fills the goods and recommendGoods fields by name from "data"; the code and message
      // placed in the returned result come only from the envelope.
      GoodsDetailResult data = new Gson().fromJson(json.get("data"), GoodsDetailResult.class);
      return new GoodsDetailResult(code, msg, data.goods, data.recommendGoods);
    }

    public abstract void onLoaded(GoodsDetailResult result, int id);

    @Override
    public void onSuccess(Object result, int id) {
      onLoaded((GoodsDetailResult) result, id);
    }

    /**
     * A transport failure becomes a result with code -1 and an empty message, so onLoaded also
     * runs on failure.
     */
    @Override
    public void onFailure(Call call, Exception e, int id) {
      onLoaded(new GoodsDetailResult(-1, "", null, null), id);
    }

    @Override
    public Object convertResponse(Response response, int id) throws Exception {
      return parseGoodsDetail(response, id);
    }
  }
  
  /**
   * A code of 0 marks success; goods and recommendGoods are null whenever parsing stopped early.
   */
  public static class GoodsDetailResult
  {
    public int code;
    public Goods goods;
    public String msg;
    public List<Goods> recommendGoods;
    
    public GoodsDetailResult(int code, String msg, Goods goods, List<Goods> recommendGoods)
    {
      this.code = code;
      this.msg = msg;
      this.goods = goods;
      this.recommendGoods = recommendGoods;
    }
  }
  
  public static abstract class GoodsListCallback
    extends ProgressListener
  {
    static {
      fixHelper.fixfunc(new int[]{1877, 1878, 1879, 1880});
    }

    /**
     * Same rules as parseGoodsDetail; goodsList and categories come from "data".
     */
    public GoodsListResult parseGoodsList(Response response, int id) throws IOException {
      JsonObject json = HttpRequestHelper.toJsonObject(response);
      if (!json.has("code")) {
        return new GoodsListResult(-1, "", null, null);
      }
      int code = json.get("code").getAsInt();
      String msg = json.has("message") ? json.get("message").getAsString() : "";
      if (code != 0 || !json.has("data") || !json.get("data").isJsonObject()) {
        return new GoodsListResult(code, msg, null, null);
      }
      GoodsListResult data = new Gson().fromJson(json.get("data"), GoodsListResult.class);
      return new GoodsListResult(code, msg, data.goodsList, data.categories);
    }

    public abstract void onLoaded(GoodsListResult result, int id);

    @Override
    public void onSuccess(Object result, int id) {
      onLoaded((GoodsListResult) result, id);
    }

    @Override
    public void onFailure(Call call, Exception e, int id) {
      onLoaded(new GoodsListResult(-1, "", null, null), id);
    }

    @Override
    public Object convertResponse(Response response, int id) throws Exception {
      return parseGoodsList(response, id);
    }
  }
  
  /**
   * On a failed or non-zero reply goodsList and categories are both null, so callers check code
   * before reading them.
   */
  public static class GoodsListResult
  {
    public List<GoodsCategory> categories;
    public int code;
    public List<Goods> goodsList;
    public String msg;
    
    public GoodsListResult(int code, String msg, List<Goods> goodsList, List<GoodsCategory> categories)
    {
      this.code = code;
      this.msg = msg;
      this.goodsList = goodsList;
      this.categories = categories;
    }
  }
}
