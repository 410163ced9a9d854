/*
 * Pages through the current user's comments in a refreshable list. onViewCreated wires the loading
 * layout, the refresh layout and UserPostCommentAdapter. onInitData shows loading and calls
 * onRefresh for page 1, onLoad asks for the next page, and both replies reach onEventMainThread,
 * which lets CircleListFragment.showPage render them. When showPage returns false and nobody is
 * logged in, the error state becomes a log-in prompt by swapping the retry listener. That prompt's
 * listener falls back to the plain retry once a user exists. Each row opens the commented post in
 * CirclePostDetailActivity.
 */
package cn.drabevex.android.circle;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.drabevex.android.R;
import cn.drabevex.android.circle.content.ContentListRenderer;
import cn.drabevex.android.user.UserBaseUtils;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.EasyFragment;
import com.dalviria.easyandroid.bind.ViewFinder;
import com.dalviria.easyandroid.eventbus.ui.ListResult;
import com.dalviria.easyandroid.view.loadinglayout.LoadingLayout;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.wrapper.CommonHeaderFooterAdapter;
import com.dalviria.easyandroid.view.swiperefreshlayout.RefreshLayout;
import com.dalviria.easyandroid.view.swipyrefreshlayout.OnLoadListener;

/**
 * The logged-in user's comments, page by page; a row opens the commented post. Unlike
 * CirclePostListFragment it takes no arguments, so newInstance never calls setArguments and
 * getArguments() returns null.
 */
public class CircleUserPostCommentListFragment extends EasyFragment implements SwipeRefreshLayout.OnRefreshListener, OnLoadListener {
    /* 控件 **/
    LoadingLayout mLoadingLayout;
    private RecyclerView mRecyclerView;
    private RefreshLayout mRefreshLayout;
    private UserPostCommentAdapter mAdapter;

    static {
        fixHelper.fixfunc(new int[]{7364, 7365, 7366, 7367, 7368, 7369, 7370});
    }

    public CircleUserPostCommentListFragment() {
    }

    public static CircleUserPostCommentListFragment newInstance() {
        return new CircleUserPostCommentListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching. Unlike CirclePostListFragment, no title bar is looked up
        // here.
        return inflater.inflate(R.layout.circle_user_list_fragment, container, false);
    }

    @Override
    @SuppressLint("InflateParams")
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mLoadingLayout = ViewFinder.findViewById(view, R.id.loading_layout);
        mRefreshLayout = ViewFinder.findViewById(view, R.id.refresh_layout);
        mRecyclerView = ViewFinder.findViewById(view, R.id.swipe_target);
        // The plain retry listener. onEventMainThread may replace it with
        // CircleUserPostCommentListFragment$4, which is not swapped back later, but that listener
        // retries the same way once a user is present.
        mLoadingLayout.setOnRetryListener(new CircleUserPostCommentListFragment$1(this));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setupLoadMore(mRecyclerView, this);

        mAdapter = new UserPostCommentAdapter(activity);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onInitData() {
        super.onInitData();
        mLoadingLayout.showLoading();
        onRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRefresh() {
        // Always page 1. The request takes only the activity and the page, with no user id.
        CircleApi.getUserCommentList(activity, 1).execute(new CircleUserPostCommentListFragment$2(this, CirclePostComment.class));
    }

    /**
     * Asks for the page after the comments already shown.
     */
    @Override
    public void onLoad() {
        // The page number comes from CircleListFragment.nextPage given the adapter.
        // CircleUserPostCommentListFragment$3 tags the reply REQUEST_LOAD.
        CircleApi.getUserCommentList(activity, CircleListFragment.nextPage(activity, mAdapter))
                .execute(new CircleUserPostCommentListFragment$3(this, CirclePostComment.class));
    }

    /**
     * A page of the user's comments: CircleListFragment.REQUEST_REFRESH or REQUEST_LOAD. With
     * nobody logged in, the error state asks to log in and its tap opens the login screen.
     */
    public void onEventMainThread(ListResult<CirclePostComment> event, int id) {
        // A false from showPage counts as a failed page. The log-in check runs only after a false,
        // so a failure while logged in keeps showPage's own handling.
        if (!CircleListFragment.showPage(activity, mLoadingLayout, mRefreshLayout, mAdapter, event, id)
                && UserBaseUtils.getCurUser(activity, false) == null) {
            // Replaces the error text with the log-in prompt.
            mLoadingLayout.showError(getString(R.string.tips_login_first));
            // Example: nobody is logged in and the reply fails, so the prompt shows. A tap made
            // after logging in finds a user, and $4 reloads through a new
            // CircleUserPostCommentListFragment$1.
            mLoadingLayout.setOnRetryListener(new CircleUserPostCommentListFragment$4(this));
        }
    }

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

        public void bindComment(com.dalviria.easyandroid.view.recyclerview.baseadapter.ViewHolder holder, final CirclePostComment comment, int position) {
            // Emptied first because a recycled row still holds the previous comment's content
            // views.
            LinearLayout contentLayout = holder.getView(R.id.circle_user_post_comment_content);
            contentLayout.removeAllViews();
            ContentListRenderer.renderContentItems(contentLayout, comment.getCommentContent());
            holder.<TextView>getView(R.id.circle_user_post_comment_create_at).setText(comment.getCreateAt());
            // A new listener on each bind captures this comment, so a tap opens the post of the
            // comment the row last showed.
            holder.getConvertView().setOnClickListener(new CircleUserPostCommentListFragment$UserPostCommentAdapter$1(this, comment));
        }

        /**
         * The screen of the list, for the row's listener.
         */
        EasyActivity getListActivity() {
            return activity;
        }

        @Override
        public void convert(com.dalviria.easyandroid.view.recyclerview.baseadapter.ViewHolder holder, CirclePostComment comment, int position) {
            bindComment(holder, comment, position);
        }
    }
}
