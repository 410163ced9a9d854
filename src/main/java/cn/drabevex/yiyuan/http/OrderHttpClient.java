/*
 * Builds form parameters for the one-yuan order endpoints and posts them to the server. Five
 * methods (couponPay, orderComplete, orderFallBack, orderUpdate and orderConfirm) first look up
 * the current user and add token, userId and a sign. When no user is logged in, they either send
 * nothing or return code -1. couponPay, orderComplete and orderFallBack post asynchronously and
 * hand the reply to a GsonCallback. The rest post through GsonResponseUtils, wait for the
 * JsonObject and wrap it in an event carrying the server code, message and request path. That
 * event has code -1 and an empty message when no reply came back.
 */
package cn.drabevex.yiyuan.http;

import android.app.Activity;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import cn.drabevex.android.http.callback.GsonResponseUtils;
import cn.drabevex.android.user.UserBase;
import cn.drabevex.android.user.UserBaseUtils;
import cn.drabevex.android.user.address.Address;
import cn.drabevex.yiyuan.entity.Order;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.eventbus.ui.EasyBaseEvent;
import com.dalviria.easyandroid.eventbus.ui.EasyListEvent;
import com.dalviria.easyandroid.eventbus.ui.EasyObjectEvent;
import com.dalviria.easyandroid.http.OkHttpHelper;

import java.util.List;

public class OrderHttpClient {
    //确认订单
	public static void couponPay(EasyActivity activity, List<ArrayMap<String, String>> data, String payType){
       // getCurUser is called with false; when it gives null, couponPay returns without posting
       // and no callback ever runs.
       UserBase user = UserBaseUtils.getCurUser(activity, false);
        if(user!=null){
            // getWebRequestParams supplies the base map that each field below is added to; the ""
            // + prefix turns every value into a String, so a null argument is sent as the text
            // null.
            ArrayMap<String, String> params= OkHttpHelper.getWebRequestParams(activity);
            params.put("token",""+user.getToken());
            params.put("userId",""+user.getUserId());
            // The list of maps goes out as one JSON array string; for example, a single entry with
            // key a and value 1 becomes [{"a":"1"}].
            params.put("data",""+new Gson().toJson(data));
            params.put("payType",""+payType);
            // sign is put last because getSign reads the map as it stands, so a field added after
            // this line would not be in the map when the sign is computed.
            params.put("sign",""+OkHttpHelper.getSign(activity,params));
            // Asynchronous post: the reply goes to CouponPayCallback, which is given the same
            // payType.
            OkHttpHelper.post(OkHttpHelper.getRequestUrl(activity,"/api/yiyuanCoupon/couponPay"),params,new CouponPayCallback(activity,payType));
        }
	}
    //订单完成
    public static void orderComplete(EasyActivity activity, String orderId, String payType, String callBackCode){
        UserBase user = UserBaseUtils.getCurUser(activity, false);
        if(user!=null){
            ArrayMap<String, String> params= OkHttpHelper.getWebRequestParams(activity);
            params.put("token",""+user.getToken());
            params.put("userId",""+user.getUserId());
            params.put("orderId",""+orderId);
            params.put("payType",""+payType);
            // The code is sent with a C_ prefix, so abc goes out as C_abc; orderFallBack uses F_
            // for the same argument.
            params.put("callBackCode","C_"+callBackCode);
            params.put("sign",""+OkHttpHelper.getSign(activity,params));
            OkHttpHelper.post(OkHttpHelper.getRequestUrl(activity,"/api/yiyuanOrder/orderComplete"),params,new OrderCompleteCallback(activity));
        }
    }
    //订单未完成
    public static void orderFallBack(EasyActivity activity, String orderId, String callBackCode){
        UserBase user = UserBaseUtils.getCurUser(activity, false);
        if(user!=null){
            ArrayMap<String, String> params= OkHttpHelper.getWebRequestParams(activity);
            params.put("token",""+user.getToken());
            params.put("userId",""+user.getUserId());
            params.put("orderId",""+orderId);
            // F_ prefix: abc goes out as F_abc, and a null code becomes F_null.
            params.put("callBackCode","F_"+callBackCode);
            params.put("sign",""+OkHttpHelper.getSign(activity,params));
            OkHttpHelper.post(OkHttpHelper.getRequestUrl(activity,"/api/yiyuanOrder/orderFallback"),params,new OrderFallbackCallback(activity));
        }
    }
    
