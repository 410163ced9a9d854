/*
 * Builds and posts review requests under the yiyuanDiscovery API: adding reviews, likes and
 * replies, and fetching one review, its replies or a review list. Each method fills the base
 * request map and posts it through GsonResponseUtils, which returns the parsed JSON directly. The
 * code and message are then wrapped into an event tagged with the API path. A null response, or a
 * request that is skipped, yields code -1 with an empty message. List and object results are
 * filled only when code is 0 and data has the expected JSON shape.
 */
package cn.drabevex.yiyuan.http;

import android.app.Activity;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import cn.drabevex.android.http.callback.GsonResponseUtils;
import cn.drabevex.android.user.UserBase;
import cn.drabevex.android.user.UserBaseUtils;
import cn.drabevex.yiyuan.entity.Review;
import cn.drabevex.yiyuan.entity.ReviewComment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dalviria.easyandroid.eventbus.ui.EasyBaseEvent;
import com.dalviria.easyandroid.eventbus.ui.EasyListEvent;
import com.dalviria.easyandroid.eventbus.ui.EasyObjectEvent;
import com.dalviria.easyandroid.http.OkHttpHelper;

import java.util.List;

public class ReviewHttpClient {

    /**
     * 一元购评论添加
     * @param activity  上下文
     *
     * @param prizeId 一元购记录ID
     * @param prizeOrderId 订单ID
     * @param content 评论内容
     * @param pic 图片
     */
    public static EasyBaseEvent reviewAdd(Activity activity, String prizeId, String prizeOrderId, String content, String pic, boolean isSendRed) {
        // Only a signed-in user can post a review; otherwise the method falls through to the -1
        // event without sending anything.
        UserBase user = UserBaseUtils.getCurUser(activity, false);
        if(user != null) {
            ArrayMap<String, String> params = OkHttpHelper.getWebRequestParams(activity);
            params.put("token", ""+user.getToken());
            params.put("userId", ""+user.getUserId());
            params.put("prizeId", ""+prizeId);
            // prizeOrderId is put as is, so a null stays null here, while the other fields become
            // the text "null".
            params.put("prizeOrderId", prizeOrderId);
            params.put("fdesc", ""+content);
            params.put("pic", ""+pic);
            // When isSendRed is true the request also carries sendRedMoney=1; otherwise the key is
            // absent.
            if (isSendRed) {
                params.put("sendRedMoney", "" + 1);
            }
            params.put("sign", ""+OkHttpHelper.getSign(activity, params));
            JsonObject response = GsonResponseUtils.post(activity, OkHttpHelper.getRequestUrl(activity, "/api/yiyuanDiscovery/reviewAdd"), params);
            if (response != null) {
                // If the reply lacks message or code, get returns null and the call throws.
                // Nothing here catches it, so the caller receives the exception.
                final String message = response.get("message").getAsString();
                final int code = response.get("code").getAsInt();
                return new EasyBaseEvent(code, message, "/api/yiyuanDiscovery/reviewAdd");
            }
        }
        return new EasyBaseEvent(-1, "", "/api/yiyuanDiscovery/reviewAdd");
    }

    /**
     * 一元购点赞添加
     *
     * @param activity
     * @param reviewId  评论ID
     */
    public static EasyBaseEvent reviewLikeAdd(Activity activity, String reviewId) {
        UserBase user = UserBaseUtils.getCurUser(activity, false);
        // Unlike reviewAdd, a like is sent even with no user, just without token and userId.
        ArrayMap<String, String> params = OkHttpHelper.getWebRequestParams(activity);
        if(user != null) {
            params.put("token", ""+user.getToken());
            params.put("userId", ""+user.getUserId());
        }
        params.put("reviewId", ""+reviewId);
        // sign is computed last from the map built so far, whether or not user fields were added.
        params.put("sign", ""+OkHttpHelper.getSign(activity, params));
        JsonObject response = GsonResponseUtils.post(activity, OkHttpHelper.getRequestUrl(activity, "/api/yiyuanDiscovery/reviewLikeAdd"), params);
        if (response != null) {
            final String message = response.get("message").getAsString();
            final int code = response.get("code").getAsInt();
            return new EasyBaseEvent(code, message, "/api/yiyuanDiscovery/reviewLikeAdd");
        }
        return new EasyBaseEvent(-1, "", "/api/yiyuanDiscovery/reviewLikeAdd");
    }

    /**
     * 一元购评论回复添加
     *
     * @param activity
     * @param reviewId  评论ID
     * @param content   回复内容
     */
    public static EasyObjectEvent<String> reviewCommentAdd(Activity activity, String reviewId, String content) {
        UserBase user = UserBaseUtils.getCurUser(activity, false);
        // Blank content is rejected before any request: "  " trims to empty, so the method returns
        // -1 at once.
        if (user != null && !TextUtils.isEmpty(content) && !TextUtils.isEmpty(content.trim())) {
            ArrayMap<String, String> params = OkHttpHelper.getWebRequestParams(activity);
            params.put("token", "" + user.getToken());
            params.put("userId", "" + user.getUserId());
            params.put("reviewId", "" + reviewId);
            params.put("content", "" + content);
            params.put("sign", "" + OkHttpHelper.getSign(activity, params));
            JsonObject response = GsonResponseUtils.post(activity, OkHttpHelper.getRequestUrl(activity, "/api/yiyuanDiscovery/reviewCommentAdd"), params);
            if (response != null) {
                final String message = response.get("message").getAsString();
                final int code = response.get("code").getAsInt();
                if (code == 0) {
                    // Both branches carry reviewId as the event's object whatever the code,
                    // letting a listener match the result to its review.
                    return new EasyObjectEvent<>(0, message, "/api/yiyuanDiscovery/reviewCommentAdd", reviewId, null);
                } else {
                    return new EasyObjectEvent<>(code, message, "/api/yiyuanDiscovery/reviewCommentAdd", reviewId, null);
                }
            }
        }
        return new EasyObjectEvent<>(-1, "", "/api/yiyuanDiscovery/reviewCommentAdd", reviewId, null);
    }

