package cn.drabevex.android.circle;

import android.view.View;

import com.ali.fixHelper;
import com.dalviria.easyandroid.IntentRouter;

/**
 * A tap on one of the user's comments opens the commented post. Unlike the detail screen's comment
 * listener it captures no holder, only the comment bound at creation, so row recycling cannot
 * change it.
 */
class CircleUserPostCommentListFragment$UserPostCommentAdapter$1 implements View.OnClickListener {
    final CircleUserPostCommentListFragment.UserPostCommentAdapter adapter;
    final CirclePostComment comment;

    static {
        fixHelper.fixfunc(new int[]{8259, 1});
    }
    
    CircleUserPostCommentListFragment$UserPostCommentAdapter$1(CircleUserPostCommentListFragment.UserPostCommentAdapter adapter, CirclePostComment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }
    
    @Override
    public void onClick(View v) {
        IntentRouter.open(adapter.getListActivity(), "", IntentRouter.TYPE_CLASS,
                CirclePostDetailActivity.class.getName(), "postId=" + comment.getPostId());
    }
}