    //获取订单 /api/yiyuanOrder/orderGet
    public static EasyObjectEvent<Order> orderGet(EasyActivity activity, String userId, String prizeId) {
        // No user lookup, token or sign here; userId comes from the caller as given.
        ArrayMap<String, String> params= OkHttpHelper.getWebRequestParams(activity);
        params.put("userId",""+userId);
        params.put("prizeId",""+prizeId);
        // GsonResponseUtils.post hands back the parsed reply, so this method waits for it; null
        // means no reply came back.
        JsonObject response = GsonResponseUtils.post(activity, OkHttpHelper.getRequestUrl(activity, "/api/yiyuanOrder/orderGet"), params);
        if (response!=null){
            String message = response.get("message").getAsString();
            int code = response.get("code").getAsInt();
            // An Order is built only for code 0 with an object in data; code 0 with data missing
            // or an array falls through and returns code 0 with a null order.
            if (code==0 && response.has("data") && response.get("data").isJsonObject()){
                Order order = new Gson().fromJson(response.get("data"), Order.class);
                if (order!=null){
                    return new EasyObjectEvent<>(0, message, "/api/yiyuanOrder/orderGet", order, null);
                }
            }
            // A non-zero code passes the server's code and message through with no order.
            return new EasyObjectEvent<>(code, message, "/api/yiyuanOrder/orderGet", null, null);
        }else{
            // No reply gives code -1 and an empty message.
            return new EasyObjectEvent<>(-1, "", "/api/yiyuanOrder/orderGet", null, null);
        }
    }

    //更新订单 /api/yiyuanOrder/orderUpdate
    public static EasyBaseEvent orderUpdate(EasyActivity activity, String pwd, String prizeOrderId, Address address, String memo) {
        UserBase user = UserBaseUtils.getCurUser(activity, false);
        // Without a logged-in user nothing is sent, and the final return gives -1.
        if(user!=null) {
            ArrayMap<String, String> params= OkHttpHelper.getWebRequestParams(activity);
            params.put("token",""+user.getToken());
            params.put("userId",""+user.getUserId());
            params.put("pwd",""+pwd);
            params.put("prizeOrderId",""+prizeOrderId);
            // memo has no "" + prefix, so a null memo stays null in the map instead of becoming
            // the text null.
            params.put("memo",memo);
            // Address type 1 sends name, phone and one space-joined address; for example,
            // Guangdong, Shenzhen, Nanshan and Road 1 give "Guangdong Shenzhen Nanshan Road 1".
            // Every other type sends only the address text, as virtualAccount.
            if (address.getAddressType()==1){
                params.put("name",""+address.getName());
                params.put("phone",""+address.getPhone());
                params.put("address",""+address.getProvince()+" "+address.getCity()+" "+address.getCounty()+" "+address.getAddress());
            }else{
                params.put("virtualAccount",address.getAddress());
            }
            params.put("sign",""+OkHttpHelper.getSign(activity,params));
            JsonObject response = GsonResponseUtils.post(activity, OkHttpHelper.getRequestUrl(activity, "/api/yiyuanOrder/orderUpdate"), params);
            if (response!=null){
                String message = response.get("message").getAsString();
                int code = response.get("code").getAsInt();
                // Any reply, success or not, returns the server's code and message unchanged.
                return new EasyBaseEvent(code, message, "/api/yiyuanOrder/orderUpdate");
            }
        }
        // Reached when no user is logged in or no reply came back; both cases give code -1 with an
        // empty message.
        return new EasyBaseEvent(-1, "", "/api/yiyuanOrder/orderUpdate");
    }

    //确认订单 /api/yiyuanOrder/orderConfirm
    public static EasyBaseEvent orderConfirm(Activity activity, String prizeOrderId) {
        UserBase user = UserBaseUtils.getCurUser(activity, false);
        // Same shape as orderUpdate: token, userId and prizeOrderId are signed, and the result is
        // -1 when there is no user or no reply.
        if(user!=null) {
            ArrayMap<String, String> params= OkHttpHelper.getWebRequestParams(activity);
            params.put("token",""+user.getToken());
            params.put("userId",""+user.getUserId());
            params.put("prizeOrderId",""+prizeOrderId);
            params.put("sign",""+OkHttpHelper.getSign(activity,params));
            JsonObject response = GsonResponseUtils.post(activity, OkHttpHelper.getRequestUrl(activity, "/api/yiyuanOrder/orderConfirm"), params);
            if (response!=null){
                String message = response.get("message").getAsString();
                int code = response.get("code").getAsInt();
                return new EasyBaseEvent(code, message, "/api/yiyuanOrder/orderConfirm");
            }
        }
        return new EasyBaseEvent(-1, "", "/api/yiyuanOrder/orderConfirm");
    }

    //我的订单
    public static EasyListEvent<Order> orderList(EasyActivity activity, String userId, String listType, String prizeId, int page) {
        ArrayMap<String, String>  params= OkHttpHelper.getWebRequestParams(activity);
        // prizeId and userId are optional: a null or empty value leaves the field out of the
        // request entirely.
        if(!TextUtils.isEmpty(prizeId)){
            params.put("prizeId",""+prizeId);
        }
        if(!TextUtils.isEmpty(userId)){
            params.put("userId",""+userId);
        }
        params.put("listType",""+listType);
        // Pages below 1 are sent as 1, so 0 or -2 go out as "1", while the returned event still
        // carries the caller's page.
        params.put("page",page<1?"1":""+page);
        JsonObject response = GsonResponseUtils.post(activity, OkHttpHelper.getRequestUrl(activity, "/api/yiyuanOrder/orderList"), params);
        if (response!=null){
            String message = response.get("message").getAsString();
            int code = response.get("code").getAsInt();
            if (code==0 && response.has("data") && response.get("data").isJsonArray()){
                // OrderListType hands Gson the full List<Order> type, which a plain List class
                // would lose to erasure.
                List<Order> orderList = new Gson().fromJson(response.get("data"), new OrderListType().getType());
                return new EasyListEvent<>(0, message, "/api/yiyuanOrder/orderList", page, orderList, null);
            }
            // Code 0 without an array in data also lands here, giving code 0 with a null list.
            return new EasyListEvent<>(code, message, "/api/yiyuanOrder/orderList", page, null, null);
        }else {
            return new EasyListEvent<>(-1, "", "/api/yiyuanOrder/orderList", page, null, null);
        }
    }

