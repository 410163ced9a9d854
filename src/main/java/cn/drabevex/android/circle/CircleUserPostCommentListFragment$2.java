/*
 * Receives page 1 of the user's comments from onRefresh. The class given to the constructor lets
 * ListResultCallback parse the rows as CirclePostComment, and the page is passed to the fragment
 * as a refresh.
 */
package cn.drabevex.android.circle;

import com.ali.fixHelper;
import com.dalviria.easyandroid.eventbus.ui.ListResult;
import com.dalviria.easyandroid.http.callback.ListResultCallback;

class CircleUserPostCommentListFragment$2 extends ListResultCallback<CirclePostComment> {
    final CircleUserPostCommentListFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{9800, 9801});
    }
    
    CircleUserPostCommentListFragment$2(CircleUserPostCommentListFragment fragment, Class clazz) {
        super(clazz);
        this.fragment = fragment;
    }
    
    @Override
    public void onResponse(ListResult<CirclePostComment> event, int id) {
        // The callback's own id is replaced with REQUEST_REFRESH.
        fragment.onEventMainThread(event, CircleListFragment.REQUEST_REFRESH);
    }
}
