package com.dalviria.easyandroid.ui;

import android.widget.CompoundButton;

import com.ali.fixHelper;

/**
 * Checked-change listener that keeps the owning EasySettingActivity in activity.
 */
class EasySettingActivity$1 implements CompoundButton.OnCheckedChangeListener {
    final EasySettingActivity activity;

    static {
        // Runs once at class load, before onCheckedChanged can be invoked.
        fixHelper.fixfunc(new int[]{303, 1});
    }

    EasySettingActivity$1(EasySettingActivity settingActivity) {
        activity = settingActivity;
    }

    @Override
    public native void onCheckedChanged(CompoundButton compoundButton, boolean z);
}
