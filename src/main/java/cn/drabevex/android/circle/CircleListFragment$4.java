package cn.drabevex.android.circle;

import android.view.View;

import com.ali.fixHelper;

/**
 * Another click listener on the same fragment, distinct from $1, with a native body.
 */
class CircleListFragment$4 implements View.OnClickListener {
    final CircleListFragment fragment;

    static {
        // registers this class's native methods
        fixHelper.fixfunc(new int[]{6662, 1});
    }

    CircleListFragment$4(CircleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public native void onClick(View view);
}
