/*
 * Builds, without sending, the POST requests that create a share token and look one up. Both add
 * userId and token only when a user is logged in, so anonymous calls go out without them. Callers
 * attach a callback and execute the returned request.
 */
package cn.drabevex.android.sharetoken;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import cn.drabevex.android.user.UserBase;
import cn.drabevex.android.user.UserBaseUtils;

import com.google.gson.Gson;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.http.HttpRequestHelper;

import java.util.ArrayList;

public class ShareTokenApi {
    public static final String ADD_PATH = "/api/sharetoken/add";

    public static HttpRequestHelper.PostRequest addShareToken(EasyActivity activity, String title, String img, String type, String action, String args) {
        ArrayMap<String, String> map = new ArrayMap<>();
        // img is sent as a JSON array: an empty or null img gives [], and "a.png" gives ["a.png"].
        ArrayList<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(img)) {
            list.add(img);
        }
        UserBase user = UserBaseUtils.getCurUser(activity, false);
        if (user != null) {
            map.put("userId", "" + user.getUserId());
            map.put("token", "" + user.getToken());
        }
        // Prefixing with "" turns a null title into the text "null" instead of a null entry.
        map.put("title", "" + title);
        map.put("img", new Gson().toJson(list));
        // type, action and args go in unconverted, so a null one stays null in the map.
        map.put("type", type);
        map.put("action", action);
        map.put("args", args);
        return HttpRequestHelper.postRequest(activity).url(ADD_PATH).params(map);
    }

    public static final String GET_PATH = "/api/sharetoken/get";

    public static HttpRequestHelper.PostRequest getShareToken(EasyActivity activity, String shareToken) {
        ArrayMap<String, String> map = new ArrayMap<>();
        UserBase user = UserBaseUtils.getCurUser(activity, false);
        if (user != null) {
            map.put("userId", "" + user.getUserId());
            map.put("token", "" + user.getToken());
        }
        // A null shareToken is sent as the text "null".
        map.put("shareToken", "" + shareToken);
        return HttpRequestHelper.postRequest(activity).url(GET_PATH).params(map);
    }
}
