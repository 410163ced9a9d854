/*
 * Posts an express-tracking query and wraps the outcome in an EasyObjectEvent tagged with the
 * query API path string. A success needs code 0 and an object-valued "data", which Gson maps to
 * Express. Any other parsed reply carries the server's code and message with no data. When no JSON
 * could be parsed, the event has code -1 and an empty message.
 */
package cn.drabevex.android.express;

import android.app.Activity;
import android.support.v4.util.ArrayMap;

import cn.drabevex.android.R;
import cn.drabevex.android.http.callback.GsonResponseUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dalviria.easyandroid.eventbus.ui.EasyObjectEvent;
import com.dalviria.easyandroid.http.OkHttpHelper;

public class ExpressHttpClient {
    public static EasyObjectEvent<Express> expressQuery(Activity activity, String expressNo, String expressCom) {
        ArrayMap<String, String> params = OkHttpHelper.getWebRequestParams(activity);
        // "" + null sends the text "null" for a missing number or company.
        params.put("expressNo", "" + expressNo);
        params.put("expressCom", "" + expressCom);
        params.put("debug", "1");
        JsonObject response = GsonResponseUtils.post(activity, OkHttpHelper.getRequestUrl(activity, activity.getString(R.string.api_express_query)), params);
        if (response != null) {
            // Message and code are read before the success test, so they are carried into failure
            // events too.
            String message = response.get("message").getAsString();
            int code = response.get("code").getAsInt();
            // Example: code 0 with "data" as an array fails the object check, so the result is a
            // no-data event still carrying code 0.
            return code == 0 && response.has("data") && response.get("data").isJsonObject() ? new EasyObjectEvent<>(0, message, activity.getString(R.string.api_express_query), new Gson().fromJson(response.get("data"), Express.class), null) : new EasyObjectEvent<>(code, message, activity.getString(R.string.api_express_query), null, null);
        } else {
            return new EasyObjectEvent<>(-1, "", activity.getString(R.string.api_express_query), null, null);
        }
    }
}
