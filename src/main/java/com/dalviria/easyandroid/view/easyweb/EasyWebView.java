/*
 * Adds to WebView a single listener slot, in which setListener replaces any earlier listener and
 * getListener hands it back. No method in this class calls the listener, so the events reach it
 * only through whatever code reads getListener.
 */
package com.dalviria.easyandroid.view.easyweb;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that keeps one EasyWebViewListener for page, error, download and external-link events.
 */
public class EasyWebView extends WebView {

    /**
     * Holds at most one listener, and null is allowed.
     */
    private EasyWebViewListener mListener;

    public EasyWebView(Context context) {
        super(context);
    }

    public EasyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EasyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(EasyWebViewListener listener) {
        mListener = listener;
    }

    public EasyWebViewListener getListener() {
        return mListener;
    }

    /**
     * Receives the events of an EasyWebView.
     */
    public interface EasyWebViewListener {

        void onPageStarted(String url, Bitmap favicon);

        void onPageFinished(String url);

        void onPageError(int errorCode, String description, String failingUrl);

        void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength,
                                 String contentDisposition, String userAgent);

        /**
         * Takes a url that should open outside this view.
         */
        void onExternalPageRequest(String url);
    }
}
