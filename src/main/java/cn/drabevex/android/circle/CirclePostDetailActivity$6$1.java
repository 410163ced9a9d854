package cn.drabevex.android.circle;

import cn.drabevex.android.R;

import com.ali.fixHelper;
import com.dalviria.easyandroid.eventbus.ui.SimpleResult;
import com.dalviria.easyandroid.http.callback.ResultCallback;

/**
 * Result of the post's report: the reply's message (or a general one) is shown.
 */
class CirclePostDetailActivity$6$1 extends ResultCallback<SimpleResult> {
    final CirclePostDetailActivity$6 parent;

    static {
        fixHelper.fixfunc(new int[]{4641, 4642});
    }
    
    CirclePostDetailActivity$6$1(CirclePostDetailActivity$6 parent) {
        this.parent = parent;
    }
    
    @Override
    public void onResponse(SimpleResult event, int id) {
        parent.activity.showResult(event, R.string.circle_report_done);
    }
}
