// Stand-in for the Callback of zhy's okhttputils (com.zhy.http.okhttp.callback.Callback), the base of the older
// generation's GsonCallback: the response is parsed off the main thread, then the result, or the error, is handed
// on on the main thread (OkHttpHelper.post runs it). Only the members the built code uses.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
