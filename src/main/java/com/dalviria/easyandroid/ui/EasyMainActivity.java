package com.dalviria.easyandroid.ui;

import android.content.Intent;
import android.view.KeyEvent;

import cn.drabevex.android.autoupdate.UpdateChecker;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyWebFragment;
import com.dalviria.easyandroid.R;
import com.dalviria.easyandroid.eventbus.ui.EasyEventActivity;
import com.dalviria.easyandroid.util.ToastUtils;
import com.dalviria.easyandroid.util.umeng.UmengPush;
import com.dalviria.easyandroid.util.umeng.UmengShare;

/**
 * Main screen built on EasyEventActivity; onEventMainThread takes EasyWebFragment.WebEvent
 * objects.
 */
public class EasyMainActivity extends EasyEventActivity{

    static {
        fixHelper.fixfunc(new int[]{2609, 2610, 2611, 2612, 2613, 2614, 2615});
    }

    /**
     * The main screen hears events also while other screens cover it.
     */
    @Override
    protected boolean isEventBusUnRegisteredWhenPause() {
        return false;
    }

    /**
     * A web page's event (its address and the cookies it left); the main screen doesn't act on it
     * (it is also the receiver that EventBus 2 needs to register the screen).
     */
    public void onEventMainThread(EasyWebFragment.WebEvent event) {
    }

    /**
     * The tabs' fragments start screens through the activity and get their results.
     */
    @Override
    public boolean isActivityResultToFragment() {
        return true;
    }

    /**
     * Results go to the tabs (EasyActivity) and to the share and login platforms.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UmengShare.handleActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * The app is started: push is switched on or off as the user chose, and a newer version is
     * looked for.
     */
    @Override
    public void onInitData() {
        super.onInitData();
        UmengPush.enablePushWithCallback(this, null);
        UpdateChecker.checkUpdate(this, true);
    }

    /**
     * Back twice within 3 s leaves the app; the first shows a tip.
     */
    @Override
    public void onBackPressed() {
        ToastUtils.showToast(this, getString(R.string.base_main_exit_tips));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
