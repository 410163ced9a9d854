package cn.drabevex.android.circle;

import android.view.View;

import com.ali.fixHelper;

/**
 * Retry of the loading layout's error state: shows loading and refreshes again.
 */
class CirclePostListFragment$1 implements View.OnClickListener {
    final CirclePostListFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{6762, 1});
    }
    
    CirclePostListFragment$1(CirclePostListFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View v) {
        fragment.mLoadingLayout.showLoading();
        fragment.onRefresh();
    }
}
