/*
 * Shows the circle tab: a title bar with a post action, a header holding a banner of specials and
 * a row of circles, and a post list with pull-to-refresh and load-more. onInitData shows the
 * loading layout and refreshes. onRefresh asks for page 1 and onLoad for the next page, and their
 * callbacks pass each IndexDetail to onEventMainThread tagged REQUEST_REFRESH or REQUEST_LOAD.
 * onViewCreated must have bound the views and built the adapter and header before any result
 * arrives, since onEventMainThread uses them all.
 */
package cn.drabevex.duobao360.ui.circle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.drabevex.android.circle.Circle;
import cn.drabevex.android.circle.PostListAdapter;
import cn.drabevex.dailycoupon.ui.special.SpecialBannerAdapter;
import cn.drabevex.duobao360.R;
import cn.drabevex.duobao360.api.DaogouApi;

import com.ali.fixHelper;
import com.bumptech.glide.Glide;
import com.dalviria.easyandroid.EasyFragment;
import com.dalviria.easyandroid.bind.BindUtils;
import com.dalviria.easyandroid.bind.ViewFinder;
import com.dalviria.easyandroid.bind.annotation.Bind;
import com.dalviria.easyandroid.http.HttpRequestHelper;
import com.dalviria.easyandroid.view.banner.EasyBannerIndicator;
import com.dalviria.easyandroid.view.loadinglayout.LoadingLayout;
import com.dalviria.easyandroid.view.swiperefreshlayout.RefreshLayout;
import com.dalviria.easyandroid.view.swipyrefreshlayout.OnLoadListener;
import com.dalviria.easyandroid.view.titlebar.TitleBar;
import com.dalviria.easyandroid.view.viewpager.EasyViewPager;

public class CircleFragment extends EasyFragment implements SwipeRefreshLayout.OnRefreshListener, OnLoadListener {

	/**
	 * Left package-visible so the retry listener class can show loading on it.
	 */
	@Bind(R.id.loading_layout)
	LoadingLayout mLoadingLayout;

	private PostListAdapter mAdapter;

	@Bind(R.id.titlebar)
	private TitleBar mTitleBar;

	@Bind(R.id.refresh_layout)
	private RefreshLayout mRefreshLayout;

	@Bind(R.id.swipe_target)
	private RecyclerView mRecyclerView;

	private EasyBannerIndicator mHeadBannerPagerIndicator;
	private EasyViewPager mHeadBannerViewPager;

	private SpecialBannerAdapter mHeadBannerAdapter;

	/**
	 * Built once in onViewCreated and kept as the adapter's header; each refresh rewrites its
	 * banner and circle row.
	 */
	private View headView;

	// onEventMainThread's id: which request the result answers
	static final int REQUEST_REFRESH = 1;
	static final int REQUEST_LOAD = 2;

	static {
		fixHelper.fixfunc(new int[]{326, 327, 328, 329, 330, 331, 332, 333, 334});
	}

