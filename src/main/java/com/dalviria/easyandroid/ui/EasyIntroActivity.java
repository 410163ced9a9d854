package com.dalviria.easyandroid.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.R;
import com.dalviria.easyandroid.view.banner.EasyBannerIndicator;
import com.dalviria.easyandroid.view.viewpager.EasyPagerAdapter;
import com.dalviria.easyandroid.view.viewpager.EasyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Intro pages, then the next screen. The starting intent holds the pages' layouts (int[] extra
 * "layoutIds") and the next screen's intent (extra "intent"); next walks the pages, skip leaves at
 * once, back goes to the page before.
 */
public class EasyIntroActivity extends EasyActivity implements ViewPager.OnPageChangeListener {

    private EasyViewPager mViewPager;
    private EasyBannerIndicator mIndicator;
    private IntroPagerAdapter mPagerAdapter;
    private int[] mLayoutIds;
    private Intent mIntent;

    static {
        fixHelper.fixfunc(new int[]{7970, 7971, 7972, 7973, 7974, 7975, 7976, 7977, 7978});
    }

    @Override
    public int getStatusBarColor() {
        return ContextCompat.getColor(this, R.color.base_splash_background);
    }

    public void startMainActivity() {
        if (mIntent != null) {
            startActivity(mIntent);
        }
        finish();
    }

    public void onJumpClick(View view) {
        startMainActivity();
    }

    public void onNextClick(View view) {
        int next = mViewPager.getCurrentItem() + 1;
        if (next < mPagerAdapter.getCount()) {
            mViewPager.setCurrentItem(next);
        } else {
            startMainActivity();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.easy_intro_activity);
        mLayoutIds = getIntent().getIntArrayExtra("layoutIds");
        mIntent = getIntent().getParcelableExtra("intent");
        List<Integer> pages = new ArrayList<>();
        for (int layoutId : mLayoutIds != null ? mLayoutIds : new int[0]) {
            pages.add(layoutId);
        }
        mPagerAdapter = new IntroPagerAdapter(this);
        mPagerAdapter.setItems(pages);
        mViewPager = (EasyViewPager) findViewById(R.id.easy_intro_pager);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.addOnPageChangeListener(this);
        mIndicator = (EasyBannerIndicator) findViewById(R.id.easy_intro_indicator);
        mIndicator.setViewPager(mViewPager);
        onPageSelected(0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mViewPager.getCurrentItem() > 0) {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * On the last page next starts the app.
     */
    @Override
    public void onPageSelected(int position) {
        ((Button) findViewById(R.id.easy_intro_next))
                .setText(position + 1 < mPagerAdapter.getCount() ? R.string.intro_next : R.string.intro_start);
    }

    /**
     * Inner (non-static) class, so each adapter instance holds a reference to its enclosing
     * activity. Its items are the pages' layout ids; each page is its own view type.
     */
    class IntroPagerAdapter extends EasyPagerAdapter {

        static {
            fixHelper.fixfunc(new int[]{10777, 10778, 10779});
        }

        public IntroPagerAdapter(EasyActivity activity) {
            super(activity, 0, null);
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            return LayoutInflater.from(activity).inflate(mLayoutIds[viewType], parent, false);
        }

        /**
         * A page is the caller's layout as it stands: nothing to fill.
         */
        public void bindItem(View itemView, Integer item, int position) {
        }

        @Override
        public void bindItem(View itemView, Object item, int position) {
            bindItem(itemView, (Integer) item, position);
        }
    }
}
