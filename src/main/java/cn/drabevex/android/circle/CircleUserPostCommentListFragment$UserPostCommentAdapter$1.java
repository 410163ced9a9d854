package cn.drabevex.android.circle;

import android.view.View;

import com.ali.fixHelper;

/**
 * Unlike the detail screen's comment listener it captures no holder, only the comment bound at
 * creation, so row recycling cannot change it.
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
    public native void onClick(View v);
}
