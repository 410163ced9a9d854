/*
 * Receives page 1 of a circle's posts from onRefresh. The class given to the constructor lets
 * ListResultCallback parse the rows as CirclePost, and the page is passed on as a refresh.
 */
package cn.drabevex.android.circle;

import com.ali.fixHelper;
import com.dalviria.easyandroid.eventbus.ui.ListResult;
import com.dalviria.easyandroid.http.callback.ListResultCallback;

class CirclePostListFragment$2 extends ListResultCallback<CirclePost> {
    final CirclePostListFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{6789, 6790});
    }
    
    CirclePostListFragment$2(CirclePostListFragment fragment, Class clazz) {
        super(clazz);
        this.fragment = fragment;
    }
    
    @Override
    public void onResponse(ListResult<CirclePost> event, int id) {
        // The callback's own id is replaced with REQUEST_REFRESH.
        fragment.onEventMainThread(event, CircleListFragment.REQUEST_REFRESH);
    }
}
