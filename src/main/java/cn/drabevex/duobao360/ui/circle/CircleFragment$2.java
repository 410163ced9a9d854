package cn.drabevex.duobao360.ui.circle;

import android.view.View;

import com.ali.fixHelper;

/**
 * Retry of the loading layout's error state: shows loading and refreshes again.
 */
class CircleFragment$2 implements View.OnClickListener {
    final CircleFragment fragment;
    static {
        fixHelper.fixfunc(new int[]{9631, 1});
    }


    CircleFragment$2(CircleFragment circleFragment) {
        this.fragment = circleFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.mLoadingLayout.showLoading();
        fragment.onRefresh();
    }

}
