/*
 * Error callback for the invite-sharing flow started in ShareTokenHelper.shareMaster. It only
 * closes the loading dialog shown before the request, so the screen is not left covered.
 */
package cn.drabevex.android.sharetoken;

import android.support.v4.app.FragmentActivity;

import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.dialog.LoadingDialogFragment;

import rx.functions.Action1;

class ShareMasterErrorAction implements Action1<Throwable> {
    private EasyActivity activity;

    ShareMasterErrorAction(EasyActivity easyActivity) {
        this.activity = easyActivity;
    }

    public void call(Throwable throwable) {
        LoadingDialogFragment.dismissCurrent(((FragmentActivity) this.activity).getSupportFragmentManager());
    }
}
