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

/**
 * The fragment is its own refresh and load-more listener, so both callbacks arrive on this
 * instance.
 */
public class CircleListFragment extends EasyFragment implements SwipeRefreshLayout.OnRefreshListener, OnLoadListener {

    private TitleBar mTitleBar;
    private String title;

    private RefreshLayout mRefreshLayout;
    private LoadingLayout mLoadingLayout;
    private RecyclerView mRecyclerView;

    private CircleListAdapter mAdapter;

    static {
        // registers this class's native methods
        fixHelper.fixfunc(new int[]{12119, 12120, 12121, 12122, 12123, 12124, 12125, 12126});
    }

    /**
     * Same as newInstance(""); the title argument ends up as an empty string.
     */
    public static CircleListFragment newInstance() {
        return newInstance("");
    }

    /**
     * A null or empty title is stored as "", so the "title" argument is never null. For example,
     * newInstance(null) stores "".
     */
    public static CircleListFragment newInstance(String title) {
        CircleListFragment fragment = new CircleListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", TextUtils.isEmpty(title) ? "" : title);
        // The title goes through setArguments, so it survives the framework recreating the
        // fragment.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public native void onCreate(Bundle savedInstanceState);

    @Override
    public native View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @SuppressLint("InflateParams")
    @Override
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
     * Not an override, so the compiler won't flag a rename, and the native body only binds under
     * this exact name and signature.
     */
    public native  void onEventMainThread(final ListResult<Circle> result, final int requestCode);
}