    /**
     * 一元购评论回复获取
     *
     * @param activity
     * @param reviewId  评论ID
     * @param page  页码
     */
    public static EasyListEvent<ReviewComment> reviewCommentList(Activity activity, String reviewId, int page) {
        // Reading replies sends no token or sign, only the base map, reviewId and page.
        ArrayMap<String, String> params = OkHttpHelper.getWebRequestParams(activity);
        params.put("reviewId", ""+reviewId);
        // Pages below 1 are sent as 1, but the event still reports the page passed in; page 0
        // requests page 1 and returns page 0.
        params.put("page", page < 1 ? "1" : ""+page);
        JsonObject response = GsonResponseUtils.post(activity, OkHttpHelper.getRequestUrl(activity, "/api/yiyuanDiscovery/reviewCommentList"), params);
        if (response != null) {
            final String message = response.get("message").getAsString();
            final int code = response.get("code").getAsInt();
            if(code == 0 && response.has("data") && response.get("data").isJsonArray()) {
                // The TypeToken subclass supplies the full List<ReviewComment> type, so Gson
                // builds ReviewComment items instead of plain maps.
                List<ReviewComment> list = new Gson().fromJson(response.get("data"), new ReviewCommentListTypeToken().getType());
                return new EasyListEvent<>(0, message, "/api/yiyuanDiscovery/reviewCommentList", page, list, null);
            }else{
                // A non-zero code, or data missing or not an array, gives a null list with the
                // server's code and message.
                return new EasyListEvent<ReviewComment>(code, message, "/api/yiyuanDiscovery/reviewCommentList", page, null, null);
            }
        }
        return new EasyListEvent<>(-1, "", "/api/yiyuanDiscovery/reviewCommentList", page, null, null);
    }


    /**
     * 获取一元购评论信息
     * @param activity 上下文
     * @param reviewId  一元购评论ID
     */
    public static EasyObjectEvent<Review> reviewGet(Activity activity, String reviewId) {
        // Like the reply list, fetching one review posts neither token nor sign.
        ArrayMap<String, String> params = OkHttpHelper.getWebRequestParams(activity);
        params.put("reviewId", ""+reviewId);
        JsonObject response = GsonResponseUtils.post(activity, OkHttpHelper.getRequestUrl(activity, "/api/yiyuanDiscovery/reviewGet"), params);
        if (response != null) {
            final String message = response.get("message").getAsString();
            final int code = response.get("code").getAsInt();
            // data must be a JSON object to be mapped to Review. Code 0 with an array still
            // returns code 0 with a null object.
            if(code == 0 && response.has("data") && response.get("data").isJsonObject()) {
                Review info = new Gson().fromJson(response.get("data"), Review.class);
                return new EasyObjectEvent<>(0, message, "/api/yiyuanDiscovery/reviewGet", info, null);
            }else{
                return new EasyObjectEvent<>(code, message, "/api/yiyuanDiscovery/reviewGet", null, null);
            }
        }
        return new EasyObjectEvent<>(-1, "", "/api/yiyuanDiscovery/reviewGet", null, null);
    }

    /**
     * 获取一元购评论列表
     * @param activity 上下文
     * @param reviewListType 评论列表类型
     * @param page  页码
     */
    public static EasyListEvent<Review> reviewList(Activity activity, String userId, String goodsId, int reviewListType, int page) {
        // userId here is the filter argument, not the current user's id; the current user adds
        // only a token.
        UserBase user = UserBaseUtils.getCurUser(activity, false);
        ArrayMap<String, String> params = OkHttpHelper.getWebRequestParams(activity);
        if (user != null) {
            // token is put without concatenation, so a null token stays null in the map.
            params.put("token", user.getToken());
        }
        // userId and goodsId are sent only when non-empty, so an empty filter omits the key rather
        // than sending an empty value.
        if (!TextUtils.isEmpty(userId)) {
            params.put("userId", "" + userId);
        }
        if (!TextUtils.isEmpty(goodsId)) {
            params.put("goodsId", "" + goodsId);
        }
        params.put("reviewListType", "" + reviewListType);
        // Same page clamp as reviewCommentList: the request uses at least 1, while the event keeps
        // the caller's page.
        params.put("page", page < 1 ? "1" : ""+page);
        JsonObject response = GsonResponseUtils.post(activity, OkHttpHelper.getRequestUrl(activity, "/api/yiyuanDiscovery/reviewList"), params);
        if (response != null) {
            final String message = response.get("message").getAsString();
            final int code = response.get("code").getAsInt();
            if(code == 0 && response.has("data") && response.get("data").isJsonArray()) {
                // ReviewListTypeToken carries List<Review>, so Gson maps each element to Review.
                List<Review> list = new Gson().fromJson(response.get("data"), new ReviewListTypeToken().getType());
                return new EasyListEvent<>(0, message, "/api/yiyuanDiscovery/reviewList", page, list, null);
            }else{
                return new EasyListEvent<Review>(code, message, "/api/yiyuanDiscovery/reviewList", page, null, null);
            }
        }
        // Reached only when the post returned null, since every non-null reply returns above.
        return new EasyListEvent<>(-1, "", "/api/yiyuanDiscovery/reviewList", page, null, null);
    }

}
