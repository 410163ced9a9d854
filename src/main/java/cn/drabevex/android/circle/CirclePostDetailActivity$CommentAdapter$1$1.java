/*
 * Acts on the item picked in a comment's action list. It records the picked index, then sends an
 * upvote or a report for the comment captured by the enclosing row listener. Both requests use the
 * same result callback, which reads the recorded index back to choose its message.
 */
package cn.drabevex.android.circle;

import android.content.DialogInterface;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;

class CirclePostDetailActivity$CommentAdapter$1$1 implements DialogInterface.OnClickListener {
    // the items of R.array.circle_comment_actions
    static final int ACTION_UPVOTE = 0;
    /**
     * Any index other than ACTION_UPVOTE is handled as a report.
     */
    static final int ACTION_REPORT = 1;

    final CirclePostDetailActivity$CommentAdapter$1 parent;
    // the item chosen last
    int which;

    static {
        fixHelper.fixfunc(new int[]{5811, 1});
    }
    
    CirclePostDetailActivity$CommentAdapter$1$1(CirclePostDetailActivity$CommentAdapter$1 parent) {
        this.parent = parent;
    }
    
    /**
     * The chosen item (which): ACTION_UPVOTE upvotes the comment, once a device as PostReadStore
     * keeps it; ACTION_REPORT reports it.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Stored before the request so that the result callback, which holds this listener, can
        // tell an upvote from a report when the reply arrives.
        this.which = which;
        EasyActivity activity = parent.adapter.getDetailActivity();
        if (which == ACTION_UPVOTE) {
            // A comment already stored as upvoted sends nothing and shows nothing.
            if (!PostReadStore.isCommentRead(activity, parent.comment)) {
                CircleApi.upvoteComment(activity, parent.comment.getCommentId()).execute(new CirclePostDetailActivity$CommentAdapter$1$1$1(this));
            }
        } else {
            CircleApi.reportComment(activity, parent.comment.getCommentId()).execute(new CirclePostDetailActivity$CommentAdapter$1$1$1(this));
        }
    }
}
