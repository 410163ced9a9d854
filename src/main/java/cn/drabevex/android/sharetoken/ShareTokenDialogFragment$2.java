package cn.drabevex.android.sharetoken;

import android.content.DialogInterface;

import com.ali.fixHelper;

/**
 * Second click listener, also bound to the fragment that created it.
 */
class ShareTokenDialogFragment$2 implements DialogInterface.OnClickListener {

    final ShareTokenDialogFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{9262, 1});
    }

    ShareTokenDialogFragment$2(ShareTokenDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public native void onClick(DialogInterface dialog, int which);
}
