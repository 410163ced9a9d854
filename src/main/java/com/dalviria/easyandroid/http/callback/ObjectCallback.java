package com.dalviria.easyandroid.http.callback;

import com.dalviria.easyandroid.eventbus.ui.ObjectResult;
import com.dalviria.easyandroid.http.HttpRequestHelper;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Reads the reply as an ObjectResult of the given class and hands it to onResponse. A failed request
 * goes to onError, which by default hands on a failed ObjectResult.
 */
public abstract class ObjectCallback extends ProgressListener {
    private Class<?> clazz;

    public ObjectCallback(Class<?> clazz) {
        this.clazz = clazz;
    }

    @Override
    public Object convertResponse(Response response, int id) throws Exception {
        return HttpRequestHelper.parseObjectResult(response, clazz);
    }

    @Override
    public void onSuccess(Object response, int id) {
        onResponse(response, id);
    }

    @Override
    public void onFailure(Call call, Exception e, int id) {
        onError(call, e, id);
    }

    public void onError(Call call, Exception e, int id) {
        onResponse(new ObjectResult<>(-1, "", null, null), id);
    }

    public abstract void onResponse(Object result, int id);
}
