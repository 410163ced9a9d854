package com.dalviria.easyandroid.view.squareview;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.ali.fixHelper;

/**
 * Text view measured by its native onMeasure; it has no four-argument constructor, matching
 * AppCompatTextView.
 */
public class SquareTextView extends AppCompatTextView {

    static {
        fixHelper.fixfunc(new int[]{11872, 11873, 11874, 11875});
    }

    public native void a(Context context, AttributeSet attrs);

    public SquareTextView(Context context) {
        super(context);
        // A view built in code has no attributes, so a gets null; the field defaults are set
        // before this call.
        a(context, null);
    }

    public SquareTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        a(context, attrs);
    }

    public SquareTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
