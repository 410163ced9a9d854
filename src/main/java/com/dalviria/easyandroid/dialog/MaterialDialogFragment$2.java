package com.dalviria.easyandroid.dialog;

import android.content.DialogInterface;

import com.ali.fixHelper;

class MaterialDialogFragment$2 implements DialogInterface.OnClickListener {
    /**
     * The listener holds the outer fragment, keeping it reachable while the listener lives.
     */
    final MaterialDialogFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{10357, 1});
    }
  
    MaterialDialogFragment$2(MaterialDialogFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Hands a click on the negative button to the listener given for it, if any.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (fragment.negativeClickListener != null) {
            fragment.negativeClickListener.onClick(dialog, which);
        }
    }
    }
