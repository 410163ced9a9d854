/*
 * Listens to the settings screen's push switch. Turning it on enables push at once, and turning it
 * off opens a confirmation dialog.
 */
package com.dalviria.easyandroid.ui;

import android.support.v7.app.AlertDialog;
import android.widget.CompoundButton;

import com.ali.fixHelper;
import com.dalviria.easyandroid.R;
import com.dalviria.easyandroid.util.umeng.UmengPush;

/**
 * The push switch: on switches push on; off asks first (EasySettingActivity$1$1 takes the answer).
 */
class EasySettingActivity$1 implements CompoundButton.OnCheckedChangeListener {
    /**
     * This field is also read by EasySettingActivity$1$1 to reach the screen.
     */
    final EasySettingActivity activity;

    static {
        fixHelper.fixfunc(new int[]{303, 1});
    }

    EasySettingActivity$1(EasySettingActivity settingActivity) {
        activity = settingActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A re-check made by the dialog's "no" answer also arrives here and calls enablePush
        // again.
        if (isChecked) {
            UmengPush.enablePush(activity);
            return;
        }
        // One answer object serves both buttons and tells them apart by `which`.
        EasySettingActivity$1$1 answer = new EasySettingActivity$1$1(this);
        // Because the dialog is not cancellable, one of its two buttons always answers, so the
        // switch and the push state end up agreeing.
        new AlertDialog.Builder(activity).setMessage(R.string.setting_push_off_confirm).setCancelable(false)
                .setPositiveButton(R.string.dialog_ok, answer).setNegativeButton(R.string.dialog_cancel, answer).show();
    }
}
