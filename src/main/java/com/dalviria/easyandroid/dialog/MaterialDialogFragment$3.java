package com.dalviria.easyandroid.dialog;

import android.content.DialogInterface;

import com.ali.fixHelper;

class MaterialDialogFragment$3 implements DialogInterface.OnClickListener {
    /**
     * The listener holds the outer fragment, keeping it reachable while the listener lives.
     */
    final MaterialDialogFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{10352, 1});
    }
  
    MaterialDialogFragment$3(MaterialDialogFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Hands a click on the neutral button to the listener given for it, if any.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (fragment.neutralClickListener != null) {
            fragment.neutralClickListener.onClick(dialog, which);
        }
    }
    }
