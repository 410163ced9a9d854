package com.dalviria.easyandroid.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;

/**
 * Settings screen; the share title, content, URL and download URL getters are native.
 */
public class EasySettingActivity extends EasyActivity implements View.OnClickListener {
    /**
     * Public and not final, so any code can reassign this key at runtime.
     */
    public static String SETTING_ITEM_CLICK = "SETTING_ITEM_CLICK";

    static {
        // Runs once at class load, before any native method here can be invoked.
        fixHelper.fixfunc(new int[]{7604, 7605, 7606, 7607, 7608, 7609, 7610});
    }

    @Override
    public native void onClick(View v);

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    protected native void onActivityResult(int requestCode, int resultCode, Intent data);

    public native String getShareTitle();
    public native String getShareContent();
    public native String getShareUrl();
    public native String getApkDownloadUrl();

}
