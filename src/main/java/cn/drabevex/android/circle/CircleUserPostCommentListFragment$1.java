package cn.drabevex.android.circle;

import android.view.View;

import com.ali.fixHelper;

/**
 * Holds the fragment strongly, so it stays reachable while a view keeps this listener set.
 */
class CircleUserPostCommentListFragment$1 implements View.OnClickListener {
    final CircleUserPostCommentListFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{9787, 1});
    }
    
    CircleUserPostCommentListFragment$1(CircleUserPostCommentListFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public native void onClick(View v);
}
