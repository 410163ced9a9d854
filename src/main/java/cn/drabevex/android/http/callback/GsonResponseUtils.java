/*
 * Reads an OkHttp response body into a JsonObject. When the server's code is one of two login
 * codes, it clears the current user and opens the login screen. post sends the request through
 * OkHttpHelper and parses the reply in the same way. Overloads without checkGoLogin default it to
 * true. Returns null for a null response, or when the body cannot be read or parsed as a JSON
 * object.
 */
package cn.drabevex.android.http.callback;

import android.app.Activity;
import android.support.v4.util.ArrayMap;

import cn.drabevex.android.user.UserBaseUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dalviria.easyandroid.IntentRouter;
import com.dalviria.easyandroid.http.OkHttpHelper;

import okhttp3.Response;

public class GsonResponseUtils {
    public static JsonObject parseJson(Activity activity, Response response) {
        return parseJson(activity, response, true);
    }

    public static JsonObject parseJson(Activity activity, Response response, boolean checkGoLogin) {
        JsonObject json = null;
        if (response != null) {
            try {
                // The body can be read only once, so it is read here and nowhere else.
                String respString = response.body().string();
                // json is assigned only after getAsJsonObject succeeds. A non-object reply
                // therefore throws, and the method returns null.
                json = new JsonParser().parse(respString).getAsJsonObject();
                // A null activity skips the login handling but still returns the parsed object.
                if (activity != null && json.has("code")) {
                    int code = json.get("code").getAsInt();
                    // The login redirect runs only for the two codes 11001 and 11002, and only
                    // when checkGoLogin is set.
                    if (checkGoLogin && (11001 == code || 11002 == code)) {
                        // 清除当前用户并打开登录页
                        UserBaseUtils.setCurUser(activity, null);
                        // If "message" is missing, the exception is swallowed after the user was
                        // already cleared, and the parsed json is still returned.
                        IntentRouter.open(activity, "", IntentRouter.TYPE_CLASS, "cn.drabevex.android.user.UserLoginActivity", "loginTips=" + json.get("message").getAsString(), 0, false);
                    }
                }
            } catch (Exception e) {
            }
        }
        return json;
    }

    public static JsonObject post(Activity activity, String url, ArrayMap<String, String> params) {
        return post(activity, url, params, true);
    }

    public static JsonObject post(Activity activity, String url, ArrayMap<String, String> params, boolean checkGoLogin) {
        return parseJson(activity, OkHttpHelper.post(url, params), checkGoLogin);
    }
}
