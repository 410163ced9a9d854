package cn.drabevex.duobao360.ui.home;

import android.view.View;

import com.ali.fixHelper;

/**
 * Retry of the loading layout's error state: shows loading and refreshes again.
 */
class HomeFragment$6 implements View.OnClickListener {
    final HomeFragment val$a;

    static {
        fixHelper.fixfunc(new int[]{10908, 1});
    }

    HomeFragment$6(HomeFragment fragment) {
        val$a = fragment;
    }

    @Override
    public void onClick(View view) {
        HomeFragment.access$000(val$a).showLoading();
        val$a.onRefresh();
    }
}
