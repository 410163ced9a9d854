package com.dalviria.easyandroid.http;

import com.ali.fixHelper;

import io.reactivex.ObservableSource;

import java.util.concurrent.Callable;

import okhttp3.Response;

/**
 * Callable bound to the PostRequest it was created with. Both native methods act on that request.
 */
class HttpRequestHelper$PostRequest$1 implements Callable {
    final HttpRequestHelper.PostRequest request;

    static {
        fixHelper.fixfunc(new int[]{5501, 5502});
    }

    HttpRequestHelper$PostRequest$1(HttpRequestHelper.PostRequest request) {
        this.request = request;
    }

    @Override
    public native Object call() throws Exception;

    public native ObservableSource<Response> createResponseSingle() throws Exception;
}
