package com.dalviria.easyandroid.view.squareview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.ali.fixHelper;
import com.dalviria.easyandroid.R;

/**
 * Image view measured by its onMeasure; the ratio starts at 1:1 and squaring starts on.
 */
public class SquareImageView extends AppCompatImageView {

    static {
        fixHelper.fixfunc(new int[]{12270, 12271, 12272, 12273});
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

    public SquareImageView(Context context) {
        super(context);
        // Field initializers run after super returns, so init already sees widthRatio 1, heightRatio
        // 1 and squareEnabled true.
        init(context, null);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private int widthRatio =  1;
    private int heightRatio = 1;

    /**
     * The height becomes width * heightRatio / widthRatio.
     */
    public void setSquareWeight(int widthRatio, int heightRatio) {
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
        requestLayout();
    }

    private boolean squareEnabled = true;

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
