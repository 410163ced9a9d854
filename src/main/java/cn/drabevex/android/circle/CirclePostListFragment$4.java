package cn.drabevex.android.circle;

import android.view.View;

import com.ali.fixHelper;

/**
 * Keeps the fragment reachable for as long as some view still holds this listener.
 */
class CirclePostListFragment$4 implements View.OnClickListener {
    final CirclePostListFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{6542, 1});
    }
    
    CirclePostListFragment$4(CirclePostListFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public native void onClick(View v);
}
