/*
 * Receives the post-detail reply to the next-page request sent by onLoad and hands it to the
 * activity, marked as a load.
 */
package cn.drabevex.android.circle;

import cn.drabevex.android.circle.CircleApi.CircleResult;
import cn.drabevex.android.circle.CircleApi.ResponseCallback;

import com.ali.fixHelper;

class CirclePostDetailActivity$3 extends ResponseCallback {
    final CirclePostDetailActivity activity;

    static {
        fixHelper.fixfunc(new int[]{8816, 8817});
    }
    
    CirclePostDetailActivity$3(CirclePostDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResult(CircleResult circleResult, int id) {
        // REQUEST_LOAD keeps the shown comments, so only comments past their count are appended.
        // The callback's own id is not passed on.
        activity.onEventMainThread(circleResult, CircleListFragment.REQUEST_LOAD);
    }
}
