/*
 * Receives AppBarLayout offset changes for the SwipeLoadLayout it is built with. The handler is
 * declared native and only the layout is stored.
 */
package com.dalviria.easyandroid.view.swipetoloadlayout;

import android.support.design.widget.AppBarLayout;

import com.ali.fixHelper;

class SwipeLoadLayout$3
    implements AppBarLayout.OnOffsetChangedListener
{

    static
    {
        fixHelper.fixfunc(new int[]{4622, 1});
    }

    SwipeLoadLayout$3(SwipeLoadLayout swipeloadlayout)
    {
        swipeLoadLayout = swipeloadlayout;
    }

    @Override
    public native void onOffsetChanged(AppBarLayout appbarlayout, int verticalOffset);

    final SwipeLoadLayout swipeLoadLayout;
}
