/*
 * Turns the RefreshLayout's pull-to-refresh on only while the AppBarLayout is fully expanded
 * (offset 0), and off at any other offset, including a partial collapse.
 */
package com.dalviria.easyandroid.view.swiperefreshlayout;

import android.support.design.widget.AppBarLayout;

import com.ali.fixHelper;

class RefreshLayout$3
    implements AppBarLayout.OnOffsetChangedListener
{

    static
    {
        fixHelper.fixfunc(new int[]{12286, 1});
    }

    RefreshLayout$3(RefreshLayout refreshlayout)
    {
        refreshLayout = refreshlayout;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appbarlayout, int verticalOffset)
    {
        refreshLayout.setRefreshEnabled(verticalOffset == 0);
    }

    final RefreshLayout refreshLayout;
}
