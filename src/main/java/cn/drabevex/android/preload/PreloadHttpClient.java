/*
 * Fetches the server's preload list on the calling thread, writes each returned key/value pair
 * into shared preferences, and wraps the outcome in an EasyListEvent. The request URL and base
 * parameters come from OkHttpHelper, and GsonResponseUtils.post supplies the reply as a JSON
 * object.
 */
package cn.drabevex.android.preload;

import android.support.v4.util.ArrayMap;

import cn.drabevex.android.http.callback.GsonResponseUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.eventbus.ui.EasyListEvent;
import com.dalviria.easyandroid.http.OkHttpHelper;
import com.dalviria.easyandroid.util.PreferencesUtils;

import java.util.List;

public class PreloadHttpClient {
    private static final String API_PROLAD_LIST = "/api/common/preloadlist";

    /**
     * The network call blocks, so call this off the main thread. Page is fixed at 1, so every
     * event reports the first page.
     */
    public static EasyListEvent<Preload> preloadList(EasyActivity easyActivity) {
        EasyListEvent<Preload> listEvent;
        int page = 1;
        ArrayMap<String, String> requestParams = OkHttpHelper.getWebRequestParams(easyActivity);
        JsonObject json = GsonResponseUtils.post(easyActivity, OkHttpHelper.getRequestUrl(easyActivity, API_PROLAD_LIST), requestParams);
        if (json != null) {
            String message = json.get("message").getAsString();
            int code = json.get("code").getAsInt();
            // A nonzero code, or data that is missing or not an array, gives an event that carries
            // the server's code and message with a null list.
            if (0 != code || !json.has("data") || !json.get("data").isJsonArray()) {
                listEvent = new EasyListEvent(code, message, API_PROLAD_LIST, page, null, null);
            } else {
                List<Preload> list = new Gson().fromJson(json.get("data"), new PreloadListTypeToken().getType());
                // Each preloaded entry is stored as a key/value preference
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        PreferencesUtils.set(easyActivity, ((Preload) list.get(i)).getKey(), ((Preload) list.get(i)).getValue());
                    }
                }
                listEvent = new EasyListEvent(0, message, API_PROLAD_LIST, page, list, null);
            }
        } else {
            // When post returns no JSON, the event gets code -1 and an empty message.
            listEvent = new EasyListEvent(-1, "", API_PROLAD_LIST, page, null, null);
        }
        return listEvent;
    }
}
