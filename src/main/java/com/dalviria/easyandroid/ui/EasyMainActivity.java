package com.dalviria.easyandroid.ui;

import android.content.Intent;
import android.view.KeyEvent;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyWebFragment;
import com.dalviria.easyandroid.eventbus.ui.EasyEventActivity;

/**
 * Main screen built on EasyEventActivity; onEventMainThread takes EasyWebFragment.WebEvent
 * objects.
 */
public class EasyMainActivity extends EasyEventActivity{

    static {
        // Runs once at class load, before any native method here can be invoked.
        fixHelper.fixfunc(new int[]{2609, 2610, 2611, 2612, 2613, 2614, 2615});
    }

    @Override
    protected native boolean isEventBusUnRegisteredWhenPause();

    public native void onEventMainThread(EasyWebFragment.WebEvent event);

    @Override
    public native boolean isActivityResultToFragment();

    @Override
    protected native void onActivityResult(int requestCode, int resultCode, Intent data);

    @Override
    public native void onInitData();

    @Override
    public native void onBackPressed();

    @Override
    public native boolean onKeyDown(int keyCode, KeyEvent event);
}
