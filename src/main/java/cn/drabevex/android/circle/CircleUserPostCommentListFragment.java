package cn.drabevex.android.circle;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.drabevex.android.R;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.EasyFragment;
import com.dalviria.easyandroid.eventbus.ui.ListResult;
import com.dalviria.easyandroid.view.loadinglayout.LoadingLayout;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.wrapper.CommonHeaderFooterAdapter;
import com.dalviria.easyandroid.view.swiperefreshlayout.RefreshLayout;
import com.dalviria.easyandroid.view.swipyrefreshlayout.OnLoadListener;

/**
 * Unlike CirclePostListFragment it takes no arguments, so newInstance never calls setArguments and
 * getArguments() returns null.
 */
public class CircleUserPostCommentListFragment extends EasyFragment implements SwipeRefreshLayout.OnRefreshListener, OnLoadListener {
    /* 控件 **/
    private LoadingLayout mLoadingLayout;
    private RecyclerView mRecyclerView;
    private RefreshLayout mRefreshLayout;
    private UserPostCommentAdapter mAdapter;

    static {
        fixHelper.fixfunc(new int[]{7364, 7365, 7366, 7367, 7368, 7369, 7370});
    }

    /**
     * Kept public and empty because Android re-instantiates fragments reflectively, for example
     * after process death.
     */
    public CircleUserPostCommentListFragment() {
    }

    public static CircleUserPostCommentListFragment newInstance() {
        CircleUserPostCommentListFragment fragment = new CircleUserPostCommentListFragment();
        return fragment;
    }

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
     * Same parameter type as the onResponse of CircleUserPostCommentListFragment$2 and $3.
     */
    public native void onEventMainThread(ListResult<CirclePostComment> event, int id);

    /**
     * A non-static inner class, so it holds its fragment; rows inflate
     * circle_user_post_comment_list_item. Like CommentAdapter it extends CommonHeaderFooterAdapter.
     */
    class UserPostCommentAdapter extends CommonHeaderFooterAdapter<CirclePostComment> {
        static {
            fixHelper.fixfunc(new int[]{8419, 8420});
        }

        public UserPostCommentAdapter(EasyActivity activity) {
            super(activity, R.layout.circle_user_post_comment_list_item);
        }

        /**
         * comment is declared final, which lets a listener created inside capture it.
         */
        public native void bindComment(com.dalviria.easyandroid.view.recyclerview.baseadapter.ViewHolder holder, final CirclePostComment comment, int position);

        @Override
        public void convert(com.dalviria.easyandroid.view.recyclerview.baseadapter.ViewHolder holder, CirclePostComment comment, int position) {
            bindComment(holder, comment, position);
        }
    }
}
