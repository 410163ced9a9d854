package com.dalviria.easyandroid.http;

import com.ali.fixHelper;
import com.google.gson.JsonObject;

import io.reactivex.ObservableSource;

import java.util.concurrent.Callable;

/**
 * Callable bound to the GetRequest it was created with. Both native methods act on that request.
 */
class HttpRequestHelper$GetRequest$2 implements Callable {
    final HttpRequestHelper.GetRequest request;

    static {
        fixHelper.fixfunc(new int[]{189, 190});
    }

    HttpRequestHelper$GetRequest$2(HttpRequestHelper.GetRequest request) {
        this.request = request;
    }

    @Override
    public native Object call() throws Exception;

    public native ObservableSource<JsonObject> createJsonSingle() throws Exception;
}
