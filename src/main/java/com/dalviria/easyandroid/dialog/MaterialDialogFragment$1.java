package com.dalviria.easyandroid.dialog;

import android.content.DialogInterface;

import com.ali.fixHelper;

class MaterialDialogFragment$1 implements DialogInterface.OnClickListener {
    /**
     * The listener holds the outer fragment, keeping it reachable while the listener lives.
     */
    final MaterialDialogFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{10373, 1});
    }
  
    MaterialDialogFragment$1(MaterialDialogFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Hands a click on the positive button to the listener given for it, if any.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (fragment.positiveClickListener != null) {
            fragment.positiveClickListener.onClick(dialog, which);
        }
    }
    }
