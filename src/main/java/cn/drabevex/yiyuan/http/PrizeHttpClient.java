/*
 * Builds requests for the prize and goods endpoints, each starting from
 * OkHttpHelper.getWebRequestParams. prizeDetail and latestWinList post asynchronously to
 * callbacks. prizeList, goodsTypeList and searchPrize post through GsonResponseUtils, wait for the
 * reply and return an EasyListEvent with code -1 when none came back. Page numbers below 1 are
 * sent as 1. Token and userId are added only by prizeDetail and only for a logged-in user, and no
 * method here adds a sign.
 */
package cn.drabevex.yiyuan.http;

import android.app.Activity;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import cn.drabevex.android.http.callback.GsonResponseUtils;
import cn.drabevex.android.user.UserBase;
import cn.drabevex.android.user.UserBaseUtils;
import cn.drabevex.yiyuan.entity.GoodsType;
import cn.drabevex.yiyuan.entity.Prize;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.eventbus.ui.EasyListEvent;
import com.dalviria.easyandroid.eventbus.ui.ListResult;
import com.dalviria.easyandroid.http.HttpRequestHelper;
import com.dalviria.easyandroid.http.OkHttpHelper;

import java.util.List;

public class PrizeHttpClient {
    //商品详情
	public static void prizeDetail(Activity activity, String prizeId, String goodsId){
		ArrayMap<String, String> params=OkHttpHelper.getWebRequestParams(activity);
		params.put("prizeId",""+prizeId);
		if(!TextUtils.isEmpty(goodsId)){
            params.put("goodsId",""+goodsId);
            // A non-empty goodsId overwrites the prizeId already put with "1", so prizeId 42 with
            // goodsId 7 sends goodsId=7 and prizeId=1.
            params.put("prizeId","1");
        }
        UserBase user= UserBaseUtils.getCurUser(activity,false);
        // Token and userId are added only for a logged-in user; otherwise the request goes out
        // without them.
        if(user!=null){
            params.put("token",""+user.getToken());
            params.put("userId",""+user.getUserId());
        }
        // The reply reaches PrizeDetailCallback, which posts a PrizeGetEvent on the event bus.
        OkHttpHelper.post(OkHttpHelper.getRequestUrl(activity,"/api/yiyuanGoods/prizeDetail"),params,new PrizeDetailCallback(activity));
	}
    //获取所有商品，或当期热门商品
    //商品类型id
	public static EasyListEvent<Prize> prizeList(Activity c, String goodsTypeId, int orderType, int page){
		ArrayMap<String, String> params=OkHttpHelper.getWebRequestParams(c);
		// orderType is sent only when positive; 0 or less leaves it out.
		if(orderType>0) params.put("orderType",""+orderType);
		if(!TextUtils.isEmpty(goodsTypeId)) {
            params.put("goodsTypeId",""+goodsTypeId);
            // A goods type overrides the caller's orderType, so orderType 1 with goodsTypeId 5
            // sends orderType=2.
            params.put("orderType","2");
        }
        // A page below 1 goes out as 1, while the returned event keeps the caller's page.
        params.put("page",page<1?"1":""+page);
        JsonObject response = GsonResponseUtils.post(c, OkHttpHelper.getRequestUrl(c, "/api/yiyuanGoods/prizeList"), params);
        if(response!=null){
            String message = response.get("message").getAsString();
            int code = response.get("code").getAsInt();
            // Prizes are parsed only for code 0 with an array in data; code 0 without one returns
            // code 0 with a null list.
            if(code==0 && response.has("data") && response.get("data").isJsonArray()){
                List<Prize> prizes = new Gson().fromJson(response.get("data"), new PrizeListType().getType());
                return new EasyListEvent<>(0, message, "/api/yiyuanGoods/prizeList", page, prizes, null);
            }else{
                return new EasyListEvent<>(code, message, "/api/yiyuanGoods/prizeList", page, null, null);
            }
        }else{
            return new EasyListEvent<>(-1, "", "/api/yiyuanGoods/prizeList", page, null, null);
        }
	}
    //商品分类
    public static EasyListEvent<GoodsType> goodsTypeList(Activity c){
        ArrayMap<String, String> params=OkHttpHelper.getWebRequestParams(c);
        JsonObject response = GsonResponseUtils.post(c, OkHttpHelper.getRequestUrl(c, "/api/yiyuanGoods/goodsTypeList"), params);
        // The same reply rules as HttpRequestHelper's lists: code -1 and no list unless code 0.
        ListResult<GoodsType> result = HttpRequestHelper.toListResult(response, GoodsType.class);
        // The event reports page 1 because no page parameter is sent.
        return new EasyListEvent<>(result.getCode(), result.getDesc(), "/api/yiyuanGoods/goodsTypeList", 1, result.getResult(), null);
    }
    //获取最新获奖用户列表
	public static void latestWinList(EasyActivity c, int page){
        ArrayMap<String, String>  params= OkHttpHelper.getWebRequestParams(c);
        params.put("page",page<1?"1":""+page);
        // Posted asynchronously; LatestWinListCallback keeps the caller's page, so a request for
        // page 0 is sent as 1 but the callback holds 0.
        OkHttpHelper.post(OkHttpHelper.getRequestUrl(c,"/api/yiyuanOrder/latestWinList"),params,new LatestWinListCallback(c,page));
	}
    //搜索查询
    //搜索内容
	public static EasyListEvent<Prize> searchPrize(Activity c, String searchInfo, int page){
		ArrayMap<String, String>  params= OkHttpHelper.getWebRequestParams(c);
        // searchInfo is sent as given; a null becomes the text null through the "" + prefix.
        params.put("searchInfo",""+searchInfo);
        params.put("page",page<1?"1":""+page);
        JsonObject response = GsonResponseUtils.post(c, OkHttpHelper.getRequestUrl(c, "/api/yiyuanGoods/goodsSearch"), params);
        if(response!=null) {
            String message=response.get("message").getAsString();
            int code=response.get("code").getAsInt();
            if(code==0 && response.has("data") && response.get("data").isJsonArray()){
                List<Prize> prizes = new Gson().fromJson(response.get("data"), new SearchPrizeType().getType());
                return new EasyListEvent<>(0, message, "/api/yiyuanGoods/goodsSearch", page, prizes, null);
            }else{
                return new EasyListEvent<>(code, message, "/api/yiyuanGoods/goodsSearch", page, null, null);
            }
        }else{
            return new EasyListEvent<>(-1, "", "/api/yiyuanGoods/goodsSearch", page, null, null);
        }
	}
}
