package com.dalviria.easyandroid.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.view.banner.EasyBannerIndicator;
import com.dalviria.easyandroid.view.viewpager.EasyPagerAdapter;
import com.dalviria.easyandroid.view.viewpager.EasyViewPager;

/**
 * Intro screen that is also the page-change listener for its pager; every lifecycle, key, click
 * and page callback here is native.
 */
public class EasyIntroActivity extends EasyActivity implements ViewPager.OnPageChangeListener {

    private EasyViewPager mViewPager;
    private EasyBannerIndicator mIndicator;
    private IntroPagerAdapter mPagerAdapter;
    private int[] mLayoutIds;
    private Intent mIntent;

    static {
        // Runs once at class load, before any native method below can be invoked.
        fixHelper.fixfunc(new int[]{7970, 7971, 7972, 7973, 7974, 7975, 7976, 7977, 7978});
    }

    @Override
    public native int getStatusBarColor();

    public native void startMainActivity();

    public native void onJumpClick(View view);

    public native void onNextClick(View view);

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    public native boolean onKeyDown(int keyCode, KeyEvent event);
    @Override
    public native void onPageScrollStateChanged(int state);
    @Override
    public native void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
    @Override
    public native void onPageSelected(int position);

    /**
     * Inner (non-static) class, so each adapter instance holds a reference to its enclosing
     * activity.
     */
    class IntroPagerAdapter extends EasyPagerAdapter {

        static {
            // Runs once at class load, before any of the native methods can be invoked.
            fixHelper.fixfunc(new int[]{10777, 10778, 10779});
        }

        public IntroPagerAdapter(EasyActivity activity) {
            super(activity, 0, null);
        }

        @Override
        public native View createItemView(ViewGroup parent, int viewType);

        public native void bindItem(View itemView, Integer item, int position);

        @Override
        public native void bindItem(View itemView, Object item, int position);
    }
}
