package com.dalviria.easyandroid.ui;

import android.content.DialogInterface;

import com.ali.fixHelper;

/**
 * Dialog click listener that keeps the EasySettingActivity$1 that created it in parent.
 */
class EasySettingActivity$1$1 implements DialogInterface.OnClickListener {
    final EasySettingActivity$1 parent;

    static {
        // Runs once at class load, before onClick can be invoked.
        fixHelper.fixfunc(new int[]{9786, 1});
    }

    EasySettingActivity$1$1(EasySettingActivity$1 listener) {
        parent = listener;
    }

    @Override
    public native void onClick(DialogInterface di, int i);
}
