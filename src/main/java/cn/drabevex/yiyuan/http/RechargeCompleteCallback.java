/*
 * Handles the reply to a recharge-complete post by showing the server's non-empty message as a
 * short toast, whatever the code.
 */
package cn.drabevex.yiyuan.http;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import cn.drabevex.android.http.callback.GsonCallback;

import com.google.gson.JsonObject;

class RechargeCompleteCallback extends GsonCallback {

    RechargeCompleteCallback(Activity activity) {
        super(activity);
    }

    @Override
    public void onResponse(JsonObject response) {
        try {
            // A missing or null message key throws here, and the catch swallows it, so no toast
            // appears.
            if (response != null && !TextUtils.isEmpty(response.get("message").getAsString())) {
                Toast.makeText(activity, response.get("message").getAsString(), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // 响应格式异常时忽略
        }
    }

}
