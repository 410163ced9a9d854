/*
 * Listens to an AbsListView's scrolling on behalf of a SwipeLoadLayout. Both onScrollStateChanged
 * and onScroll are declared native, and the layout passed to the constructor is kept in a final
 * field.
 */
package com.dalviria.easyandroid.view.swipetoloadlayout;

import android.widget.AbsListView;

import com.ali.fixHelper;

class SwipeLoadLayout$2 implements android.widget.AbsListView.OnScrollListener {

    static {
        fixHelper.fixfunc(new int[]{4613, 4614});
    }

    SwipeLoadLayout$2(SwipeLoadLayout swipeLoadLayout) {
        this.swipeLoadLayout = swipeLoadLayout;
    }

    @Override
    public native void onScrollStateChanged(AbsListView view, int scrollState);

    @Override
    public native void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);

    final SwipeLoadLayout swipeLoadLayout;
}
