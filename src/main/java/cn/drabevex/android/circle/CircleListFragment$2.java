/*
 * Callback for the page-1 circle request sent by CircleListFragment.onRefresh. Every result that
 * reaches onSuccess is cast to a list of circles and passed through onEvent to the fragment,
 * tagged REQUEST_REFRESH so the page replaces the list.
 */
package cn.drabevex.android.circle;

import com.ali.fixHelper;
import com.dalviria.easyandroid.eventbus.ui.ListResult;
import com.dalviria.easyandroid.http.callback.ListResultCallback;

class CircleListFragment$2 extends ListResultCallback {
    final CircleListFragment fragment;

    static {
        // registers this class's native methods
        fixHelper.fixfunc(new int[]{6717, 6718});
    }

    /**
     * The class given here is Circle.class at the call site and goes to ListResultCallback's
     * constructor.
     */
    CircleListFragment$2(CircleListFragment fragment, Class cls) {
        super(cls);
        this.fragment = fragment;
    }

    /**
     * The REQUEST_REFRESH tag makes showPage replace the rows rather than append.
     */
    public void onEvent(ListResult<Circle> listResult, int id) {
        fragment.onEventMainThread(listResult, CircleListFragment.REQUEST_REFRESH);
    }

    /**
     * A reply, and a failed request (a failed ListResult), arrive here.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object result, int id) {
        onEvent((ListResult<Circle>) result, id);
    }
}
