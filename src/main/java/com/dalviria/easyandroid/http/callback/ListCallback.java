package com.dalviria.easyandroid.http.callback;

import com.dalviria.easyandroid.eventbus.ui.ListResult;
import com.dalviria.easyandroid.http.HttpRequestHelper;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Reads the reply as a ListResult of the given class and hands it to onResponse. A failed request
 * gives a failed ListResult.
 */
public abstract class ListCallback extends ProgressListener {
    private Class<?> clazz;

    public ListCallback(Class<?> clazz) {
        this.clazz = clazz;
    }

    @Override
    public Object convertResponse(Response response, int id) throws Exception {
        return HttpRequestHelper.parseListResult(response, clazz);
    }

    @Override
    public void onSuccess(Object response, int id) {
        onResponse(response, id);
    }

    @Override
    public void onFailure(Call call, Exception e, int id) {
        onResponse(new ListResult<>(-1, "", null, null), id);
    }

    public abstract void onResponse(Object result, int id);
}
