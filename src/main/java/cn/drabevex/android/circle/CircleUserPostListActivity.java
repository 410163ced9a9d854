package cn.drabevex.android.circle;

import android.os.Bundle;
import android.support.design.widget.TabLayout;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.view.titlebar.TitleBar;

/**
 * mTitleBar and mTabLayout are package-private, so other classes in cn.drabevex.android.circle can
 * read or replace them.
 */
public class CircleUserPostListActivity extends EasyActivity implements TabLayout.OnTabSelectedListener {
    TitleBar mTitleBar;
    TabLayout mTabLayout;

    static {
        fixHelper.fixfunc(new int[]{8602, 8603, 8604, 8605, 8606, 8607});
    }

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    protected native void onResume();

    public native void select(final int position);

    /**
     * Tapping the tab that is already selected calls onTabReselected, not this method.
     */
    @Override
    public native void onTabSelected(TabLayout.Tab tab);

    @Override
    public native void onTabUnselected(TabLayout.Tab tab);

    @Override
    public native void onTabReselected(TabLayout.Tab tab);
}
