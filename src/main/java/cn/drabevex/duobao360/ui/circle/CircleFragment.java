package cn.drabevex.duobao360.ui.circle;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.drabevex.android.circle.PostListAdapter;
import cn.drabevex.dailycoupon.ui.special.SpecialBannerAdapter;
import cn.drabevex.duobao360.R;
import cn.drabevex.duobao360.api.DaogouApi;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyFragment;
import com.dalviria.easyandroid.bind.annotation.Bind;
import com.dalviria.easyandroid.view.banner.EasyBannerIndicator;
import com.dalviria.easyandroid.view.loadinglayout.LoadingLayout;
import com.dalviria.easyandroid.view.swiperefreshlayout.RefreshLayout;
import com.dalviria.easyandroid.view.swipyrefreshlayout.OnLoadListener;
import com.dalviria.easyandroid.view.titlebar.TitleBar;
import com.dalviria.easyandroid.view.viewpager.EasyViewPager;

/**
 * Circle tab: a post list under a titlebar, with a banner header. onRefresh handles
 * pull-to-refresh and onLoad handles loading further pages.
 */
public class CircleFragment extends EasyFragment implements SwipeRefreshLayout.OnRefreshListener, OnLoadListener {

	@Bind(R.id.loading_layout)
	private LoadingLayout mLoadingLayout;

	private PostListAdapter mAdapter;

	@Bind(R.id.titlebar)
	private TitleBar mTitleBar;

	@Bind(R.id.refresh_layout)
	private RefreshLayout mRefreshLayout;

	@Bind(R.id.swipe_target)
	private RecyclerView mRecyclerView;

	/**
	 * These header views have no Bind annotation, so they are assigned in code rather than through
	 * view binding.
	 */
	private EasyBannerIndicator mHeadBannerPagerIndicator;
	private EasyViewPager mHeadBannerViewPager;

	private SpecialBannerAdapter mHeadBannerAdapter;

	private View headView;

	// Native method bodies are bound at runtime by fixHelper.
	static {
		fixHelper.fixfunc(new int[]{326, 327, 328, 329, 330, 331, 332, 333, 334});
	}

	/**
	 * Takes no arguments and returns a new fragment on every call, with no shared instance.
	 */
	public static CircleFragment newInstance() {
		return new CircleFragment();
	}

	@Override
	public native View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

	@Override
	@SuppressLint("InflateParams")
	public native void onViewCreated(View view, @Nullable Bundle savedInstanceState);

	@Override
	public native void onInitData();

	@Override
	public native void onResume();

	@Override
	public native void onPause();

	@Override
	public native void onActivityResult(int requestCode, int resultCode, Intent data);

	@Override
	public native void onRefresh();

	@Override
	public native void onLoad();

	/**
	 * Receives a circle index result together with the id of the request that produced it.
	 */
	public native void onEventMainThread(DaogouApi.IndexDetail data, int id);
}
