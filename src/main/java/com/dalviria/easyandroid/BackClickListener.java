package com.dalviria.easyandroid;

import android.view.View;

import com.ali.fixHelper;

class BackClickListener implements View.OnClickListener {
    final EasyWebFragment fragment;

    static {
        // binds the native method body below
        fixHelper.fixfunc(new int[]{3221, 1});
    }

    BackClickListener(EasyWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public native void onClick(View v);
}
