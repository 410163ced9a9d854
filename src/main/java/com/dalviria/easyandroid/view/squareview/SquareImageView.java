package com.dalviria.easyandroid.view.squareview;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.ali.fixHelper;

/**
 * Image view measured by its native onMeasure; the ratio starts at 1:1 and squaring starts on.
 */
public class SquareImageView extends AppCompatImageView {

    static {
        fixHelper.fixfunc(new int[]{12270, 12271, 12272, 12273});
    }

    public native void a(Context context, AttributeSet attrs);

    public SquareImageView(Context context) {
        super(context);
        // Field initializers run after super returns, so a already sees widthRatio 1, heightRatio
        // 1 and squareEnabled true.
        a(context, null);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        a(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        a(context, attrs);
    }

    private int widthRatio =  1;
    private int heightRatio = 1;

    public native void setSquareWeight(int widthRatio, int heightRatio);

    private boolean squareEnabled = true;

    public native void setSquareEnable(boolean enable);

    @Override
    protected native void onMeasure(int widthMeasureSpec, int heightMeasureSpec);
}
