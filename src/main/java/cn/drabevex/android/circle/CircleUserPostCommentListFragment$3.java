/*
 * Receives a later page of the user's comments from onLoad. The class given to the constructor
 * lets ListResultCallback parse the rows as CirclePostComment, and the page is passed on as a
 * load.
 */
package cn.drabevex.android.circle;

import com.ali.fixHelper;
import com.dalviria.easyandroid.eventbus.ui.ListResult;
import com.dalviria.easyandroid.http.callback.ListResultCallback;

class CircleUserPostCommentListFragment$3 extends ListResultCallback<CirclePostComment> {
    final CircleUserPostCommentListFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{9740, 9741});
    }
    
    CircleUserPostCommentListFragment$3(CircleUserPostCommentListFragment fragment, Class clazz) {
        super(clazz);
        this.fragment = fragment;
    }
    
    @Override
    public void onResponse(ListResult<CirclePostComment> event, int id) {
        // The callback's own id is replaced with REQUEST_LOAD.
        fragment.onEventMainThread(event, CircleListFragment.REQUEST_LOAD);
    }
}
