package com.dalviria.easyandroid.view.loadinglayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Frame around a screen's content that shows one state at a time: the content (its own children,
 * shown at start), a loading spinner, an error message that retries when tapped, or an empty
 * message.
 */
public class LoadingLayout extends FrameLayout {

    private ProgressBar mLoadingView;
    private TextView mMessageView;
    private boolean mShowingError;
    private OnClickListener mRetryListener;

    public LoadingLayout(Context context) {
        super(context);
        init(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mLoadingView = new ProgressBar(context);
        mLoadingView.setVisibility(GONE);
        addView(mLoadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mMessageView = new TextView(context);
        mMessageView.setGravity(Gravity.CENTER);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        mMessageView.setPadding(padding, padding, padding, padding);
        mMessageView.setVisibility(GONE);
        mMessageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the error message retries; the empty message ignores taps.
                if (mShowingError && mRetryListener != null) {
                    mRetryListener.onClick(LoadingLayout.this);
                }
            }
        });
        addView(mMessageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Called with this layout when the error message is tapped.
     */
    public void setOnRetryListener(OnClickListener listener) {
        mRetryListener = listener;
    }

    public void showLoading() {
        show(mLoadingView);
    }

    public void showContent() {
        show(null);
    }

    public void showError(CharSequence message) {
        mMessageView.setText(message);
        show(mMessageView);
        mShowingError = true;
    }

    public void showEmpty(CharSequence message) {
        mMessageView.setText(message);
        show(mMessageView);
    }

    /**
     * Shows stateView alone, or the content children when stateView is null.
     */
    private void show(View stateView) {
        mShowingError = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean stateChild = child == mLoadingView || child == mMessageView;
            boolean visible = stateView == null ? !stateChild : child == stateView;
            child.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
