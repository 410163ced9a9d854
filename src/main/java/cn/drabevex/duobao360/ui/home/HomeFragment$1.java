package cn.drabevex.duobao360.ui.home;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener that keeps the fragment it acts on, fixed at construction.
 */
class HomeFragment$1 implements View.OnClickListener {
    final HomeFragment val$a;

    static {
        fixHelper.fixfunc(new int[]{11040, 1});
    }

    HomeFragment$1(HomeFragment fragment) {
        val$a = fragment;
    }

    @Override
    public native void onClick(View view);
}
