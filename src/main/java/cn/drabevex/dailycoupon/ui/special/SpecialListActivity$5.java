/*
 * List callback for loading a further page of specials, built with Special.class as the item
 * class. The response is cast to a ListResult of Special and passed on tagged REQUEST_LOAD, so the
 * page is appended.
 */
package cn.drabevex.dailycoupon.ui.special;

import com.ali.fixHelper;
import com.dalviria.easyandroid.eventbus.ui.ListResult;
import com.dalviria.easyandroid.http.callback.ListCallback;

class SpecialListActivity$5 extends ListCallback {
    final SpecialListActivity activity;

    static {
        fixHelper.fixfunc(new int[]{8930, 8931});
    }

    /**
     * itemClass is handed to ListCallback; SpecialListActivity passes Special.class.
     */
    SpecialListActivity$5(SpecialListActivity activity, Class itemClass) {
        super(itemClass);
        this.activity = activity;
    }

    /**
     * Hands a further page of the specials to the activity.
     */
    public void onSpecialEvent(ListResult<Special> result, int tag) {
        // The request's own tag is ignored; REQUEST_LOAD is what makes the activity append.
        activity.onEventMainThread(result, SpecialListActivity.REQUEST_LOAD);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResponse(Object result, int tag) {
        // The cast is unchecked and relies on the item class given at construction.
        onSpecialEvent((ListResult<Special>) result, tag);
    }
}
