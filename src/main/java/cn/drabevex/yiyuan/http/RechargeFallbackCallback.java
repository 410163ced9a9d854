package cn.drabevex.yiyuan.http;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import cn.drabevex.android.http.callback.GsonCallback;

import com.google.gson.s;

/**
 * Handled the same way as the complete reply: any non-empty message is shown regardless of code,
 * and a null response is ignored.
 */
class RechargeFallbackCallback extends GsonCallback {

    RechargeFallbackCallback(Activity activity) {
        super(activity);
    }

    @Override
    public void onResponse(s response) {
        try {
            if (response != null && !TextUtils.isEmpty(response.c("message").d())) {
                Toast.makeText(activity, response.c("message").d(), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // 响应格式异常时忽略
        }
    }

}
