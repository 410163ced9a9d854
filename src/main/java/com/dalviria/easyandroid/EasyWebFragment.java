package com.dalviria.easyandroid;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.ali.fixHelper;
import com.dalviria.easyandroid.util.CookieUtils;
import com.dalviria.easyandroid.util.system.ActivityUtils;
import com.dalviria.easyandroid.util.umeng.UmengShare;
import com.dalviria.easyandroid.view.easyweb.EasyWebView;
import com.dalviria.easyandroid.view.loadinglayout.LoadingLayout;
import com.dalviria.easyandroid.view.titlebar.TitleBar;
import com.umeng.socialize.media.UMImage;

import de.greenrobot.event.EventBus;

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
    private SwipeRefreshLayout mRefreshLayout;
    EasyWebView mWebView;

    //底部
    private ImageView bottomBackImageView;
    private ImageView bottomForwardImageView;
    private ImageView bottomShareImageView;
    private ImageView bottomRefreshImageView;
    private ImageView bottomCloseImageView;

    static {
        fixHelper.fixfunc(new int[]{10640, 10641, 10642, 10643, 10644, 10645, 10646, 10647, 10648, 10649, 10650, 10651,
                10652, 10653, 10654, 10655, 10656, 10657, 10658, 10659, 10660});
    }

    /**
     * What a page left in the cookies when it finished loading (kept for the app by saveCookie),
     * posted on the EventBus for the screens that listen (the main screen).
     */
    public static final class WebEvent {
        public final String url;
        public final ArrayMap<String, String> cookies;

        public WebEvent(String url, ArrayMap<String, String> cookies) {
            this.url = url;
            this.cookies = cookies;
        }
    }

    public static Builder newBuilder(String title, String url) {
        return new Builder(title, url);
    }

    final int API = Build.VERSION.SDK_INT;

    public static class Builder {
        Bundle arguments;

        static {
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

        public Builder setTitle(String title) {
            arguments.putString("title", title);
            return this;
        }

        public Builder setUrl(String url) {
            arguments.putString("url", url);
            return this;
        }

        public Builder setShowTitleBar(String showTitleBar) {
            arguments.putString("showTitleBar", showTitleBar);
            return this;
        }

        public Builder setShowBackAction(String showBackAction) {
            arguments.putString("showBackAction", showBackAction);
            return this;
        }

        /**
         * The title bar's right actions: "refresh", "share" and/or "close" (e.g. "share,close").
         */
        public Builder setRightAction(String rightAction) {
            arguments.putString("rightAction", rightAction);
            return this;
        }

        public Builder setShowBottomBar(String showBottomBar) {
            arguments.putString("showBottomBar", showBottomBar);
            return this;
        }

        public EasyWebFragment build() {
            EasyWebFragment fragment = new EasyWebFragment();
            fragment.setArguments(arguments);
            return fragment;
        }

    }

    /**
     * Reads the page's url and switches from the arguments ("1" means on).
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        mUrl = args.getString("url", mUrl);
        showTitleBar = args.getString("showTitleBar", DEFAULT_SHOW_TITLE_BAR);
        showBackAction = args.getString("showBackAction", DEFAULT_SHOW_BACK_ACTION);
        showBottomBar = args.getString("showBottomBar", DEFAULT_SHOW_BOTTOM_BAR);
        rightAction = args.getString("rightAction", DEFAULT_RIGHT_ACTION);
        canChangeTitle = args.getString("canChangeTitle", DEFAULT_CAN_CHANGE_TITLE);
        canGoBack = args.getString("canGoBack", DEFAULT_CAN_GO_BACK);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.easy_web_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTitleBar = (TitleBar) view.findViewById(R.id.titlebar);
        mProgressBar = (ProgressBar) view.findViewById(R.id.easy_web_progress);
        mLoadingLayout = (LoadingLayout) view.findViewById(R.id.loading_layout);
        mLoadingLayout.setOnRetryListener(this);
        mRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnRefreshListener(this);
        mWebView = (EasyWebView) view.findViewById(R.id.easy_web_view);

        view.findViewById(R.id.easy_web_bottom_bar).setVisibility("1".equals(showBottomBar) ? View.VISIBLE : View.GONE);
        bottomBackImageView = (ImageView) view.findViewById(R.id.easy_web_bottom_back);
        bottomForwardImageView = (ImageView) view.findViewById(R.id.easy_web_bottom_forward);
        bottomShareImageView = (ImageView) view.findViewById(R.id.easy_web_bottom_share);
        bottomRefreshImageView = (ImageView) view.findViewById(R.id.easy_web_bottom_refresh);
        bottomCloseImageView = (ImageView) view.findViewById(R.id.easy_web_bottom_close);
        bottomBackImageView.setOnClickListener(new BackClickListener(this));
        bottomForwardImageView.setOnClickListener(new ForwardClickListener(this));
        bottomShareImageView.setOnClickListener(new ShareClickListener(this));
        bottomRefreshImageView.setOnClickListener(this);
        bottomCloseImageView.setOnClickListener(this);

        // the back key reaches onKey from the page (once touched) or else from the fragment's view
        view.setFocusableInTouchMode(true);
        view.setOnKeyListener(this);
        initTitleBar();
        initWebView();
    }

    /**
     * The page loads once the fragment is first shown.
     */
    @Override
    public void onInitData() {
        mWebView.loadUrl(mUrl);
    }

    @Override
    public void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        mWebView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
        getView().requestFocus();
    }

    /**
     * Results of screens started from the page (share and login platforms).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UmengShare.handleActivityResult(activity, requestCode, resultCode, data);
    }

    /**
     * The bottom bar's close, and its refresh or the error state's retry, which reload the page.
     */
    @Override
    public void onClick(View v) {
        if (v == bottomCloseImageView) {
            closePage();
            return;
        }
        mWebView.reload();
    }

    /**
     * Keeps the page's cookies for the app (under CookieUtils.DOMAIN, where the app reads token and
     * userId) and returns them.
     */
    public ArrayMap<String, String> saveCookie(String url) {
        ArrayMap<String, String> cookies = new ArrayMap<>();
        CookieUtils.putCookies(cookies, CookieManager.getInstance().getCookie(url));
        CookieUtils.setCookies(activity, cookies);
        return cookies;
    }

    /**
     * A file the page links to is fetched through IntentRouter's download route.
     */
    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength,
                                   String contentDisposition, String userAgent) {
        IntentRouter.open(activity, suggestedFilename, IntentRouter.TYPE_DOWNLOAD, url);
    }

    /**
     * A page asks the app to open something with an "easyweb:" link, e.g.
     * easyweb://open?type=url&amp;target=http://...&amp;title=...&amp;args=showBottomBar%3D1; its
     * parameters go to IntentRouter.open.
     */
    public boolean onEasyWebCalled(WebView view, String url) {
        Uri uri = Uri.parse(url);
        if (!"easyweb".equalsIgnoreCase(uri.getScheme())) {
            return false;
        }
        String title = uri.getQueryParameter("title");
        IntentRouter.open(activity, title == null ? "" : title, uri.getQueryParameter("type"),
                uri.getQueryParameter("target"), uri.getQueryParameter("args"));
        return true;
    }

    @Override
    public void onRefresh() {
        mWebView.reload();
    }

    /**
     * A link the web view can't show (another app's scheme) goes to the app that handles it.
     */
    @Override
    public void onExternalPageRequest(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (ActivityUtils.hasIntentActivity(activity, intent)) {
            startActivity(intent);
        }
    }

    /**
     * Every load (a reload from any action or the error state's retry) shows the page again; an error
     * hides it after.
     */
    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        mLoadingLayout.showContent();
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(String url) {
        mProgressBar.setVisibility(View.GONE);
        mRefreshLayout.setRefreshing(false);
        EventBus.getDefault().post(new WebEvent(url, saveCookie(url)));
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
        mRefreshLayout.setRefreshing(false);
        mLoadingLayout.showError(getString(R.string.common_load_error));
    }

    /**
     * Back goes back in the page's history first, when canGoBack is on.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && "1".equals(canGoBack)
                && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Title, back action and the right actions that the arguments ask for; no bar when showTitleBar
     * is off.
     */
    protected void initTitleBar() {
        if (!"1".equals(showTitleBar)) {
            mTitleBar.setVisibility(View.GONE);
            return;
        }
        setTitle(getArguments().getString("title"));
        if ("1".equals(showBackAction)) {
            mTitleBar.addLeftAction(new TitleBar.BackAction(activity));
        }
        if (rightAction.contains("refresh")) {
            mTitleBar.addRightAction(new RefreshAction(this, R.drawable.easy_web_action_refresh));
        }
        if (rightAction.contains("share")) {
            mTitleBar.addRightAction(new ShareAction(this, R.drawable.easy_web_action_share));
        }
        if (rightAction.contains("close")) {
            mTitleBar.addRightAction(new CloseAction(this, R.drawable.easy_web_action_close));
        }
    }

    public void setTitle(String title) {
        mTitleBar.setTitle(title);
    }

    /**
     * JavaScript and storage on; the page's events reach the listener the web view keeps (this
     * fragment), and the back key reaches onKey.
     */
    protected void initWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        if (API >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
        }
        mWebView.setListener(this);
        mWebView.setWebViewClient(new EasyWebViewClient());
        mWebView.setWebChromeClient(new EasyWebChromeClient());
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType,
                                        long contentLength) {
                mWebView.getListener().onDownloadRequested(url, URLUtil.guessFileName(url, contentDisposition, mimeType),
                        mimeType, contentLength, contentDisposition, userAgent);
            }
        });
        mWebView.setOnKeyListener(this);
    }

    /**
     * Closes this page and, through RESULT_CLOSE, the web pages that opened it.
     */
    void closePage() {
        activity.setResult(EasyWebActivity.RESULT_CLOSE);
        activity.finish();
    }

    /**
     * Shares the page shown (its title and address) on the share board.
     */
    void sharePage() {
        String url = TextUtils.isEmpty(mWebView.getUrl()) ? mUrl : mWebView.getUrl();
        String title = TextUtils.isEmpty(mWebView.getTitle()) ? getArguments().getString("title") : mWebView.getTitle();
        UmengShare.shareBoard(activity, url, title, UmengShare.getShareContent(activity),
                new UMImage(activity, R.drawable.ic_launcher), null);
    }

    /**
     * Pages load in the web view, "easyweb:" links go to onEasyWebCalled, other schemes to
     * onExternalPageRequest; the page's start, end and error reach the web view's listener.
     */
    public class EasyWebViewClient extends WebViewClient {
        static {
            fixHelper.fixfunc(new int[]{4379, 1});
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            if (onEasyWebCalled(webView, url)) {
                return true;
            }
            if (URLUtil.isNetworkUrl(url)) {
                return false;
            }
            mWebView.getListener().onExternalPageRequest(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            mWebView.getListener().onPageStarted(url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            mWebView.getListener().onPageFinished(url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            mWebView.getListener().onPageError(errorCode, description, failingUrl);
        }
    }

    /**
     * Load progress, the page's title (when canChangeTitle is on), and the page's JS alert and
     * prompt as dialogs.
     */
    public class EasyWebChromeClient extends WebChromeClient {
        static {
            fixHelper.fixfunc(new int[]{4402, 4403, 4404, 4405});
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            mProgressBar.setProgress(newProgress);
            mProgressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if ("1".equals(canChangeTitle)) {
                setTitle(title);
            }
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                                 final JsResult result) {
            new AlertDialog.Builder(activity).setMessage(message).setCancelable(false)
                    .setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            result.confirm();
                        }
                    }).show();
            return true;
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message,
                                  String defaultValue, final JsPromptResult result) {
            final EditText input = new EditText(activity);
            input.setText(defaultValue);
            new AlertDialog.Builder(activity).setMessage(message).setView(input).setCancelable(false)
                    .setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            result.confirm(input.getText().toString());
                        }
                    })
                    .setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            result.cancel();
                        }
                    }).show();
            return true;
        }
    }
}
