package com.dalviria.easyandroid.view.squareview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.ali.fixHelper;
import com.dalviria.easyandroid.R;

/**
 * Text view measured by its onMeasure; it has no four-argument constructor, matching
 * AppCompatTextView.
 */
public class SquareTextView extends AppCompatTextView {

    static {
        fixHelper.fixfunc(new int[]{11872, 11873, 11874, 11875});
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

    public SquareTextView(Context context) {
        super(context);
        // A view built in code has no attributes, so init gets null; the field defaults are set
        // before this call.
        init(context, null);
    }

    public SquareTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SquareTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
