package cn.drabevex.android.circle;

import android.view.View;

import com.ali.fixHelper;

/**
 * Retry of the loading layout's error state: shows loading and refreshes again.
 */
class CircleListFragment$1 implements View.OnClickListener {
    final CircleListFragment fragment;

    static {
        // registers this class's native methods
        fixHelper.fixfunc(new int[]{6392, 1});
    }

    CircleListFragment$1(CircleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.mLoadingLayout.showLoading();
        fragment.onRefresh();
    }
}
