package com.dalviria.easyandroid.view.squareview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ali.fixHelper;

/**
 * RelativeLayout measured by its native onMeasure, starting at a 1:1 ratio with squaring on.
 */
public class SquareRelativeLayout extends RelativeLayout {

    static {
        fixHelper.fixfunc(new int[]{10520, 10521, 10522, 10523});
    }

    /**
     * Protected, so a subclass may override it; constructors call it, so an override runs before
     * the subclass's own fields are initialized.
     */
    protected native void a(Context context, AttributeSet attrs);

    public SquareRelativeLayout(Context context) {
        super(context);
        a(context, null);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        a(context, attrs);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        a(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        a(context, attrs);
    }

    private int widthRatio =  1;
    private int heightRatio = 1;

    private boolean squareEnabled = true;

    public native void setSquareWeight(int widthRatio, int heightRatio);

    public native void setSquareEnable(boolean enable);

    @Override
    protected native void onMeasure(int widthMeasureSpec, int heightMeasureSpec);
}
