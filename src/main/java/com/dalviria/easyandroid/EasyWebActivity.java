package com.dalviria.easyandroid;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import com.ali.fixHelper;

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
        // binds the native method bodies below
        fixHelper.fixfunc(new int[]{10045, 10046, 10047});
    }

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    protected native void onActivityResult(int requestCode, int resultCode, Intent data);

    @Override
    public native boolean isActivityResultToFragment();
}
