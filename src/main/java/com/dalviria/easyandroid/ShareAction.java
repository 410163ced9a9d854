package com.dalviria.easyandroid;

import android.view.View;

import com.ali.fixHelper;
import com.dalviria.easyandroid.view.titlebar.TitleBar;

class ShareAction extends TitleBar.BaseAction {
    final EasyWebFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{3236, 1});
    }

    ShareAction(EasyWebFragment fragment, int iconRes) {
        super(iconRes);
        this.fragment = fragment;
    }

    @Override
    public void perform(View view) {
        fragment.sharePage();
    }
}
