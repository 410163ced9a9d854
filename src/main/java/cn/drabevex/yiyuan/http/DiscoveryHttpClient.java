/*
 * Fetches the discovery item list synchronously and turns the JSON reply into an EasyListEvent.
 * The request parameters and URL come from OkHttpHelper for the given activity, and
 * GsonResponseUtils.post returns either a JsonObject or null.
 */
package cn.drabevex.yiyuan.http;

import android.support.v4.util.ArrayMap;

import cn.drabevex.android.http.callback.GsonResponseUtils;
import cn.drabevex.yiyuan.entity.Discovery;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.eventbus.ui.EasyListEvent;
import com.dalviria.easyandroid.http.OkHttpHelper;

import java.util.List;

public class DiscoveryHttpClient {
    public static EasyListEvent<Discovery> discoveryItemList(EasyActivity activity) {
        final ArrayMap<String, String> params = OkHttpHelper.getWebRequestParams(activity);
        String url = OkHttpHelper.getRequestUrl(activity, "/api/yiyuanDiscovery/discoveryItemList");
        JsonObject response = GsonResponseUtils.post(activity, url, params);
        if (response != null) {
            String message = response.get("message").getAsString();
            int code = response.get("code").getAsInt();
            // A list is parsed only when the code is 0 and data is a JSON array; a code of 0 with
            // missing or non-array data falls to the else branch and yields code 0 with a null
            // list.
            if (code == 0 && response.has("data") && response.get("data").isJsonArray()) {
                // DiscoveryListType supplies the generic List<Discovery> type that Gson needs,
                // because a plain List.class would lose the element type.
                List<Discovery> data = new Gson().fromJson(response.get("data"), new DiscoveryListType().getType());
                return new EasyListEvent<>(0, message, "/api/yiyuanDiscovery/discoveryItemList", 1, data, null);
            } else {
                return new EasyListEvent<>(code, message, "/api/yiyuanDiscovery/discoveryItemList", 1, null, null);
            }
        } else {
            // A null response becomes code -1 with an empty message, which sets a failed transport
            // apart from a server-reported error code.
            return new EasyListEvent<>(-1, "", "/api/yiyuanDiscovery/discoveryItemList", 1, null, null);
        }
    }
}
