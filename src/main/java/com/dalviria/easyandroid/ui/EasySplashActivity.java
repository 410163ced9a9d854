package com.dalviria.easyandroid.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

import cn.drabevex.android.preload.PreloadListApi;
import cn.drabevex.android.user.UserApi;
import cn.drabevex.android.user.UserBase;
import cn.drabevex.android.user.UserBaseUtils;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.R;
import com.dalviria.easyandroid.util.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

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
     * Its message is the time-out: the main screen opens.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        static {
            fixHelper.fixfunc(new int[]{8379, 1});
        }

        @Override
        public boolean handleMessage(Message message) {
            startMainActivity();
            return true;
        }
    });

    static {
        fixHelper.fixfunc(new int[]{813, 814, 815, 816, 817, 818});
    }

    /**
     * The skip button.
     */
    @Override
    public void onClick(View v) {
        startMainActivity();
    }

    /**
     * The splash fills the screen, with no coloured status bar.
     */
    @Override
    public boolean isStatusBarColorful() {
        return false;
    }

    /**
     * Shows the splash, loads the server's settings into the preferences, refreshes the stored user,
     * and opens the main screen after timeOut unless skipped before.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTime = System.currentTimeMillis();
        setSplashContent();

        PreloadListApi.getPreloadList(this).observeJson()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EasySplashActivity$3(this), throwable -> LogUtils.logException(throwable, "preload failed"));

        UserBase user = UserBaseUtils.getCurUser(this, false);
        if (user != null) {
            UserApi.tokenLogin(this, user.getUserId(), user.getToken()).execute(new EasySplashActivity$2(this, this));
        }

        handler.sendEmptyMessageDelayed(0, timeOut);
    }

    public void setSplashContent() {
        setContentView(R.layout.easy_splash_activity);
        findViewById(R.id.easy_splash_skip).setOnClickListener(this);
    }

    public abstract Intent getMainActivityIntent();
    
    public abstract void onPreloadFinish();

    /**
     * Full screen, without the status bar.
     */
    @Override
    public void setContentView(int layoutResID) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.setContentView(layoutResID);
    }

    /**
     * Back is blocked: the splash ends by itself or by the skip button.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Opens the main screen once (skip and time-out both lead here) and closes the splash.
     */
    void startMainActivity() {
        if (isFinishing()) {
            return;
        }
        handler.removeCallbacksAndMessages(null);
        startActivity(getMainActivityIntent());
        finish();
    }
}
