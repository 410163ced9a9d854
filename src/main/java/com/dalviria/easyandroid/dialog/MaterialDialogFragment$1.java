package com.dalviria.easyandroid.dialog;

import android.content.DialogInterface;

import com.ali.fixHelper;

class MaterialDialogFragment$1 implements DialogInterface.OnClickListener {
    /**
     * The listener holds the outer fragment, keeping it reachable while the listener lives.
     */
    final MaterialDialogFragment fragment;

    static {
        // binds the body of onClick
        fixHelper.fixfunc(new int[]{10373, 1});
    }
  
    MaterialDialogFragment$1(MaterialDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public native void onClick(DialogInterface dialog, int which);
    }
