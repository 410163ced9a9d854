package cn.drabevex.duobao360.ui.home;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener that keeps the fragment it acts on, fixed at construction.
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
    public native void onClick(View view);
}
