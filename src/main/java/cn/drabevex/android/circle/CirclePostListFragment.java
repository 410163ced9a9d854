package cn.drabevex.android.circle;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyFragment;
import com.dalviria.easyandroid.eventbus.ui.ListResult;
import com.dalviria.easyandroid.view.loadinglayout.LoadingLayout;
import com.dalviria.easyandroid.view.swiperefreshlayout.RefreshLayout;
import com.dalviria.easyandroid.view.swipyrefreshlayout.OnLoadListener;
import com.dalviria.easyandroid.view.titlebar.TitleBar;

public class CirclePostListFragment extends EasyFragment implements SwipeRefreshLayout.OnRefreshListener, OnLoadListener {
    private String title;
    private String circleId;

    /* 控件 **/
    private TitleBar mTitleBar;
    private LoadingLayout mLoadingLayout;
    private RecyclerView mRecyclerView;
    private RefreshLayout mRefreshLayout;
    private PostListAdapter mAdapter;

    static {
        fixHelper.fixfunc(new int[]{5412, 5413, 5414, 5415, 5416, 5417, 5418, 5419});
    }

    /**
     * Android recreates fragments through this empty public constructor, so state must travel in
     * the arguments bundle, never in constructor parameters.
     */
    public CirclePostListFragment() {
    }

    public static CirclePostListFragment newInstance(String title, String circleId) {
        CirclePostListFragment fragment = new CirclePostListFragment();
        Bundle args = new Bundle();
        // Null and empty both become "", so neither key ever holds null; newInstance(null, "42")
        // stores title "" and circleId "42".
        args.putString("title", TextUtils.isEmpty(title) ? "" : title);
        args.putString("circleId", TextUtils.isEmpty(circleId) ? "" : circleId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public native void onCreate(Bundle savedInstanceState);

    @Override
    public native View onCreateView(LayoutInflater inflater, ViewGroup container,
                                    Bundle savedInstanceState);

    @Override
    @SuppressLint("InflateParams")
    public native void onViewCreated(View view, @Nullable Bundle savedInstanceState);

    @Override
    public native void onInitData();

    @Override
    public native void onPause();

    @Override
    public native void onRefresh();

    @Override
    public native void onLoad();

    /**
     * Its ListResult<CirclePost> parameter matches what CirclePostListFragment$2 and $3 receive in
     * onResponse.
     */
    public native void onEventMainThread(ListResult<CirclePost> event, int id);
}
