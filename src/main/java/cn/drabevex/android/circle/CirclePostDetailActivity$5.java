package cn.drabevex.android.circle;

import com.ali.fixHelper;
import com.dalviria.easyandroid.eventbus.ui.SimpleResult;
import com.dalviria.easyandroid.http.callback.ResultCallback;

/**
 * Holds the activity strongly, so a late response can still reach an activity that has already
 * finished.
 */
class CirclePostDetailActivity$5 extends ResultCallback<SimpleResult> {
    final CirclePostDetailActivity activity;

    static {
        fixHelper.fixfunc(new int[]{8987, 8988});
    }
    
    CirclePostDetailActivity$5(CirclePostDetailActivity activity) {
        this.activity = activity;
    }
    
    public native void onResponse(SimpleResult event, int id);
}
