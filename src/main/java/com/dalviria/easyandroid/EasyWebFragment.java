package com.dalviria.easyandroid;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.ali.fixHelper;
import com.dalviria.easyandroid.view.easyweb.EasyWebView;
import com.dalviria.easyandroid.view.loadinglayout.LoadingLayout;
import com.dalviria.easyandroid.view.titlebar.TitleBar;

@SuppressLint("SetJavaScriptEnabled")
public class EasyWebFragment extends EasyFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
        View.OnKeyListener, EasyWebView.EasyWebViewListener {

    public static final String DEFAULT_SHOW_TITLE_BAR = "1";
    public static final String DEFAULT_SHOW_BACK_ACTION = "1";
    public static final String DEFAULT_RIGHT_ACTION = "";
    public static final String DEFAULT_SHOW_BOTTOM_BAR = "0";
    public static final String DEFAULT_CAN_CHANGE_TITLE = "1";
    public static final String DEFAULT_CAN_GO_BACK = "1";

    // private variable
    private String mUrl = "";

    private String showTitleBar = DEFAULT_SHOW_TITLE_BAR;
    private String showBackAction = DEFAULT_SHOW_BACK_ACTION;
    private String showBottomBar = DEFAULT_SHOW_BOTTOM_BAR;
    private String rightAction = DEFAULT_RIGHT_ACTION;
    private String canChangeTitle = DEFAULT_CAN_CHANGE_TITLE;
    private String canGoBack = DEFAULT_CAN_GO_BACK;

    // view
    private LoadingLayout mLoadingLayout;
    private TitleBar mTitleBar;
    private ProgressBar mProgressBar;
    private EasyWebView mWebView;

    //底部
    private ImageView bottomBackImageView;
    private ImageView bottomForwardImageView;
    private ImageView bottomShareImageView;
    private ImageView bottomRefreshImageView;
    private ImageView bottomCloseImageView;

    static {
        // binds the native method bodies below
        fixHelper.fixfunc(new int[]{10640, 10641, 10642, 10643, 10644, 10645, 10646, 10647, 10648, 10649, 10650, 10651,
                10652, 10653, 10654, 10655, 10656, 10657, 10658, 10659, 10660});
    }

    public static final class WebEvent {
    }

    public static Builder newBuilder(String title, String url) {
        return new Builder(title, url);
    }

    final int API = Build.VERSION.SDK_INT;

    public static class Builder {
        Bundle arguments;

        static {
            // binds the native method bodies below
            fixHelper.fixfunc(new int[]{4413, 4414, 4415, 4416, 4417, 4418, 4419});
        }

        public Builder(String title, String url) {
            arguments = new Bundle();
            arguments.putString("title", title);
            arguments.putString("url", url);
            arguments.putString("showTitleBar", DEFAULT_SHOW_TITLE_BAR);
            arguments.putString("showBackAction", DEFAULT_SHOW_BACK_ACTION);
            arguments.putString("rightAction", DEFAULT_RIGHT_ACTION);
            arguments.putString("showBottomBar", DEFAULT_SHOW_BOTTOM_BAR);
            arguments.putString("canChangeTitle", DEFAULT_CAN_CHANGE_TITLE);
            arguments.putString("canGoBack", DEFAULT_CAN_GO_BACK);
        }

        public native Builder setTitle2(String title);

        public native Builder setUrl(String url);

        public native Builder setShowTitleBar(String showTitleBar);

        public native Builder setShowBackAction(String showBackAction);

        public native Builder setRightAction(String rightAction);

        public native Builder setShowBottomBar(String showBottomBar);

        public native EasyWebFragment build();

    }

    @Override
    public native void onCreate(Bundle savedInstanceState);

    @Override
    public native View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public native void onViewCreated(View view, Bundle savedInstanceState);

    @Override
    public native void onInitData();

    @Override
    public native void onDestroy();

    @Override
    public native void onPause();

    @Override
    public native void onResume();

    @Override
    public native void onActivityResult(int requestCode, int resultCode, Intent data);

    @Override
    public native void onClick(View v);

    public native ArrayMap<String, String> saveCookie(String url);

    @Override
    public native void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength,
                                           String contentDisposition, String userAgent);

    public native boolean onEasyWebCalled(WebView view, String url);

    @Override
    public native void onRefresh();

    @Override
    public native void onExternalPageRequest(String url);

    @Override
    public native void onPageStarted(String url, Bitmap favicon);

    @Override
    public native void onPageFinished(String url);

    @Override
    public native void onPageError(int errorCode, String description, String failingUrl);

    @Override
    public native boolean onKey(View v, int keyCode, KeyEvent event);

    protected native void initTitleBar();

    public native void setTitle(String title);

    protected native void initWebView();

    public class EasyWebViewClient extends WebViewClient {
        static {
            // binds the native method bodies below
            fixHelper.fixfunc(new int[]{4379, 1});
        }

        @Override
        public native boolean shouldOverrideUrlLoading(WebView webView, String url);

    }

    public class EasyWebChromeClient extends WebChromeClient {
        static {
            // binds the native method bodies below
            fixHelper.fixfunc(new int[]{4402, 4403, 4404, 4405});
        }

        @Override
        public native void onProgressChanged(WebView view, int newProgress);

        @Override
        public native void onReceivedTitle(WebView view, String title);

        @Override
        public native boolean onJsAlert(WebView view, String url, String message,
                                        JsResult result);

        @Override
        public native boolean onJsPrompt(WebView view, String url, String message,
                                         String defaultValue, JsPromptResult result);
    }
}
