/*
 * An about screen that fills its text lines from app resources, the package's version name and the
 * QQ group number. Only the version line gets a click listener, and a tap on it asks UpdateChecker
 * for an update.
 */
package com.dalviria.easyandroid.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.drabevex.android.autoupdate.UpdateChecker;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.R;
import com.dalviria.easyandroid.util.QQUtils;
import com.dalviria.easyandroid.util.system.PackageUtils;
import com.dalviria.easyandroid.view.titlebar.TitleBar;

/**
 * About screen: the app's name, version and QQ group; tapping the version checks for an update.
 */
public class EasyAboutActivity extends EasyActivity implements View.OnClickListener {

    static {
        fixHelper.fixfunc(new int[]{3386, 3387, 3388, 3389});
    }

    /**
     * Only the version line registers this listener in onCreate, so every click that reaches here
     * is a tap on the version.
     */
    @Override
    public void onClick(View v) {
        UpdateChecker.checkUpdate(this, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.easy_about_activity);
        TitleBar titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.setTitle(R.string.about_title);
        titleBar.addLeftAction(new TitleBar.BackAction(this));
        // The empty default means an empty app name leaves the line blank.
        setText(R.id.easy_about_app_name, getString(R.string.app_name), "");
        // The installed versionName is formatted into the about_version string.
        setText(R.id.easy_about_version, getString(R.string.about_version, PackageUtils.getPackageInfo2(this).versionName), "");
        // When no QQ group number is available, the line shows "-".
        setText(R.id.easy_about_qq_group, QQUtils.getQQGroupNumber(this), "-");
        findViewById(R.id.easy_about_version).setOnClickListener(this);
    }

    /**
     * This only forwards to super, so results go through EasyActivity's handling.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows text in the TextView of that id, or defContent when text is empty.
     */
    public void setText(int id, String text, String defContent) {
        ((TextView) findViewById(id)).setText(TextUtils.isEmpty(text) ? defContent : text);
    }


}
