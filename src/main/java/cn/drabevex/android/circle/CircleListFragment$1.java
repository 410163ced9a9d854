package cn.drabevex.android.circle;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener holding the fragment strongly; its body is native.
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
    public native void onClick(View view);
}
