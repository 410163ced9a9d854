package com.dalviria.easyandroid.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;

/**
 * Abstract splash screen; subclasses must supply the main-screen intent and react when preloading
 * finishes.
 */
public abstract class EasySplashActivity extends EasyActivity implements View.OnClickListener {

    public long startTime;
    /**
     * Milliseconds: 3 * 1000 = 3000, i.e. three seconds.
     */
    public int timeOut = 3 * 1000;

    /**
     * Callback-based Handler created per activity instance; its handleMessage is native.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        static {
            fixHelper.fixfunc(new int[]{8379, 1});
        }

        @Override
        public native boolean handleMessage(Message message);
    });

    static {
        // Runs once at class load, before any native method here can be invoked.
        fixHelper.fixfunc(new int[]{813, 814, 815, 816, 817, 818});
    }

    @Override
    public native void onClick(View v);

    @Override
    public native boolean isStatusBarColorful();

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    public native void setSplashContent();

    public abstract Intent getMainActivityIntent();
    
    public abstract void onPreloadFinish();

    @Override
    public native void setContentView(int layoutResID);

    @Override
    public native void onBackPressed();
}
