package cn.drabevex.android.circle;

import cn.drabevex.android.R;

import com.ali.fixHelper;
import com.dalviria.easyandroid.eventbus.ui.SimpleResult;
import com.dalviria.easyandroid.http.callback.ResultCallback;

/**
 * Result of a comment's upvote or report: the reply's message (or a general one) is shown; an
 * upvoted comment is stored as such and the comments are fetched again with its new count.
 */
class CirclePostDetailActivity$CommentAdapter$1$1$1 extends ResultCallback<SimpleResult> {
    final CirclePostDetailActivity$CommentAdapter$1$1 parent;

    static {
        fixHelper.fixfunc(new int[]{9974, 9975});
    }
    
    CirclePostDetailActivity$CommentAdapter$1$1$1(CirclePostDetailActivity$CommentAdapter$1$1 parent) {
        this.parent = parent;
    }
    
    @Override
    public void onResponse(SimpleResult event, int id) {
        CirclePostDetailActivity activity = parent.parent.adapter.getDetailActivity();
        boolean upvote = parent.which == CirclePostDetailActivity$CommentAdapter$1$1.ACTION_UPVOTE;
        activity.showResult(event, upvote ? R.string.circle_comment_upvote_done : R.string.circle_report_done);
        if (event.isSuccess() && upvote) {
            PostReadStore.setCommentRead(activity, parent.parent.comment, true);
            activity.mRefreshLayout.startRefresh();
        }
    }
}
