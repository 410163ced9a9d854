package cn.drabevex.android.circle;

import com.ali.fixHelper;
import com.dalviria.easyandroid.eventbus.ui.SimpleResult;
import com.dalviria.easyandroid.http.callback.ResultCallback;

/**
 * Reaches the adapter, holder and comment only through parent.parent, so all stay reachable until
 * this callback is released.
 */
class CirclePostDetailActivity$CommentAdapter$1$1$1 extends ResultCallback<SimpleResult> {
    final CirclePostDetailActivity$CommentAdapter$1$1 parent;

    static {
        fixHelper.fixfunc(new int[]{9974, 9975});
    }
    
    CirclePostDetailActivity$CommentAdapter$1$1$1(CirclePostDetailActivity$CommentAdapter$1$1 parent) {
        this.parent = parent;
    }
    
    public native void onResponse(SimpleResult event, int id);
}
