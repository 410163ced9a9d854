package cn.drabevex.android.circle;

import com.ali.fixHelper;
import com.dalviria.easyandroid.eventbus.ui.SimpleResult;
import com.dalviria.easyandroid.http.callback.ResultCallback;

/**
 * Result of the post's upvote: the post is stored as upvoted and counts one more; else the reply's
 * message (or a general one) is shown.
 */
class CirclePostDetailActivity$5 extends ResultCallback<SimpleResult> {
    final CirclePostDetailActivity activity;

    static {
        fixHelper.fixfunc(new int[]{8987, 8988});
    }
    
    CirclePostDetailActivity$5(CirclePostDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResponse(SimpleResult event, int id) {
        activity.upvoting = false;
        if (event.isSuccess()) {
            PostReadStore.setPostRead(activity, activity.mPost, true);
            activity.mPost.setPostUpvote(activity.mPost.getPostUpvote() + 1);
            activity.showUpvote();
        } else {
            activity.showResult(event, 0);
        }
    }
}
