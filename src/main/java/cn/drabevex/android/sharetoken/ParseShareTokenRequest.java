/*
 * Wraps the blocking share-token lookup in a deferred Observable, so the HTTP call runs only when
 * something subscribes, on whatever scheduler the subscriber picks. The activity and token are
 * captured at construction and used later, in that call.
 */
package cn.drabevex.android.sharetoken;

import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.eventbus.ui.EasyObjectEvent;

import rx.Observable;
import rx.Observable.OnSubscribe;
import rx.Subscriber;
import rx.functions.Func0;

class ParseShareTokenRequest implements Func0<Observable<EasyObjectEvent<ShareToken>>> {
    private EasyActivity activity;
    private String shareToken;

    ParseShareTokenRequest(EasyActivity easyActivity, String shareToken) {
        this.activity = easyActivity;
        this.shareToken = shareToken;
    }

    public Observable<EasyObjectEvent<ShareToken>> call() {
        return Observable.create(new OnSubscribe<EasyObjectEvent<ShareToken>>() {
            public void call(Subscriber<? super EasyObjectEvent<ShareToken>> subscriber) {
                // Emits the lookup result event through a single onNext.
                subscriber.onNext(ShareTokenHttpClient.parseShareToken(ParseShareTokenRequest.this.activity, shareToken));
            }
        });
    }
}
