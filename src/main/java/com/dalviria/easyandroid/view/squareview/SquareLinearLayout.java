package com.dalviria.easyandroid.view.squareview;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ali.fixHelper;
import com.dalviria.easyandroid.R;

/**
 * LinearLayout measured by its onMeasure; widthRatio and heightRatio start at 1 and
 * squareEnabled starts true.
 */
public class SquareLinearLayout extends LinearLayout {

    static {
        fixHelper.fixfunc(new int[]{7754, 7755, 7756, 7757});
    }

    /**
     * Init: the ratio and the on/off switch may come from the layout's attributes
     * (squareWidthRatio, squareHeightRatio, squareEnable).
     */
    public void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SquareView);
            widthRatio = array.getInt(R.styleable.SquareView_squareWidthRatio, widthRatio);
            heightRatio = array.getInt(R.styleable.SquareView_squareHeightRatio, heightRatio);
            squareEnabled = array.getBoolean(R.styleable.SquareView_squareEnable, squareEnabled);
            array.recycle();
        }
    }

    public SquareLinearLayout(Context context) {
        super(context);
        // A view built in code has no attribute set, so init gets null; the field defaults are
        // already in place here.
        init(context, null);
    }

    public SquareLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SquareLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SquareLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private int widthRatio =  1;
    private int heightRatio = 1;

    private boolean squareEnabled = true;

    /**
     * The height becomes width * heightRatio / widthRatio.
     */
    public void setSquareWeight(int widthRatio, int heightRatio) {
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
        requestLayout();
    }

    public void setSquareEnable(boolean enable) {
        squareEnabled = enable;
        requestLayout();
    }

    /**
     * While enabled, the view takes the width it is offered and the height of its ratio.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (squareEnabled) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(width * heightRatio / widthRatio, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
