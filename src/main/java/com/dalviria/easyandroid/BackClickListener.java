package com.dalviria.easyandroid;

import android.view.View;

import com.ali.fixHelper;

class BackClickListener implements View.OnClickListener {
    final EasyWebFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{3221, 1});
    }

    BackClickListener(EasyWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.mWebView.canGoBack()) {
            fragment.mWebView.goBack();
        }
    }
}
