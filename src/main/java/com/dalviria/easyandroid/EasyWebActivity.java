package com.dalviria.easyandroid;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import com.ali.fixHelper;
import com.dalviria.easyandroid.util.UrlParamUtils;

@SuppressLint("SetJavaScriptEnabled")
public class EasyWebActivity extends EasyActivity {

    public static final int RESULT_CLOSE = 12001;

    protected String showTitleBar;
    protected String showBackAction;
    protected String rightAction;
    protected String showBottomBar;
    protected String canChangeTitle;
    protected String canGoBack;
    protected String title;
    protected String url;

    static {
        fixHelper.fixfunc(new int[]{10045, 10046, 10047});
    }

    /**
     * Shows the extras' url in an EasyWebFragment; the switches come as "k=v" pairs in the "args"
     * extra (as IntentRouter passes them), each with EasyWebFragment's default.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UrlParamUtils.extractArgsToIntent(getIntent());
        title = extra("title", "");
        url = extra("url", "");
        showTitleBar = extra("showTitleBar", EasyWebFragment.DEFAULT_SHOW_TITLE_BAR);
        showBackAction = extra("showBackAction", EasyWebFragment.DEFAULT_SHOW_BACK_ACTION);
        rightAction = extra("rightAction", EasyWebFragment.DEFAULT_RIGHT_ACTION);
        showBottomBar = extra("showBottomBar", EasyWebFragment.DEFAULT_SHOW_BOTTOM_BAR);
        canChangeTitle = extra("canChangeTitle", EasyWebFragment.DEFAULT_CAN_CHANGE_TITLE);
        canGoBack = extra("canGoBack", EasyWebFragment.DEFAULT_CAN_GO_BACK);
        if (savedInstanceState == null) {
            EasyWebFragment.Builder builder = EasyWebFragment.newBuilder(title, url).setShowTitleBar(showTitleBar)
                    .setShowBackAction(showBackAction).setRightAction(rightAction).setShowBottomBar(showBottomBar);
            builder.arguments.putString("canChangeTitle", canChangeTitle);
            builder.arguments.putString("canGoBack", canGoBack);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, builder.build()).commit();
        }
    }

    private String extra(String name, String defaultValue) {
        String value = getIntent().getStringExtra(name);
        return value == null ? defaultValue : value;
    }

    /**
     * A web page opened from this one that closed with RESULT_CLOSE closes this one too.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_CLOSE) {
            setResult(RESULT_CLOSE);
            finish();
        }
    }

    @Override
    public boolean isActivityResultToFragment() {
        return true;
    }
}
