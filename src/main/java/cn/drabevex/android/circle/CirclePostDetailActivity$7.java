package cn.drabevex.android.circle;

import cn.drabevex.android.R;

import com.ali.fixHelper;
import com.dalviria.easyandroid.eventbus.ui.SimpleResult;
import com.dalviria.easyandroid.http.callback.ResultCallback;

import okhttp3.Call;

/**
 * Result of a new comment: the box is emptied and the comments are fetched again, where it shows.
 * A refused comment shows the reply's message; a request that failed keeps the text and says it
 * was not sent.
 */
class CirclePostDetailActivity$7 extends ResultCallback<SimpleResult> {
    final CirclePostDetailActivity activity;

    static {
        fixHelper.fixfunc(new int[]{9018, 9019, 9020});
    }
    
    CirclePostDetailActivity$7(CirclePostDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResponse(SimpleResult event, int id) {
        activity.showResult(event, R.string.circle_comment_done);
        if (event.isSuccess()) {
            activity.commentInput.setText("");
            activity.mRefreshLayout.startRefresh();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.showToast(activity.getString(R.string.circle_comment_not_sent));
    }
}
