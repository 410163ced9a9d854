package cn.drabevex.yiyuan.http;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import cn.drabevex.android.http.callback.GsonCallback;

import com.google.gson.s;

/**
 * Handles the reply to rechargeAdd. It shows the server message only when no rechargeId came back.
 */
class RechargeAddCallback extends GsonCallback {

    private String money;
    private String payType;

    RechargeAddCallback(Activity activity, String money, String payType) {
        super(activity);
        this.money = money;
        this.payType = payType;
    }

    @Override
    public void onResponse(s response) {
        try {
            // Stays empty unless code is 0 and data holds a rechargeId, so a null response counts
            // as no rechargeId.
            String rechargeId = "";
            if (response != null && response.c("code").j() == 0 && response.c("data").q() && response.c("data").v().b("rechargeId")) {
                rechargeId = response.c("data").v().c("rechargeId").d();
            }
            // When a rechargeId is present nothing is shown. Without one, the message is shown
            // only if it is non-empty.
            if(TextUtils.isEmpty(rechargeId) && response != null && !TextUtils.isEmpty(response.c("message").d())){
                Toast.makeText(activity, response.c("message").d(), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // 响应格式异常时忽略
        }
    }

}
