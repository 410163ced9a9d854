package com.dalviria.easyandroid.http;

import com.ali.fixHelper;

import io.reactivex.ObservableSource;

import java.util.concurrent.Callable;

import okhttp3.Response;

/**
 * Callable bound to the GetRequest it was created with. Both native methods act on that request.
 */
class HttpRequestHelper$GetRequest$1 implements Callable {
    final HttpRequestHelper.GetRequest request;

    static {
        fixHelper.fixfunc(new int[]{275, 276});
    }

    HttpRequestHelper$GetRequest$1(HttpRequestHelper.GetRequest request) {
        this.request = request;
    }

    @Override
    public native Object call() throws Exception;

    public native ObservableSource<Response> createResponseSingle() throws Exception;
}
