package com.dalviria.easyandroid.http.callback;

import com.dalviria.easyandroid.eventbus.ui.SimpleResult;
import com.dalviria.easyandroid.http.HttpRequestHelper;

import okhttp3.Call;
import okhttp3.Response;

/**
 * For calls whose reply is only a code and a message: the SimpleResult goes to onResponse. A failed
 * request goes to onError, which by default hands on a failed SimpleResult.
 */
public class ResultCallback<T extends SimpleResult> extends ProgressListener {

    @Override
    public Object convertResponse(Response response, int id) throws Exception {
        return HttpRequestHelper.parseSimpleResult(response);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object response, int id) {
        onResponse((T) response, id);
    }

    @Override
    public void onFailure(Call call, Exception e, int id) {
        onError(call, e, id);
    }

    public void onError(Call call, Exception e, int id) {
        onSuccess(new SimpleResult(-1, ""), id);
    }

    public void onResponse(T result, int id) {
    }
}
