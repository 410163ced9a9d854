/*
 * Callback for the next-page circle request sent by CircleListFragment.onLoad. Every result that
 * reaches onSuccess is cast to a list of circles and passed through onEvent to the fragment,
 * tagged REQUEST_LOAD so the page is appended.
 */
package cn.drabevex.android.circle;

import com.ali.fixHelper;
import com.dalviria.easyandroid.eventbus.ui.ListResult;
import com.dalviria.easyandroid.http.callback.ListResultCallback;

class CircleListFragment$3 extends ListResultCallback {
    final CircleListFragment fragment;

    static {
        // registers this class's native methods
        fixHelper.fixfunc(new int[]{6680, 6681});
    }

    /**
     * The class given here is Circle.class at the call site and goes to ListResultCallback's
     * constructor.
     */
    CircleListFragment$3(CircleListFragment fragment, Class cls) {
        super(cls);
        this.fragment = fragment;
    }

    /**
     * The REQUEST_LOAD tag makes showPage append the page below the rows already shown.
     */
    public void onEvent(ListResult<Circle> listResult, int id) {
        fragment.onEventMainThread(listResult, CircleListFragment.REQUEST_LOAD);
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
