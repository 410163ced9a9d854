/*
 * Builds the unsent POST request for the preload list path; it carries no parameters, and the
 * caller attaches a callback and executes it.
 */
package cn.drabevex.android.preload;

import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.http.HttpRequestHelper;

public class PreloadListApi {

    private static final String PRELOAD_LIST_PATH = "/api/common/preloadlist";

    public static HttpRequestHelper.PostRequest getPreloadList(EasyActivity activity) {
        return HttpRequestHelper.postRequest(activity).url(PRELOAD_LIST_PATH);
    }
}
