/*
 * Builds, without sending, the POST request for a parcel query. The number and company code go in
 * as the expressNo and expressCom params alongside debug=1, and the URL comes from the
 * api_express_query string resource; callers run the request with execute.
 */
package cn.drabevex.android.express;

import android.support.v4.util.ArrayMap;

import cn.drabevex.android.R;

import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.http.HttpRequestHelper;

public class ExpressQueryBuilder {

    public static HttpRequestHelper.PostRequest buildQueryRequest(EasyActivity activity, String expressNo, String expressComp) {
        ArrayMap<String, String> args = new ArrayMap<>();
        // Concatenating with "" turns a null argument into the text "null".
        args.put("expressNo", "" + expressNo);
        args.put("expressCom", "" + expressComp);
        args.put("debug", "1"); // 调试模式

        return HttpRequestHelper.postRequest(activity).url(activity.getString(R.string.api_express_query)).params(args);
    }

}
