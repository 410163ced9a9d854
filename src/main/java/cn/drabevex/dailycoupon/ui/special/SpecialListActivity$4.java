/*
 * List callback for the refresh of the specials list, built with Special.class as the item class.
 * The response is cast to a ListResult of Special and passed on tagged REQUEST_REFRESH, so the
 * first page replaces the list.
 */
package cn.drabevex.dailycoupon.ui.special;

import com.ali.fixHelper;
import com.dalviria.easyandroid.eventbus.ui.ListResult;
import com.dalviria.easyandroid.http.callback.ListCallback;

class SpecialListActivity$4 extends ListCallback {
    final SpecialListActivity activity;

    static {
        fixHelper.fixfunc(new int[]{8870, 8871});
    }

    /**
     * itemClass is handed to ListCallback; SpecialListActivity passes Special.class.
     */
    SpecialListActivity$4(SpecialListActivity activity, Class itemClass) {
        super(itemClass);
        this.activity = activity;
    }

    /**
     * Hands page 1 of the specials to the activity.
     */
    public void onSpecialEvent(ListResult<Special> result, int tag) {
        // The request's own tag is ignored; REQUEST_REFRESH is what makes the activity replace the
        // list.
        activity.onEventMainThread(result, SpecialListActivity.REQUEST_REFRESH);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResponse(Object result, int tag) {
        // The cast is unchecked and relies on the item class given at construction.
        onSpecialEvent((ListResult<Special>) result, tag);
    }
}
