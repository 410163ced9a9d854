/*
 * Provides a refresh header with a progress bar, an arrow image, a tip text and a pixel height.
 * Outside the layout editor, the constructor sets the height from 40 dp and loads the rotate-up
 * and rotate-down animations. The overridden callbacks and onFinishInflate are declared native.
 */
package com.dalviria.easyandroid.view.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ali.fixHelper;
import com.dalviria.easyandroid.R;
import com.dalviria.easyandroid.util.res.DensityUtils;
import com.dalviria.easyandroid.view.swipetoloadlayout.base.BaseRefreshHeaderView;

public class RefreshHeaderView extends BaseRefreshHeaderView {

    static {
        fixHelper.fixfunc(new int[]{3309, 3310, 3311, 3312, 3313, 3314, 3315});
    }

    public RefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // In the editor preview this block is skipped, which leaves headerHeight at 0 and both
        // animations null.
        if(!isInEditMode()) {
            headerHeight = DensityUtils.dpToPx(getContext(), 40.0F);
            rotateUpAnimation = AnimationUtils.loadAnimation(context, R.anim.swipe_rotate_up);
            rotateDownAnimation = AnimationUtils.loadAnimation(context, R.anim.swipe_rotate_down);
        }
    }

    public RefreshHeaderView(Context context) {
        // Every constructor ends up in the three-argument one, so each one runs the setup above;
        // attrs is null and the style is 0 here.
        this(context, null);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private ProgressBar progressBar;
    private ImageView arrowView;
    private TextView tipText;

    private boolean arrowRotated = false;
    private Animation rotateUpAnimation;
    private Animation rotateDownAnimation;

    /**
     * Holds whatever DensityUtils.dpToPx returns for 40.
     */
    private int headerHeight;

    @Override
    public native void a();

    @Override
    public native void a(int distance, boolean step1Completed, boolean canLoadMore);

    @Override
    public native void b();

    @Override
    public native void c();

    @Override
    public native void d();

    @Override
    public native void e();

    @Override
    protected native void onFinishInflate();
}
