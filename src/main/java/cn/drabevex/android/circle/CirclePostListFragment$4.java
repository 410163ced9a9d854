package cn.drabevex.android.circle;

import android.view.View;

import com.ali.fixHelper;

/**
 * A tap on the title bar's title: the list goes back to its first row.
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
    public void onClick(View v) {
        fragment.mRecyclerView.scrollToPosition(0);
    }
}
