/*
 * Forwards the push agent's disable result to an optional caller callback. When that callback is
 * null, as it is when called from switchOff, both success and failure are dropped without notice.
 */
package com.dalviria.easyandroid.util.umeng;

import com.umeng.message.IUmengCallback;

class PushAgentUtilsDisableCallback implements IUmengCallback {

    private IUmengCallback callback;

    PushAgentUtilsDisableCallback(IUmengCallback callback) {
        super();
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
