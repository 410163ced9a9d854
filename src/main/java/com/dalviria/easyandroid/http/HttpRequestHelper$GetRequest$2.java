/*
 * Callable that Observable.defer invokes for each subscription: it runs executeJson synchronously
 * and wraps the result in a single-item Observable. Because toJsonObject returns an empty object
 * on failure, a failed request emits an empty JsonObject instead of an error.
 */
package com.dalviria.easyandroid.http;

import com.ali.fixHelper;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.concurrent.Callable;

/**
 * Source of GetRequest.observeJson: runs the request when subscribed.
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
    public Object call() throws Exception {
        return createJsonSource();
    }

    public ObservableSource<JsonObject> createJsonSource() throws Exception {
        return Observable.just(request.executeJson());
    }
}
