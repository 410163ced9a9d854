package cn.drabevex.android.circle;

import android.view.View;

import com.ali.fixHelper;

/**
 * A tap on the title bar's title: the list goes back to its first row.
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
    public void onClick(View view) {
        fragment.mRecyclerView.scrollToPosition(0);
    }
}
