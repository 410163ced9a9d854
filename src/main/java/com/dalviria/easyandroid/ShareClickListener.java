package com.dalviria.easyandroid;

import android.view.View;

import com.ali.fixHelper;

class ShareClickListener implements View.OnClickListener {
    final EasyWebFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{3216, 1});
    }

    ShareClickListener(EasyWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.sharePage();
    }
}
