package com.dalviria.easyandroid.dialog;

import android.content.DialogInterface;

import com.ali.fixHelper;

class MaterialDialogFragment$4 implements DialogInterface.OnClickListener {
    /**
     * The listener holds the outer fragment, keeping it reachable while the listener lives.
     */
    final MaterialDialogFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{10515, 1});
    }
  
    MaterialDialogFragment$4(MaterialDialogFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Hands a click on the list item to the listener given for it, if any.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (fragment.itemClickListener != null) {
            fragment.itemClickListener.onClick(dialog, which);
        }
    }
    }
