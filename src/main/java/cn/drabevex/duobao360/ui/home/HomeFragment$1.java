/*
 * Click listener for the home search bar: on each tap it reads the owning HomeFragment's activity
 * through HomeFragment.getActivityOf and starts GoodsSearchActivity from it, with no extras.
 */
package cn.drabevex.duobao360.ui.home;

import android.content.Intent;
import android.view.View;

import cn.drabevex.dailycoupon.ui.goods.GoodsSearchActivity;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;

/**
 * Search bar click: opens the goods search.
 */
class HomeFragment$1 implements View.OnClickListener {
    final HomeFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{11040, 1});
    }

    HomeFragment$1(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Read at tap time, not stored, so the fragment's current activity is used.
        EasyActivity activity = HomeFragment.getActivityOf(fragment);
        activity.startActivity(new Intent(activity, GoodsSearchActivity.class));
    }
}
