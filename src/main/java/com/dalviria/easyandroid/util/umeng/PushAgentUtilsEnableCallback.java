/*
 * Forwards the push agent's enable result to an optional caller callback, passing the error code
 * and description through unchanged on failure. When the callback is null, as it is when called
 * from switchOn, both outcomes are silently dropped.
 */
package com.dalviria.easyandroid.util.umeng;

import android.content.Context;

import com.umeng.message.IUmengCallback;

class PushAgentUtilsEnableCallback implements IUmengCallback {

    private Context context;
    private IUmengCallback callback;

    PushAgentUtilsEnableCallback(Context context, IUmengCallback callback) {
        super();
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        if (this.callback != null) {
            this.callback.onSuccess();
        }
    }

    @Override
    public void onFailure(String errorCode, String errorDesc) {
        if (this.callback != null) {
            this.callback.onFailure(errorCode, errorDesc);
        }
    }
}
