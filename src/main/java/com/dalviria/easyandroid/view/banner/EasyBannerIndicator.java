/*
 * Keeps a dot count and a current index, measures itself to fit the dots plus padding and draws
 * them centred in a row. setViewPager ties both values to a pager: page selections move the
 * current index, and the adapter's change notifications reset the count through a registered
 * observer. The count can also be set by hand with setCount, which requests a new layout because
 * the width depends on it.
 */
package com.dalviria.easyandroid.view.banner;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of dots under a banner: one per page, the current page's dot drawn opaque. Bound to a
 * ViewPager it follows page changes and the adapter's page count.
 */
public class EasyBannerIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Dot radius of 3dp and gap of 6dp, turned into pixels once in the constructor.
     */
    private final float mRadius;
    private final float mSpacing;
    private int mCount;
    private int mCurrentItem;
    private ViewPager mViewPager;
    private PagerAdapter mAdapter;

    /**
     * Registered only with a non-null adapter, so mAdapter is set whenever onChanged runs.
     */
    private final DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            setCount(mAdapter.getCount());
        }
    };

    public EasyBannerIndicator(Context context) {
        this(context, null);
    }

    public EasyBannerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mRadius = 3 * density;
        mSpacing = 6 * density;
    }

    /**
     * Follows pager from now on (and stops following the previous one); the count comes from its
     * adapter, which must be set first.
     */
    public void setViewPager(ViewPager pager) {
        // The old pager and adapter are unhooked first so they stop moving this indicator.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        mViewPager = pager;
        // The adapter is read once here; setting a new adapter on the pager later is not followed
        // until setViewPager is called again.
        mAdapter = pager.getAdapter();
        pager.addOnPageChangeListener(this);
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataSetObserver);
        }
        mCurrentItem = pager.getCurrentItem();
        setCount(mAdapter == null ? 0 : mAdapter.getCount());
    }

    public void setCount(int count) {
        mCount = count;
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int position) {
        mCurrentItem = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: 3 dots at density 2 give radius 6 and gap 12, so the width is 3*12 + 2*12 = 60
        // plus padding; 0 dots give a width of just the padding.
        int width = (int) Math.ceil(mCount * 2 * mRadius + Math.max(0, mCount - 1) * mSpacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * mRadius) + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps the wanted size unless the parent's spec is exact or smaller.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float dotsWidth = mCount * 2 * mRadius + Math.max(0, mCount - 1) * mSpacing;
        // Centre of the first dot: with width 100, no padding and 60 of dots, x = 20 + 6 = 26,
        // then 50 and 74.
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - dotsWidth) / 2 + mRadius;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < mCount; i++) {
            // The current dot is opaque white, the rest half-transparent white; a current index
            // outside 0..count-1 leaves every dot dimmed.
            mPaint.setColor(i == mCurrentItem ? Color.WHITE : 0x80FFFFFF);
            canvas.drawCircle(x, y, mRadius, mPaint);
            x += 2 * mRadius + mSpacing;
        }
    }

    /**
     * Scroll offsets are ignored, so the dot jumps only when a page is selected.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        setCurrentItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
