package cn.drabevex.android.http.callback;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Parses the body with GsonResponseUtils and passes the result to the one-argument onResponse.
 * Unless onError is overridden, a failed request hands on null, as no response parses to.
 */
public abstract class GsonCallback extends Callback<JsonObject> {
    public Activity activity;
    public boolean checkGoLogin;

    @Override
    public void onError(Call call, Exception e, int id) {
        onResponse(null, id);
    }

    /**
     * checkGoLogin defaults to false here. GsonResponseUtils.parseJson without the flag uses true.
     */
    public GsonCallback(Activity activity) {
        this.activity = activity;
    }

    public GsonCallback(Activity activity, boolean checkGoLogin) {
        this.activity = activity;
        this.checkGoLogin = checkGoLogin;
    }

    @Override
    public void onResponse(JsonObject response, int id) {
        onResponse(response);
    }

    public abstract void onResponse(JsonObject response);

    @Override
    public JsonObject parseNetworkResponse(Response response, int id) throws IOException {
        // When the body is not a JSON object, this returns null and onResponse receives null.
        return GsonResponseUtils.parseJson(activity, response, checkGoLogin);
    }
}