    //下单/中奖信息
    public static EasyListEvent<Order> winList(EasyActivity activity, String userId, String orderWinState, int page) {
        ArrayMap<String, String>  params= OkHttpHelper.getWebRequestParams(activity);
        // Unlike orderList, userId is always sent, as the text null when the argument is null.
        params.put("userId",""+userId);
        params.put("orderWinState",""+orderWinState);
        params.put("page",page<1?"1":""+page);
        JsonObject response = GsonResponseUtils.post(activity, OkHttpHelper.getRequestUrl(activity, "/api/yiyuanOrder/orderWinRecordList"), params);
        if (response!=null){
            String message = response.get("message").getAsString();
            int code = response.get("code").getAsInt();
            if (code==0 && response.has("data") && response.get("data").isJsonArray()){
                // Parsed through WinListType; paging and the code -1 fallback work as in
                // orderList.
                List<Order> orderList = new Gson().fromJson(response.get("data"), new WinListType().getType());
                return new EasyListEvent<>(0, message, "/api/yiyuanOrder/orderWinRecordList", page, orderList, null);
            }
            return new EasyListEvent<>(code, message, "/api/yiyuanOrder/orderWinRecordList", page, null, null);
        }else {
            return new EasyListEvent<>(-1, "", "/api/yiyuanOrder/orderWinRecordList", page, null, null);
        }
    }

    //往期商品 --> 中奖记录 /api/yiyuanOrder/pastGoodsWinList
    public static EasyListEvent<Order> pastGoodsWinList(EasyActivity activity, String goodsId, int page) {
        ArrayMap<String, String>  params= OkHttpHelper.getWebRequestParams(activity);
        // Only goodsId and the clamped page are added; no user fields are sent.
        params.put("goodsId",""+goodsId);
        params.put("page",page<1?"1":""+page);
        JsonObject response = GsonResponseUtils.post(activity, OkHttpHelper.getRequestUrl(activity, "/api/yiyuanOrder/pastGoodsWinList"), params);
        if (response!=null){
            String message = response.get("message").getAsString();
            int code = response.get("code").getAsInt();
            if (code==0 && response.has("data") && response.get("data").isJsonArray()){
                List<Order> orderList = new Gson().fromJson(response.get("data"), new PastGoodsWinListType().getType());
                return new EasyListEvent<>(0, message, "/api/yiyuanOrder/pastGoodsWinList", page, orderList, null);
            }
            return new EasyListEvent<>(code, message, "/api/yiyuanOrder/pastGoodsWinList", page, null, null);
        }else {
            return new EasyListEvent<>(-1, "", "/api/yiyuanOrder/pastGoodsWinList", page, null, null);
        }
    }

    //期号-->参与记录 /api/yiyuanOrder/prizeBuyRecordList
    public static EasyListEvent<Order> prizeBuyRecordList(EasyActivity activity, String prizeId, int page) {
        // A null or empty prizeId skips the request and returns -1 with an empty message, the same
        // event as when no reply comes back.
        if (!TextUtils.isEmpty(prizeId)){
            ArrayMap<String, String>  params= OkHttpHelper.getWebRequestParams(activity);
            params.put("prizeId",""+prizeId);
            params.put("page",page<1?"1":""+page);
            JsonObject response = GsonResponseUtils.post(activity, OkHttpHelper.getRequestUrl(activity, "/api/yiyuanOrder/prizeBuyRecordList"), params);
            if (response!=null){
                String message = response.get("message").getAsString();
                int code = response.get("code").getAsInt();
                if (code==0 && response.has("data") && response.get("data").isJsonArray()){
                    List<Order> orderList = new Gson().fromJson(response.get("data"), new PrizeBuyRecordListType().getType());
                    return new EasyListEvent<>(0, message, "/api/yiyuanOrder/prizeBuyRecordList", page, orderList, null);
                }
                return new EasyListEvent<>(code, message, "/api/yiyuanOrder/prizeBuyRecordList", page, null, null);
            }else {
                return new EasyListEvent<>(-1, "", "/api/yiyuanOrder/prizeBuyRecordList", page, null, null);
            }
        }
        return new EasyListEvent<>(-1, "", "/api/yiyuanOrder/prizeBuyRecordList", page, null, null);
    }
}
