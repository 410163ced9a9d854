package cn.drabevex.duobao360.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.widget.RadioGroup;

import cn.drabevex.duobao360.R;

import com.ali.fixHelper;
import com.dalviria.easyandroid.bind.annotation.Bind;
import com.dalviria.easyandroid.ui.EasyMainActivity;
import com.dalviria.easyandroid.view.viewpager.EasyViewPager;

/**
 * Main screen with two tab controls, a radio group and a view pager. It listens to both.
 */
public class MainActivity extends EasyMainActivity implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {

	public static final String PKG = "";

	@Bind(R.id.main_radiogroup)
	private RadioGroup mRadioGroup;

	@Bind(R.id.main_viewpager)
	private EasyViewPager mViewPager;

	private MainPagerAdapter mPagerAdapter;

	// Native method bodies are bound at runtime by fixHelper.
	static {
		fixHelper.fixfunc(new int[]{3750, 3751, 3752, 3753, 3754, 3755, 3756});
	}

	@Override
	protected native void onCreate(Bundle savedInstanceState);

	@Override
	protected native void onResume();

	@Override
	public native void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

	@Override
	public native void onPageSelected(int position);

	@Override
	public native void onPageScrollStateChanged(int state);

	@Override
	public native void onCheckedChanged(RadioGroup group, int checkedId);

	public native void setCurItem(int position);

	/**
	 * Pager adapter for the main tabs; the page count is fixed by the constructor argument.
	 */
	public class MainPagerAdapter extends FragmentPagerAdapter {
		/**
		 * Fragments that have been created, keyed by pager position.
		 */
		private SparseArray<Fragment> fragments;
		private int tabCount;

		static {
			fixHelper.fixfunc(new int[]{2775, 2776, 2777, 2778});
		}

		/**
		 * As a non-static inner class, every adapter keeps a reference to its enclosing
		 * MainActivity. tabCount is stored as passed in.
		 */
		public MainPagerAdapter(FragmentManager fm, int tabCount) {
			super(fm);
			this.tabCount = tabCount;
			fragments = new SparseArray<>();
		}

		@Override
		public native Fragment getItem(int position);

		@Override
		public native int getCount();

		@Override
		public native CharSequence getPageTitle(int position);

		public native Fragment createFragment(int position);
	}
}
