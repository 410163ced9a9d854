/*
 * A settings screen that ties a push switch to UmengPush and sends taps on its share, update and
 * about items through one click handler. That handler logs each tap to the analytics before acting
 * on it. Sharing reads its URL, title and text through public getters that delegate to UmengShare,
 * so a subclass can change what is shared. Activity results go to super first and then to
 * UmengShare.
 */
package com.dalviria.easyandroid.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import cn.drabevex.android.autoupdate.UpdateChecker;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.R;
import com.dalviria.easyandroid.UrlConfig;
import com.dalviria.easyandroid.util.umeng.UmengAnalytics;
import com.dalviria.easyandroid.util.umeng.UmengPush;
import com.dalviria.easyandroid.util.umeng.UmengShare;
import com.dalviria.easyandroid.view.titlebar.TitleBar;
import com.umeng.socialize.media.UMImage;

/**
 * Settings screen: the push switch, sharing the app, the update check and the about screen. An app
 * may override the share texts and the download URL.
 */
public class EasySettingActivity extends EasyActivity implements View.OnClickListener {
    /**
     * This is the analytics event name. It is public and not final, so code that changes it
     * changes the name of every later event.
     */
    public static String SETTING_ITEM_CLICK = "SETTING_ITEM_CLICK";

    static {
        fixHelper.fixfunc(new int[]{7604, 7605, 7606, 7607, 7608, 7609, 7610});
    }

    /**
     * A tapped item, counted in the analytics under SETTING_ITEM_CLICK with its text.
     */
    @Override
    public void onClick(View v) {
        // The label is the tapped view's text, so every view registered with this listener must be
        // a TextView or one of its subclasses, or the cast throws.
        UmengAnalytics.logEventWithLabel(this, SETTING_ITEM_CLICK, ((TextView) v).getText().toString());
        int id = v.getId();
        if (id == R.id.easy_setting_share) {
            // The launcher icon is the share image, and the last argument is passed as null.
            UmengShare.shareBoard(this, getShareUrl(), getShareTitle(), getShareContent(),
                    new UMImage(this, R.drawable.ic_launcher), null);
        } else if (id == R.id.easy_setting_update) {
            UpdateChecker.checkUpdate(this, false);
        } else if (id == R.id.easy_setting_about) {
            startActivity(new Intent(this, EasyAboutActivity.class));
        }
    }

    /**
     * The switch's listener (EasySettingActivity$1) turns push on or asks before turning it off.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.easy_setting_activity);
        TitleBar titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.setTitle(R.string.setting_title);
        titleBar.addLeftAction(new TitleBar.BackAction(this));
        CompoundButton push = (CompoundButton) findViewById(R.id.easy_setting_push);
        // The initial state is set before the listener is attached, so opening the screen neither
        // enables push nor shows the off dialog.
        push.setChecked(UmengPush.isPushEnabled(this));
        push.setOnCheckedChangeListener(new EasySettingActivity$1(this));
        findViewById(R.id.easy_setting_share).setOnClickListener(this);
        findViewById(R.id.easy_setting_update).setOnClickListener(this);
        findViewById(R.id.easy_setting_about).setOnClickListener(this);
    }

    /**
     * Results of the share platforms.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share platforms receive the result after EasyActivity has handled it.
        UmengShare.handleActivityResult(this, requestCode, resultCode, data);
    }

    public String getShareTitle() {
        return UmengShare.getShareTitle(this);
    }

    public String getShareContent() {
        return UmengShare.getShareContent(this);
    }

    public String getShareUrl() {
        return UmengShare.getShareUrl(this);
    }

    public String getApkDownloadUrl() {
        return UrlConfig.getApkUrl(this);
    }

}
