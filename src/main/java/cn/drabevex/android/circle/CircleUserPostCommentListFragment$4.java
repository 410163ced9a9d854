package cn.drabevex.android.circle;

import android.view.View;

import com.ali.fixHelper;

/**
 * Keeps the fragment reachable for as long as some view still holds this listener.
 */
class CircleUserPostCommentListFragment$4 implements View.OnClickListener {
    final CircleUserPostCommentListFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{9770, 1});
    }
    
    CircleUserPostCommentListFragment$4(CircleUserPostCommentListFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public native void onClick(View v);
}
