package com.dalviria.easyandroid.http;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.dalviria.easyandroid.http.callback.ProgressListener;
import com.zhy.http.okhttp.callback.Callback;

import java.util.concurrent.Callable;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The older generation's request helper (the older request classes use it). Its common params, url and sign
 * rules are HttpRequestHelper's; unlike HttpRequestHelper.PostRequest it posts the params as the caller gives
 * them, and a caller that signs puts the sign itself.
 */
public class OkHttpHelper {

    public static ArrayMap<String, String> getWebRequestParams(Context context) {
        return HttpRequestHelper.commonParams(context);
    }

    public static String getRequestUrl(Context context, String path) {
        return HttpRequestHelper.resolveUrl(context, path);
    }

    public static String getSign(Context context, ArrayMap<String, String> params) {
        return HttpRequestHelper.sign(context, params);
    }

    /**
     * Posts the params as a form. Blocks; null when the request failed.
     */
    public static Response post(String url, ArrayMap<String, String> params) {
        return HttpRequestHelper.call(new Request.Builder().url(url).post(HttpRequestHelper.formBody(params)).build());
    }

    /**
     * Posts off the main thread, where the callback parses the response; the result, or the error (no response
     * among them), reaches the callback on the main thread.
     */
    public static <T> void post(final String url, final ArrayMap<String, String> params, final Callback<T> callback) {
        HttpRequestHelper.enqueue(new Callable<Response>() {
            @Override
            public Response call() {
                return post(url, params);
            }
        }, new ProgressListener() {
            @Override
            public Object convertResponse(Response response, int id) throws Exception {
                return callback.parseNetworkResponse(response, id);
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(Object response, int id) {
                callback.onResponse((T) response, id);
            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
                callback.onError(call, e, id);
            }
        });
    }
}
