package com.dalviria.easyandroid;

import android.view.View;

import com.ali.fixHelper;
import com.dalviria.easyandroid.view.titlebar.TitleBar;

class RefreshAction extends TitleBar.BaseAction {
    final EasyWebFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{3227, 1});
    }

    RefreshAction(EasyWebFragment fragment, int iconRes) {
        super(iconRes);
        this.fragment = fragment;
    }

    @Override
    public void perform(View view) {
        fragment.mWebView.reload();
    }
}
