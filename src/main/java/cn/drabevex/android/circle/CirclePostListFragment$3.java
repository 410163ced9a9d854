/*
 * Receives a later page of a circle's posts from onLoad. The class given to the constructor lets
 * ListResultCallback parse the rows as CirclePost, and the page is passed on as a load.
 */
package cn.drabevex.android.circle;

import com.ali.fixHelper;
import com.dalviria.easyandroid.eventbus.ui.ListResult;
import com.dalviria.easyandroid.http.callback.ListResultCallback;

class CirclePostListFragment$3 extends ListResultCallback<CirclePost> {
    final CirclePostListFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{6814, 6815});
    }
    
    CirclePostListFragment$3(CirclePostListFragment fragment, Class clazz) {
        super(clazz);
        this.fragment = fragment;
    }
    
    @Override
    public void onResponse(ListResult<CirclePost> event, int id) {
        // The callback's own id is replaced with REQUEST_LOAD.
        fragment.onEventMainThread(event, CircleListFragment.REQUEST_LOAD);
    }
}
