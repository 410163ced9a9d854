/*
 * GsonCallback for the order-complete post; its onResponse takes no action on the reply JSON.
 */
package cn.drabevex.yiyuan.http;

import android.app.Activity;

import cn.drabevex.android.http.callback.GsonCallback;

import com.google.gson.JsonObject;

class OrderCompleteCallback extends GsonCallback {

    OrderCompleteCallback(Activity activity) {
        super(activity);
    }

    @Override
    public void onResponse(JsonObject json) {

    }
}
