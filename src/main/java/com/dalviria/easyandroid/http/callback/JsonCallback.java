package com.dalviria.easyandroid.http.callback;

import com.dalviria.easyandroid.http.HttpRequestHelper;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Hands the reply on as a JsonObject (an empty one when it cannot be read). A failed request goes to
 * onError, which by default hands on the empty JsonObject of no reply.
 */
public abstract class JsonCallback extends ProgressListener {

    @Override
    public Object convertResponse(Response response, int id) throws Exception {
        return HttpRequestHelper.toJsonObject(response);
    }

    @Override
    public void onFailure(Call call, Exception e, int id) {
        onError(call, e, id);
    }

    public void onError(Call call, Exception e, int id) {
        onSuccess(HttpRequestHelper.toJsonObject(null), id);
    }
}
