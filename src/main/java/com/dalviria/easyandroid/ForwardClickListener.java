package com.dalviria.easyandroid;

import android.view.View;

import com.ali.fixHelper;

class ForwardClickListener implements View.OnClickListener {
    final EasyWebFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{3259, 1});
    }

    ForwardClickListener(EasyWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.mWebView.canGoForward()) {
            fragment.mWebView.goForward();
        }
    }
}