	public static CircleFragment newInstance() {
		return new CircleFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.circle_fragment, container, false);
	}

	@Override
	@SuppressLint("InflateParams")
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		BindUtils.bind(this, view);

		mTitleBar.setTitle(R.string.tabs_circle_title);
		mTitleBar.addRightAction(new CircleFragment$1(this, getString(R.string.tabs_circle_post_add)));

		mLoadingLayout.setOnRetryListener(new CircleFragment$2(this));
		mRefreshLayout.setOnRefreshListener(this);
		mRefreshLayout.setupLoadMore(mRecyclerView, this);

		mAdapter = new PostListAdapter(activity);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
		mRecyclerView.setAdapter(mAdapter);

		// 头部：专题幻灯片和圈子
		headView = LayoutInflater.from(activity).inflate(R.layout.circle_head_layout, null);
		mHeadBannerViewPager = ViewFinder.findViewById(headView, R.id.circle_head_banner_viewpager);
		mHeadBannerPagerIndicator = ViewFinder.findViewById(headView, R.id.circle_head_banner_indicator);
		mHeadBannerAdapter = new SpecialBannerAdapter(activity);
		mHeadBannerViewPager.setEasyViewPagerAdapter(mHeadBannerAdapter);
		mHeadBannerPagerIndicator.setViewPager(mHeadBannerViewPager);
		// Adding the header here, once, lets it scroll with the posts; later refreshes change its
		// content and never add it again.
		mAdapter.addHeaderView(headView);
	}

	@Override
	public void onInitData() {
		super.onInitData();
		mLoadingLayout.showLoading();
		onRefresh();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Back from posting or from logging in: the list is fetched again.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The null check covers a result that arrives while the views are not bound; any result
		// other than OK leaves the list as it is.
		if (resultCode == Activity.RESULT_OK && mRefreshLayout != null) {
			mRefreshLayout.startRefresh();
		}
	}

	@Override
	public void onRefresh() {
		// Refresh always asks for page 1; its answer replaces the header and the list.
		DaogouApi.requestCircleIndexDetail(activity, 1).execute(new CircleFragment$3(this));
	}

	/**
	 * Asks for the page after the posts already shown.
	 */
	@Override
	public void onLoad() {
		// Integer division: with 25 posts and a page size of 10, 25 / 10 = 2, so page 3 is
		// requested.
		int page = mAdapter.getDataList().size() / HttpRequestHelper.getPageSize(activity) + 1;
		DaogouApi.requestCircleIndexDetail(activity, page).execute(new CircleFragment$4(this));
	}

	/**
	 * Receives a circle index result together with the id of the request that produced it:
	 * REQUEST_REFRESH replaces banner, circles and posts, REQUEST_LOAD appends its posts. Loading
	 * more stops at a short or empty page.
	 */
	public void onEventMainThread(DaogouApi.IndexDetail data, int id) {
		// Both indicators stop before the code check, so they end on failures too.
		mRefreshLayout.stopRefresh();
		mRefreshLayout.setLoadingMore(false);
		if (data.code != 0) {
			// Failures from onFailure carry an empty message, so they show the generic load-error
			// text.
			String message = TextUtils.isEmpty(data.message) ? getString(R.string.tabs_load_error) : data.message;
			// The full error screen replaces the list only when a refresh finds it empty; with
			// posts on screen, or on load-more, a toast keeps them visible.
			if (id == REQUEST_REFRESH && mAdapter.getDataList().isEmpty()) {
				mLoadingLayout.showError(message);
			} else {
				activity.showToast(message);
			}
			return;
		}
		mLoadingLayout.showContent();
		if (id == REQUEST_REFRESH) {
			mHeadBannerAdapter.setItems(data.specials);
			// The banner block is hidden when specials is null or empty.
			headView.findViewById(R.id.circle_head_banner_layout).setVisibility(data.specials == null || data.specials.isEmpty() ? View.GONE : View.VISIBLE);

			LinearLayout circleLayout = ViewFinder.findViewById(headView, R.id.circle_head_circle_layout);
			// Cleared first so repeated refreshes do not stack circles.
			circleLayout.removeAllViews();
			if (data.circles != null) {
				LayoutInflater inflater = LayoutInflater.from(activity);
				for (Circle circle : data.circles) {
					View circleView = inflater.inflate(R.layout.circle_head_circle_item, circleLayout, false);
					Glide.with(activity).load(circle.getCircleLogo()).placeholder(R.drawable.image_default)
							.into(ViewFinder.<ImageView>findViewById(circleView, R.id.circle_head_circle_logo));
					ViewFinder.<TextView>findViewById(circleView, R.id.circle_head_circle_name).setText("" + circle.getCircleName());
					// The tag carries the circle to CircleFragment$5, which opens its post list.
					circleView.setTag(circle);
					circleView.setOnClickListener(new CircleFragment$5(this));
					circleLayout.addView(circleView);
				}
			}
			// The circle strip is hidden when no circle view was added.
			headView.findViewById(R.id.circle_head_circle_scroll).setVisibility(circleLayout.getChildCount() == 0 ? View.GONE : View.VISIBLE);
			// Clearing only on refresh means page 1 replaces every loaded page, while a load
			// result is appended.
			mAdapter.getDataList().clear();
		}
		// A null circlePosts adds nothing; after a refresh, that leaves the list empty.
		if (data.circlePosts != null) {
			mAdapter.getDataList().addAll(data.circlePosts);
		}
		mAdapter.notifyDataSetChanged();
		mRefreshLayout.setListDirection(data.circlePosts);
	}
}
