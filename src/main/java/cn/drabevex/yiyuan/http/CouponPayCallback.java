/*
 * GsonCallback for the coupon payment post; it is built with the activity and the pay type that
 * was sent, and its onResponse body is empty.
 */
package cn.drabevex.yiyuan.http;

import android.app.Activity;

import cn.drabevex.android.http.callback.GsonCallback;

import com.google.gson.JsonObject;

class CouponPayCallback extends GsonCallback {
    private String payType;

    CouponPayCallback(Activity activity, String payType) {
        super(activity);
        this.payType = payType;
    }

    @Override
    public void onResponse(JsonObject json) {

    }
}
