/*
 * Hosts the main screen: a pager of tab fragments kept in step with a radio group. A page change
 * checks the matching radio button, and a checked button moves the pager to its page without
 * animation. The check in setCurItem for the current item ends the echo between the two listeners.
 * The adapter creates each tab fragment on first request and keeps it. On every resume the
 * clipboard is checked for a share token.
 */
package cn.drabevex.duobao360.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.widget.RadioGroup;

import cn.drabevex.android.sharetoken.ShareTokenActions;
import cn.drabevex.duobao360.R;
import cn.drabevex.duobao360.ui.circle.CircleFragment;
import cn.drabevex.duobao360.ui.home.HomeFragment;
import cn.drabevex.duobao360.ui.user.UserMineFragment;

import com.ali.fixHelper;
import com.dalviria.easyandroid.bind.annotation.Bind;
import com.dalviria.easyandroid.ui.EasyMainActivity;
import com.dalviria.easyandroid.view.viewpager.EasyViewPager;

public class MainActivity extends EasyMainActivity implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {

	@Bind(R.id.main_radiogroup)
	private RadioGroup mRadioGroup;

	@Bind(R.id.main_viewpager)
	private EasyViewPager mViewPager;

	private MainPagerAdapter mPagerAdapter;

	static {
		fixHelper.fixfunc(new int[]{3750, 3751, 3752, 3753, 3754, 3755, 3756});
	}

	/**
	 * Three tabs, Home, Circle and Mine: the radio buttons (in this order in the radio group) and
	 * the pager pages.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);
		// The page count follows the number of radio group children, so pages and buttons share
		// indexes.
		mPagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), mRadioGroup.getChildCount());
		mViewPager.setAdapter(mPagerAdapter);
		mViewPager.addOnPageChangeListener(this);
		mRadioGroup.setOnCheckedChangeListener(this);
		// Checks the button for the starting page, since no page-change event fires for it.
		onPageSelected(mViewPager.getCurrentItem());
	}

	/**
	 * Coming back to the app: a share token on the clipboard shows what it points at.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		ShareTokenActions.fetchShareTokenFromClipboard(this);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		mRadioGroup.check(mRadioGroup.getChildAt(position).getId());
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Maps the checked id to its child index; an id not among the children gives -1, which
		// setCurItem ignores.
		setCurItem(group.indexOfChild(group.findViewById(checkedId)));
	}

	public void setCurItem(int position) {
		// Skipping the current item stops a check triggered by onPageSelected from setting the
		// same page again.
		if (position >= 0 && mViewPager.getCurrentItem() != position) {
			mViewPager.setCurrentItem(position, false);
		}
	}

	public class MainPagerAdapter extends FragmentPagerAdapter {
		/**
		 * Fragments by position, filled lazily by getItem so a position always gets the same
		 * instance.
		 */
		private SparseArray<Fragment> fragments;
		private int tabCount;

		static {
			fixHelper.fixfunc(new int[]{2775, 2776, 2777, 2778});
		}

		public MainPagerAdapter(FragmentManager fm, int tabCount) {
			super(fm);
			this.tabCount = tabCount;
			fragments = new SparseArray<>();
		}

		@Override
		public Fragment getItem(int position) {
			Fragment fragment = fragments.get(position);
			if (fragment == null) {
				fragment = createFragment(position);
				fragments.put(position, fragment);
			}
			return fragment;
		}

		@Override
		public int getCount() {
			return tabCount;
		}

		/**
		 * Any position past 1 is titled as the Mine tab, matching createFragment.
		 */
		@Override
		public CharSequence getPageTitle(int position) {
			switch (position) {
				case 0:
					return getString(R.string.base_main_tab_home);
				case 1:
					return getString(R.string.base_main_tab_circle);
				default:
					return getString(R.string.base_main_tab_mine);
			}
		}

		public Fragment createFragment(int position) {
			switch (position) {
				case 0:
					return HomeFragment.newInstance();
				case 1:
					return CircleFragment.newInstance();
				default:
					return UserMineFragment.newInstance();
			}
		}
	}
}
