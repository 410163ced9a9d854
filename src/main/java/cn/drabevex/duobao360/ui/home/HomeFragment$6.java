package cn.drabevex.duobao360.ui.home;

import android.view.View;

import com.ali.fixHelper;

/**
 * Retry of the loading layout's error state: shows loading and refreshes again.
 */
class HomeFragment$6 implements View.OnClickListener {
    final HomeFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{10908, 1});
    }

    HomeFragment$6(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        HomeFragment.getLoadingLayoutOf(fragment).showLoading();
        fragment.onRefresh();
    }
}
