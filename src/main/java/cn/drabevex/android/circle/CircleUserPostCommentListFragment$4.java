package cn.drabevex.android.circle;

import android.view.View;

import cn.drabevex.android.user.UserBaseUtils;

import com.ali.fixHelper;

/**
 * The "log in first" state's tap: opens the login screen, or with a user logged in by now loads
 * the comments again.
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
    public void onClick(View v) {
        if (UserBaseUtils.getCurUser(fragment.getEasyActivity(), true) != null) {
            new CircleUserPostCommentListFragment$1(fragment).onClick(v);
        }
    }
}
