package cn.drabevex.android.circle;

import android.view.View;

import com.ali.fixHelper;

/**
 * Retry of the loading layout's error state: shows loading and fetches the post again.
 */
class CirclePostDetailActivity$4 implements View.OnClickListener {
    final CirclePostDetailActivity activity;

    static {
        fixHelper.fixfunc(new int[]{8846, 1});
    }
    
    CirclePostDetailActivity$4(CirclePostDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.mLoadingLayout.showLoading();
        activity.onRefresh();
    }
}
