/*
 * Fetches the child areas of a parent area from the server and wraps them in an EasyListEvent,
 * with the parsed list on success and a null list otherwise.
 */
package cn.drabevex.android.choosearea;

import android.support.v4.util.ArrayMap;

import cn.drabevex.android.http.callback.GsonResponseUtils;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.eventbus.ui.EasyListEvent;
import com.dalviria.easyandroid.http.OkHttpHelper;

import java.util.List;

public class AreaHttpClient {
    public static final String API_AREA_LIST = "/api/common/arealist";

    public static EasyListEvent<Area> areaList(EasyActivity activity, int parentId) {
        EasyListEvent<Area> easyEvent;
        ArrayMap<String, String> params = OkHttpHelper.getWebRequestParams(activity);
        // Any id at or below zero, e.g. -5, is sent as "0".
        params.put("parentId", parentId > 0 ? parentId + "" : "0");

        JsonObject response = GsonResponseUtils.post(activity, OkHttpHelper.getRequestUrl(activity, API_AREA_LIST), params);
        if (response != null) {
            String message = response.get("message").getAsString();

            // On failure the server's own code is passed through, so a server error can be told
            // apart from a null response, which gets -1 and an empty message.
            int code = response.get("code").getAsInt();
            // A code of 0 with data that is not an array falls to the failure branch, keeping code
            // 0 but giving a null list.
            if (code == 0 && response.has("data") && response.get("data").isJsonArray()) {
                // TypeToken keeps the element type, so Gson builds Area objects instead of generic
                // maps.
                List<Area> list = new Gson().fromJson(response.get("data"), new TypeToken<List<Area>>() {}.getType());
                // The page value is fixed at 1 in all three outcomes.
                easyEvent = new EasyListEvent<Area>(0, message, API_AREA_LIST, 1, list, null);
            } else {
                easyEvent = new EasyListEvent<Area>(code, message, API_AREA_LIST, 1, null, null);
            }
        } else {
            easyEvent = new EasyListEvent<Area>(-1, "", API_AREA_LIST, 1, null, null);
        }
        return easyEvent;
    }
}
