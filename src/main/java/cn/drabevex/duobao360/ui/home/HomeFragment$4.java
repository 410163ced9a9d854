/*
 * Click listener for the "more" item that ends the home label row: it opens SpecialListActivity
 * from the fragment's activity, reached through HomeFragment.getActivityOf.
 */
package cn.drabevex.duobao360.ui.home;

import android.content.Intent;
import android.view.View;

import cn.drabevex.dailycoupon.ui.special.SpecialListActivity;
import cn.drabevex.duobao360.R;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;

/**
 * The labels' "more" click: opens the list of all specials.
 */
class HomeFragment$4 implements View.OnClickListener {
    final HomeFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{10848, 1});
    }

    HomeFragment$4(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        EasyActivity activity = HomeFragment.getActivityOf(fragment);
        // The list screen's title travels as the "title" extra, read from the
        // tabs_home_specials_title string at tap time.
        activity.startActivity(new Intent(activity, SpecialListActivity.class).putExtra("title", activity.getString(R.string.tabs_home_specials_title)));
    }
}
