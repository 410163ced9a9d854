package cn.drabevex.android.sharetoken;

import android.content.DialogInterface;

import com.ali.fixHelper;

/**
 * Click listener that keeps a reference to the fragment that created it.
 */
class ShareTokenDialogFragment$1 implements DialogInterface.OnClickListener {

    final ShareTokenDialogFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{9608, 1});
    }

    ShareTokenDialogFragment$1(ShareTokenDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public native void onClick(DialogInterface dialogInterface, int position);
}
