/*
 * Error callback for share-token parsing; its body does nothing with the throwable.
 */
package cn.drabevex.android.sharetoken;

import rx.functions.Action1;

class ParseShareTokenErrorAction implements Action1<Throwable> {
    ParseShareTokenErrorAction() {
    }

    public void call(Throwable throwable) {
    }
}
