package cn.drabevex.android.circle;

import android.view.View;

import com.ali.fixHelper;

/**
 * Holds the fragment strongly, keeping it reachable while any view still references this listener.
 */
class CirclePostListFragment$1 implements View.OnClickListener {
    final CirclePostListFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{6762, 1});
    }
    
    CirclePostListFragment$1(CirclePostListFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public native void onClick(View v);
}
