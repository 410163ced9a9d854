/*
 * Takes the answer to the push-off confirmation dialog that EasySettingActivity$1 shows.
 */
package com.dalviria.easyandroid.ui;

import android.content.DialogInterface;
import android.widget.CompoundButton;

import com.ali.fixHelper;
import com.dalviria.easyandroid.R;
import com.dalviria.easyandroid.util.umeng.UmengPush;

/**
 * The answer to "switch push off?": yes switches push off, no turns the switch back on.
 */
class EasySettingActivity$1$1 implements DialogInterface.OnClickListener {
    /**
     * Through this listener the handler reaches parent.activity, the settings screen, for
     * UmengPush and for the switch view.
     */
    final EasySettingActivity$1 parent;

    static {
        fixHelper.fixfunc(new int[]{9786, 1});
    }

    EasySettingActivity$1$1(EasySettingActivity$1 listener) {
        parent = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog cannot be cancelled, so any answer other than the positive button is the
        // negative button.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            UmengPush.disablePush(parent.activity);
        } else {
            ((CompoundButton) parent.activity.findViewById(R.id.easy_setting_push)).setChecked(true);
        }
    }
}
