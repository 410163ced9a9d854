/*
 * Blocking HTTP calls that create and resolve share tokens. Each one builds the common web request
 * parameters, adds the current user's id and token when someone is logged in, appends a sign
 * computed over the map, and posts. The JSON reply maps to an EasyObjectEvent: code 0 with a data
 * object yields the payload, any other code passes the server's code and message through, and a
 * null reply becomes -1 with an empty message.
 */
package cn.drabevex.android.sharetoken;

import android.app.Activity;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import cn.drabevex.android.http.callback.GsonResponseUtils;
import cn.drabevex.android.user.UserBase;
import cn.drabevex.android.user.UserBaseUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dalviria.easyandroid.eventbus.ui.EasyObjectEvent;
import com.dalviria.easyandroid.http.OkHttpHelper;

import java.util.ArrayList;

public class ShareTokenHttpClient {
    public static final String API_SHARE_TOKEN_ADD = "/api/sharetoken/add";
    public static final String API_SHARE_TOKEN_GET = "/api/sharetoken/get";

    public static EasyObjectEvent<String> addShareToken(Activity activity, String title, String img, String type, String action, String args) {
        EasyObjectEvent<String> objectEvent;
        ArrayMap<String, String> requestParams = OkHttpHelper.getWebRequestParams(activity);
        // The image list is sent as a JSON array of at most one element; a null or empty img gives
        // "[]".
        ArrayList<String> imgList = new ArrayList();
        if (!TextUtils.isEmpty(img)) {
            imgList.add(img);
        }
        UserBase user = UserBaseUtils.getCurUser(activity, false);
        if (user != null) {
            requestParams.put("userId", user.getUserId() + "");
            requestParams.put("token", user.getToken() + "");
        }
        requestParams.put("title", title + "");
        requestParams.put("img", new Gson().toJson(imgList));
        requestParams.put("type", type);
        requestParams.put("action", action);
        requestParams.put("args", args);
        // The sign is computed from the map as it stands here, so it must be put after every other
        // parameter; getSign does not see any parameter added after this line.
        requestParams.put("sign", OkHttpHelper.getSign(activity, requestParams) + "");
        JsonObject json = GsonResponseUtils.post(activity, OkHttpHelper.getRequestUrl(activity, API_SHARE_TOKEN_ADD), requestParams);
        if (json != null) {
            String message = json.get("message").getAsString();
            int code = json.get("code").getAsInt();
            if (0 != code || !json.has("data") || !json.get("data").isJsonObject()) {
                objectEvent = new EasyObjectEvent(code, message, API_SHARE_TOKEN_ADD, null, null);
            } else {
                // On success the payload is the shareToken string field inside the data object.
                objectEvent = new EasyObjectEvent(0, message, API_SHARE_TOKEN_ADD, json.get("data").getAsJsonObject().get("shareToken").getAsString(), null);
            }
        } else {
            objectEvent = new EasyObjectEvent(-1, "", API_SHARE_TOKEN_ADD, null, null);
        }
        return objectEvent;
    }

    public static EasyObjectEvent<ShareToken> parseShareToken(Activity activity, String shareTokenCode) {
        EasyObjectEvent<ShareToken> objectEvent;
        ArrayMap<String, String> requestParams = OkHttpHelper.getWebRequestParams(activity);
        UserBase user = UserBaseUtils.getCurUser(activity, false);
        if (user != null) {
            requestParams.put("userId", user.getUserId() + "");
            requestParams.put("token", user.getToken() + "");
        }
        // The token is sent exactly as matched, including its enclosing '&' marks when it comes
        // from ShareTokenHelper.
        requestParams.put("shareToken", shareTokenCode + "");
        requestParams.put("sign", OkHttpHelper.getSign(activity, requestParams) + "");
        JsonObject json = GsonResponseUtils.post(activity, OkHttpHelper.getRequestUrl(activity, API_SHARE_TOKEN_GET), requestParams);
        if (json != null) {
            String message = json.get("message").getAsString();
            int code = json.get("code").getAsInt();
            if (0 != code || !json.has("data") || !json.get("data").isJsonObject()) {
                objectEvent = new EasyObjectEvent(code, message, API_SHARE_TOKEN_GET, null, null);
            } else {
                // Gson maps the data object directly onto ShareToken fields.
                objectEvent = new EasyObjectEvent(0, message, API_SHARE_TOKEN_GET, new Gson().fromJson(json.get("data"), ShareToken.class), null);
            }
        } else {
            objectEvent = new EasyObjectEvent(-1, "", API_SHARE_TOKEN_GET, null, null);
        }
        return objectEvent;
    }
}
