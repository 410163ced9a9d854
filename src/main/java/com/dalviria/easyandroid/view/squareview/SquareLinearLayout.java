package com.dalviria.easyandroid.view.squareview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ali.fixHelper;

/**
 * LinearLayout measured by its native onMeasure; widthRatio and heightRatio start at 1 and
 * squareEnabled starts true.
 */
public class SquareLinearLayout extends LinearLayout {

    static {
        fixHelper.fixfunc(new int[]{7754, 7755, 7756, 7757});
    }

    public native void a(Context context, AttributeSet attrs);

    public SquareLinearLayout(Context context) {
        super(context);
        // A view built in code has no attribute set, so a gets null; the field defaults are
        // already in place here.
        a(context, null);
    }

    public SquareLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        a(context, attrs);
    }

    public SquareLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        a(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SquareLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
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
