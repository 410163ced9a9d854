/*
 * Static helpers that report recharge steps to the server for the current user: creating a
 * recharge record, marking it complete, or marking it failed. Each one builds the base request
 * map, adds token, userId and its own fields plus a sign, then posts to its path. The callback
 * passed with each post toasts the server message. When no current user is found, nothing is
 * posted.
 */
package cn.drabevex.yiyuan.http;

import android.support.v4.util.ArrayMap;

import cn.drabevex.android.user.UserBase;
import cn.drabevex.android.user.UserBaseUtils;

import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.http.OkHttpHelper;

public class RechargeHttpClient {

    /**
     * 充值完成回调
     * @param activity 上下文
     * @param rechargeId    充值表ID
     * @param payType   充值类型
     * @param callBackCode  充值凭证
     */
    public static void rechargeComplete(EasyActivity activity, String rechargeId, String payType, String callBackCode) {
        UserBase user = UserBaseUtils.getCurUser(activity, false);
        // Without a user there is no token, so the request is skipped and no callback ever runs.
        if(user != null) {
            ArrayMap<String, String> params = OkHttpHelper.getWebRequestParams(activity);
            params.put("token", ""+user.getToken());
            params.put("userId", ""+user.getUserId());
            // String concatenation turns a null argument into the text "null" rather than leaving
            // the entry null.
            params.put("rechargeId", ""+rechargeId);
            params.put("payType", ""+payType);
            // The C_ prefix marks the success path; for example, callBackCode "abc" is sent as
            // "C_abc".
            params.put("callBackCode", "C_"+callBackCode);
            // getSign receives the map as filled so far, so sign has to be put after every other
            // entry.
            params.put("sign", ""+OkHttpHelper.getSign(activity, params));
            OkHttpHelper.post(OkHttpHelper.getRequestUrl(activity, "/api/yiyuan/rechargeComplete"), params, new RechargeCompleteCallback(activity));
        }
    }

    /**
     * 充值失败回调
     * @param activity 上下文
     * @param rechargeId    充值表ID
     * @param callBackCode  充值凭证
     */
    public static void rechargeFallBack(EasyActivity activity, String rechargeId, String callBackCode) {
        UserBase user = UserBaseUtils.getCurUser(activity, false);
        if(user != null) {
            ArrayMap<String, String> params = OkHttpHelper.getWebRequestParams(activity);
            params.put("token", ""+user.getToken());
            params.put("userId", ""+user.getUserId());
            params.put("rechargeId", ""+rechargeId);
            // The F_ prefix marks the failure path, so "abc" goes out as "F_abc".
            params.put("callBackCode", "F_"+callBackCode);
            params.put("sign", ""+OkHttpHelper.getSign(activity, params));
            OkHttpHelper.post(OkHttpHelper.getRequestUrl(activity, "/api/yiyuan/rechargeFallback"), params, new RechargeFallbackCallback(activity));
        }
    }

    /**
     * 创建支付表ID
     * @param activity 上下文
     * @param money 金额
     * @param payType   充值方式
     */
    public static void rechargeAdd(EasyActivity activity, String money, String payType) {
        // 添加充值信息
        UserBase user = UserBaseUtils.getCurUser(activity, false);
        if(user != null) {
            ArrayMap<String, String> params = OkHttpHelper.getWebRequestParams(activity);
            params.put("token", ""+user.getToken());
            params.put("userId", ""+user.getUserId());
            params.put("money", ""+money);
            params.put("payType", ""+payType);
            params.put("sign", ""+OkHttpHelper.getSign(activity, params));
            // Posts under the duobao path rather than yiyuan like the other two; the callback is
            // given money and payType.
            OkHttpHelper.post(OkHttpHelper.getRequestUrl(activity, "/api/duobao/rechargeAdd"), params, new RechargeAddCallback(activity, money, payType));
        }
    }

}
