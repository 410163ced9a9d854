package cn.drabevex.android.circle;

import android.view.View;

import com.ali.fixHelper;

/**
 * Retry of the loading layout's error state: shows loading and refreshes again.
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
    public void onClick(View v) {
        fragment.mLoadingLayout.showLoading();
        fragment.onRefresh();
    }
}
