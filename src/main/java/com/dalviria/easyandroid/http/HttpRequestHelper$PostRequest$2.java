package com.dalviria.easyandroid.http;

import com.ali.fixHelper;
import com.google.gson.JsonObject;

import io.reactivex.ObservableSource;

import java.util.concurrent.Callable;

/**
 * Callable bound to the PostRequest it was created with. Both native methods act on that request.
 */
class HttpRequestHelper$PostRequest$2 implements Callable {
    final HttpRequestHelper.PostRequest request;

    static {
        fixHelper.fixfunc(new int[]{5494, 5495});
    }

    HttpRequestHelper$PostRequest$2(HttpRequestHelper.PostRequest request) {
        this.request = request;
    }

    @Override
    public native Object call() throws Exception;

    public native ObservableSource<JsonObject> createJsonSingle() throws Exception;
}
