/*
 * Listens to a RecyclerView's scrolling on behalf of the SwipeLoadLayout it is given. Both
 * callbacks are declared native, so in Java the class only keeps that layout in a final field.
 */
package com.dalviria.easyandroid.view.swipetoloadlayout;

import android.support.v7.widget.RecyclerView;

import com.ali.fixHelper;

class SwipeLoadLayout$1 extends RecyclerView.OnScrollListener {

    static {
        fixHelper.fixfunc(new int[]{4646, 4647});
    }

    /**
     * The layout reference is fixed at construction and never replaced.
     */
    SwipeLoadLayout$1(SwipeLoadLayout swipeLoadLayout) {
        this.swipeLoadLayout = swipeLoadLayout;
    }

    @Override
    public native void onScrollStateChanged(RecyclerView recyclerView, int newState);

    @Override
    public native void onScrolled(RecyclerView recyclerView, int dx, int dy);

    final SwipeLoadLayout swipeLoadLayout;
}
