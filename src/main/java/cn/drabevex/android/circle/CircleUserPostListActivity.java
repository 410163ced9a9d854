/*
 * Shows the current user's posts and comments under two tabs, with one list fragment in
 * circle_container that is swapped on each tab change. onCreate sets the title and back action,
 * adds the two tabs and registers the activity as the tab listener. From then on, select replaces
 * the shown fragment whenever a tab is selected.
 */
package cn.drabevex.android.circle;

import android.os.Bundle;
import android.support.design.widget.TabLayout;

import cn.drabevex.android.R;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.view.titlebar.TitleBar;

/**
 * "My posts": the logged-in user's posts and comments, one tab each. mTitleBar and mTabLayout are
 * package-private, so other classes in cn.drabevex.android.circle can read or replace them.
 */
public class CircleUserPostListActivity extends EasyActivity implements TabLayout.OnTabSelectedListener {
    TitleBar mTitleBar;
    TabLayout mTabLayout;

    static {
        fixHelper.fixfunc(new int[]{8602, 8603, 8604, 8605, 8606, 8607});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.circle_user_post_list_activity);
        mTitleBar = findViewById(R.id.titlebar);
        mTabLayout = findViewById(R.id.circle_user_post_tabs);
        mTitleBar.setTitle(R.string.tabs_mine_post);
        mTitleBar.addLeftAction(new TitleBar.BackAction(this));
        mTabLayout.addTab(mTabLayout.newTab().setText(R.string.circle_user_post_tab_posts));
        mTabLayout.addTab(mTabLayout.newTab().setText(R.string.circle_user_post_tab_comments));
        // The listener is added after the tabs, so the first tab's automatic selection in addTab
        // fires no callback.
        mTabLayout.addOnTabSelectedListener(this);
        if (savedInstanceState == null) {
            // Because of that, the first list is shown by hand. This runs only on a first start,
            // since after recreation the fragment manager restores the shown fragment.
            select(0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Shows the list of the tab at position: 0 the posts, 1 the comments.
     */
    public void select(final int position) {
        // replace drops the other tab's fragment, so each switch builds a new list that loads page
        // 1 again. Any position other than 0 shows the comments.
        getSupportFragmentManager().beginTransaction().replace(R.id.circle_container, position == 0
                ? CircleUserPostListFragment.newInstance() : CircleUserPostCommentListFragment.newInstance()).commit();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        select(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Selecting the shown tab again does nothing, so its list keeps its rows and scroll position.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
