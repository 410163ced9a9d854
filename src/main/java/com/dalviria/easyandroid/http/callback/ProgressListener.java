package com.dalviria.easyandroid.http.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Callback of an asynchronous request (HttpRequestHelper's execute(ProgressListener)): the response
 * is converted off the main thread, then the result, or the failure, is handed on on the main thread.
 */
public abstract class ProgressListener {

    public abstract Object convertResponse(Response response, int id) throws Exception;

    public abstract void onSuccess(Object response, int id);

    public abstract void onFailure(Call call, Exception e, int id);
}
