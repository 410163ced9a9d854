package cn.drabevex.android.sharetoken;

import android.content.DialogInterface;

import com.ali.fixHelper;
import com.dalviria.easyandroid.IntentRouter;

/**
 * The dialog's open button: opens what the share token points at (type, action, args), as a pushed
 * item does. Keeps a reference to the fragment that created it.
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
    public void onClick(DialogInterface dialogInterface, int position) {
        ShareToken shareToken = fragment.shareToken;
        IntentRouter.open(fragment.getActivity(), shareToken.getTitle(), shareToken.getType(), shareToken.getAction(),
                shareToken.getArgs());
    }
}
