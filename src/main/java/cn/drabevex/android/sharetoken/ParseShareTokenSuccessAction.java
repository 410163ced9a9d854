/*
 * Handles a share-token lookup result on the main thread by opening the token's args in a custom
 * web view.
 */
package cn.drabevex.android.sharetoken;

import android.text.TextUtils;

import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.eventbus.ui.EasyObjectEvent;
import com.dalviria.easyandroid.util.umeng.SocialUtils;

import rx.functions.Action1;

class ParseShareTokenSuccessAction implements Action1<EasyObjectEvent<ShareToken>> {
    private EasyActivity activity;

    ParseShareTokenSuccessAction(EasyActivity easyActivity) {
        this.activity = easyActivity;
    }

    /**
     * Acts only when the response code is 0 and the decoded ShareToken has non-empty type, action
     * and args. Any other event is ignored. Only args is used, as the page to open.
     */
    public void call(EasyObjectEvent<ShareToken> easyObjectEvent) {
        if (easyObjectEvent.getResponseCode() == 0) {
            ShareToken shareToken = (ShareToken) easyObjectEvent.getData();
            if (shareToken != null && !TextUtils.isEmpty(shareToken.getType()) && !TextUtils.isEmpty(shareToken.getAction()) && !TextUtils.isEmpty(shareToken.getArgs())) {
                SocialUtils.openCustomWebViewActivity(this.activity,shareToken.getArgs());
            }
        }
    }
}
