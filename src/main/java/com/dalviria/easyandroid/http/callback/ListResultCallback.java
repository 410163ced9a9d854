package com.dalviria.easyandroid.http.callback;

import com.dalviria.easyandroid.eventbus.ui.ListResult;
import com.dalviria.easyandroid.http.HttpRequestHelper;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Typed form of ListCallback: the reply as a ListResult of T goes to onResponse. A failed request
 * gives a failed ListResult.
 */
public class ListResultCallback<T> extends ProgressListener {
    private Class<T> clazz;

    public ListResultCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public Object convertResponse(Response response, int id) throws Exception {
        return HttpRequestHelper.parseListResult(response, clazz);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object response, int id) {
        onResponse((ListResult<T>) response, id);
    }

    @Override
    public void onFailure(Call call, Exception e, int id) {
        onSuccess(new ListResult<T>(-1, "", null, null), id);
    }

    public void onResponse(ListResult<T> result, int id) {
    }
}
