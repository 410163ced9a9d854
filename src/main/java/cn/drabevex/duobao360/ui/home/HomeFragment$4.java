package cn.drabevex.duobao360.ui.home;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener that keeps the fragment it acts on, fixed at construction.
 */
class HomeFragment$4 implements View.OnClickListener {
    final HomeFragment val$a;

    static {
        fixHelper.fixfunc(new int[]{10848, 1});
    }

    HomeFragment$4(HomeFragment fragment) {
        val$a = fragment;
    }

    @Override
    public native void onClick(View view);
}
