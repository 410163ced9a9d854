/*
 * Builds the unsent POST request that asks the server to create a token for a product id and its
 * original URL; the caller executes it.
 */
package cn.drabevex.android.taotoken;

import android.support.v4.util.ArrayMap;

import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.http.HttpRequestHelper;

public class TaoTokenApi {
    public static final String CREATE_PATH = "/api/daogouCommon/createTaoToken";

    public static HttpRequestHelper.PostRequest createTaoToken(EasyActivity activity, String tbSpuId, String originalUrl) {
        ArrayMap<String, String> map = new ArrayMap<>();
        // Prefixing with "" sends a null argument as the text "null".
        map.put("tbSpuId", "" + tbSpuId);
        map.put("originalUrl", "" + originalUrl);
        return HttpRequestHelper.postRequest(activity).url(CREATE_PATH).params(map);
    }
}
