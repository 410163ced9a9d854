package com.dalviria.easyandroid.http;

import com.ali.fixHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.io.IOException;
import java.util.concurrent.Callable;

import okhttp3.Response;

/**
 * Source of GetRequest.observeResponse: runs the request when subscribed.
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
    public Object call() throws Exception {
        return createResponseSource();
    }

    /**
     * A request that got no response ends the stream with an IOException.
     */
    public ObservableSource<Response> createResponseSource() throws Exception {
        Response response = request.execute();
        if (response == null) {
            return Observable.error(new IOException("no response"));
        }
        return Observable.just(response);
    }
}
