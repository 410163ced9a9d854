/*
 * Closes the dialog with dismissAllowingStateLoss, so a click after the activity has saved its
 * state does not throw; that dismissal may then be lost on restore.
 */
package cn.drabevex.android.sharetoken;

import android.content.DialogInterface;

import com.ali.fixHelper;

/**
 * The dialog's close button. Bound to the fragment that created it.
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
    public void onClick(DialogInterface dialog, int which) {
        fragment.dismissAllowingStateLoss();
    }
}
