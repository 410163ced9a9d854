/*
 * Receives the post-detail reply to the first-page request sent by onRefresh and hands it to the
 * activity, marked as a refresh.
 */
package cn.drabevex.android.circle;

import cn.drabevex.android.circle.CircleApi.CircleResult;
import cn.drabevex.android.circle.CircleApi.ResponseCallback;

import com.ali.fixHelper;

class CirclePostDetailActivity$2 extends ResponseCallback {
    final CirclePostDetailActivity activity;

    static {
        fixHelper.fixfunc(new int[]{8941, 8942});
    }
    
    CirclePostDetailActivity$2(CirclePostDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResult(CircleResult circleResult, int id) {
        // REQUEST_REFRESH makes onEventMainThread clear the shown comments before adding. The
        // callback's own id is not passed on.
        activity.onEventMainThread(circleResult, CircleListFragment.REQUEST_REFRESH);
    }
}
