/*
 * GsonCallback for the latest winners post; it keeps the requested page number, and its onResponse
 * takes no action on the reply.
 */
package cn.drabevex.yiyuan.http;

import android.app.Activity;

import cn.drabevex.android.http.callback.GsonCallback;

import com.google.gson.JsonObject;

class LatestWinListCallback extends GsonCallback {
    private int page;

    LatestWinListCallback(Activity activity, int page) {
        super(activity);
        this.page = page;
    }

    @Override
    public void onResponse(JsonObject json) {

    }
}
