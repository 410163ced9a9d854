/*
 * Defers the call that registers an invite share token, so the request runs when something
 * subscribes rather than when the object is built. The invite count and landing URL are fixed at
 * construction.
 */
package cn.drabevex.android.sharetoken;

import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.eventbus.ui.EasyObjectEvent;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func0;

class ShareMasterRequest implements Func0<Observable<EasyObjectEvent<String>>> {
    private String inviteFriendsRedBean;
    private EasyActivity activity;
    private String url;

    ShareMasterRequest(EasyActivity easyActivity, String inviteRedBean, String url) {
        this.activity = easyActivity;
        this.inviteFriendsRedBean = inviteRedBean;
        this.url = url;
    }

    public Observable<EasyObjectEvent<String>> call() {
        return Observable.create(new Observable.OnSubscribe<EasyObjectEvent<String>>() {
            public void call(Subscriber<? super EasyObjectEvent<String>> subscriber) {
                // Requests a token of type link with the master-add action and the landing URL as
                // args. No image is sent, and the title is built around the invite count.
                subscriber.onNext(ShareTokenHttpClient.addShareToken(ShareMasterRequest.this.activity, "邀请" + inviteFriendsRedBean + "好友", null, "link", ShareTokenMessage.ACTION_MASTER_ADD, url));
            }
        });
    }
}
