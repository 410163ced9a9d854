package cn.drabevex.android.circle;

import com.ali.fixHelper;
import com.dalviria.easyandroid.eventbus.ui.SimpleResult;
import com.dalviria.easyandroid.http.callback.ResultCallback;

/**
 * Reaches the activity only through parent, so the whole chain stays alive until this callback is
 * dropped.
 */
class CirclePostDetailActivity$6$1 extends ResultCallback<SimpleResult> {
    final CirclePostDetailActivity$6 parent;

    static {
        fixHelper.fixfunc(new int[]{4641, 4642});
    }
    
    CirclePostDetailActivity$6$1(CirclePostDetailActivity$6 parent) {
        this.parent = parent;
    }
    
    public native void onResponse(SimpleResult event, int id);
}
