/*
 * Handles the JSON reply to a recharge-add post. It takes rechargeId out of data only when code is
 * 0 and data is an object holding that key. It shows the server's message as a short toast only
 * when no rechargeId was found.
 */
package cn.drabevex.yiyuan.http;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import cn.drabevex.android.http.callback.GsonCallback;

import com.google.gson.JsonObject;

class RechargeAddCallback extends GsonCallback {

    private String money;
    private String payType;

    RechargeAddCallback(Activity activity, String money, String payType) {
        super(activity);
        this.money = money;
        this.payType = payType;
    }

    @Override
    public void onResponse(JsonObject response) {
        try {
            String rechargeId = "";
            if (response != null && response.get("code").getAsInt() == 0 && response.get("data").isJsonObject() && response.get("data").getAsJsonObject().has("rechargeId")) {
                rechargeId = response.get("data").getAsJsonObject().get("rechargeId").getAsString();
            }
            // Example: code 1 with message "x" leaves rechargeId empty and toasts "x". Code 0 with
            // a rechargeId shows nothing. A missing key makes get return null, and the catch drops
            // the reply silently.
            if(TextUtils.isEmpty(rechargeId) && response != null && !TextUtils.isEmpty(response.get("message").getAsString())){
                Toast.makeText(activity, response.get("message").getAsString(), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // 响应格式异常时忽略
        }
    }

}
