/*
 * Shows one circle post and its comments in a single list: the post is a header view above the
 * comment rows of CommentAdapter. onCreate wires the views and calls onRefresh. onRefresh and
 * onLoad request page 1 or the next page of the post detail, and their callbacks pass both replies
 * to onEventMainThread, which redraws the header and merges in the comments. Upvote and report
 * taps on the header, the comment box and the comment rows send CircleApi requests. Their
 * callbacks report through showResult and, on success, refresh the list. mPost stays null until
 * the first good reply, and while it is null every header action is ignored.
 */
package cn.drabevex.android.circle;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.drabevex.android.R;
import cn.drabevex.android.circle.CircleApi.CircleResult;
import cn.drabevex.android.circle.biz.BizCardListRenderer;
import cn.drabevex.android.circle.content.ContentInfo;
import cn.drabevex.android.circle.content.ContentListRenderer;
import cn.drabevex.android.user.UserBaseUtils;

import com.ali.fixHelper;
import com.bumptech.glide.Glide;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.bind.ViewFinder;
import com.dalviria.easyandroid.eventbus.ui.SimpleResult;
import com.dalviria.easyandroid.util.UrlParamUtils;
import com.dalviria.easyandroid.view.loadinglayout.LoadingLayout;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.wrapper.CommonHeaderFooterAdapter;
import com.dalviria.easyandroid.view.swiperefreshlayout.RefreshLayout;
import com.dalviria.easyandroid.view.swipyrefreshlayout.OnLoadListener;
import com.dalviria.easyandroid.view.titlebar.TitleBar;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class CirclePostDetailActivity extends EasyActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, OnLoadListener {
    /**
     * Read once in onCreate and passed unchanged to the post detail, upvote, report and comment
     * requests. A missing extra leaves it null.
     */
    String postId;

    /* 控件 **/
    private TitleBar mTitleBar;
    /**
     * Package-private so that the retry listener CirclePostDetailActivity$4 can switch it back to
     * loading.
     */
    LoadingLayout mLoadingLayout;
    private RecyclerView mRecyclerView;
    /**
     * Package-private because the comment and comment-upvote callbacks call startRefresh on it to
     * fetch the post again.
     */
    RefreshLayout mRefreshLayout;

    private LinearLayout bizLayout;
    private CommentAdapter mAdapter;
    private ImageView userAvatarView;
    private TextView userNickNameView;

    private TextView postCreateAtView;
    private TextView postUpVoteQtyTextView;

    private LinearLayout postContentLayout;
    private TextView postTitleTextView;

    private RelativeLayout commentLayout;
    private TextView commentQtyText;
    private TextView commentEmptyView;
    /**
     * Package-private because the send callback empties it once a comment is accepted.
     */
    EditText commentInput;

    /**
     * Null until onEventMainThread accepts a reply. onClick ignores taps while it is null, and the
     * failure path uses it to choose between the error state and a toast.
     */
    CirclePost mPost;
    // True from an upvote tap until its reply arrives: taps meanwhile send nothing.
    boolean upvoting;

    // Runs once when the class loads
    static {
        fixHelper.fixfunc(new int[]{8582, 8583, 8584, 8585, 8586, 8587, 8588, 8589, 8590});
    }

    /**
     * Shows the post of the "postId" extra (plain or inside "args"), its circle and its comments.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.circle_post_detail_activity);
        Intent intent = UrlParamUtils.extractArgsToIntent(getIntent());
        // Taken from the intent that extractArgsToIntent returns, not from getIntent(), so the
        // same key works whether postId arrived plainly or inside args.
        postId = intent.getStringExtra("postId");

        mTitleBar = findViewById(R.id.titlebar);
        mLoadingLayout = findViewById(R.id.loading_layout);
        mRefreshLayout = findViewById(R.id.refresh_layout);
        mRecyclerView = findViewById(R.id.swipe_target);
        commentLayout = findViewById(R.id.circle_post_detail_comment_layout);
        commentInput = findViewById(R.id.circle_post_detail_comment_input);

        // This title stays only until a reply names the circle, which then replaces it.
        mTitleBar.setTitle(intent.getStringExtra("title"));
        mTitleBar.addLeftAction(new TitleBar.BackAction(this));
        mLoadingLayout.setOnRetryListener(new CirclePostDetailActivity$4(this));
        mRefreshLayout.setOnRefreshListener(this);
        // This activity is both the pull-to-refresh listener and the load-more listener, so the
        // two gestures end in onRefresh and onLoad.
        mRefreshLayout.setupLoadMore(mRecyclerView, this);
        commentInput.setOnEditorActionListener(new CirclePostDetailActivity$1(this));

        // 头部：帖子
        View headView = LayoutInflater.from(this).inflate(R.layout.circle_post_detail_head, null);
        userAvatarView = ViewFinder.findViewById(headView, R.id.circle_post_detail_avatar);
        userNickNameView = ViewFinder.findViewById(headView, R.id.circle_post_detail_nickname);
        postCreateAtView = ViewFinder.findViewById(headView, R.id.circle_post_detail_create_at);
        postTitleTextView = ViewFinder.findViewById(headView, R.id.circle_post_detail_title);
        postContentLayout = ViewFinder.findViewById(headView, R.id.circle_post_detail_content);
        bizLayout = ViewFinder.findViewById(headView, R.id.circle_post_detail_biz);
        postUpVoteQtyTextView = ViewFinder.findViewById(headView, R.id.circle_post_detail_upvote);
        commentQtyText = ViewFinder.findViewById(headView, R.id.circle_post_detail_comment_count);
        commentEmptyView = ViewFinder.findViewById(headView, R.id.circle_post_detail_comment_none);
        // The upvote count and the report button share onClick, which tells them apart by
        // comparing the view with postUpVoteQtyTextView.
        postUpVoteQtyTextView.setOnClickListener(this);
        headView.findViewById(R.id.circle_post_detail_report).setOnClickListener(this);

        mAdapter = new CommentAdapter(this);
        mAdapter.addHeaderView(headView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        // Loading stays until the first reply, after which onEventMainThread shows either the
        // content or the error state.
        mLoadingLayout.showLoading();
        onRefresh();
    }

    /**
     * Back from the login screen with a user: the post is fetched again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result with a user now present refreshes the list. requestCode is not checked.
        if (resultCode == RESULT_OK && UserBaseUtils.getCurUser(this, false) != null) {
            mRefreshLayout.startRefresh();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRefresh() {
        // Always page 1. The reply goes through CirclePostDetailActivity$2 as a refresh.
        CircleApi.getPostDetail(this, postId, 1).execute(new CirclePostDetailActivity$2(this));
    }

    /**
     * Asks for the comments after those shown.
     */
    @Override
    public void onLoad() {
        // The page number comes from CircleListFragment.nextPage given the adapter. The reply goes
        // through CirclePostDetailActivity$3 as a load.
        CircleApi.getPostDetail(this, postId, CircleListFragment.nextPage(this, mAdapter)).execute(new CirclePostDetailActivity$3(this));
    }

    /**
     * The post's upvote (once a device, as PostReadStore keeps it, and none while one is on its
     * way) and its report (after a confirmation), both for a logged-in user.
     */
    @Override
    public void onClick(View v) {
        // With no post shown yet or no user, both the upvote tap and the report tap do nothing.
        if (mPost == null || UserBaseUtils.getCurUser(this, true) == null) {
            return;
        }
        if (v == postUpVoteQtyTextView) {
            // While upvoting is true a second tap sends nothing, and CirclePostDetailActivity$5
            // clears it in onResponse. A post stored as upvoted on this device is never sent
            // again.
            if (!upvoting && !PostReadStore.isPostRead(this, mPost)) {
                upvoting = true;
                CircleApi.upvotePost(this, postId).execute(new CirclePostDetailActivity$5(this));
            }
        } else {
            // The only other view registered here is the report button. OK sends the report
            // through CirclePostDetailActivity$6, and cancel only closes the dialog.
            new AlertDialog.Builder(this).setMessage(R.string.circle_post_report_confirm)
                    .setPositiveButton(android.R.string.ok, new CirclePostDetailActivity$6(this))
                    .setNegativeButton(android.R.string.cancel, null).show();
        }
    }

    /**
     * Sends the comment box's text as a text comment. An empty text is refused with a message; a
     * logged-out user is sent to the login screen.
     */
    public void onCirclePostCommentSubmitClick(View v) {
        // Trimmed, so a box holding only "   " becomes "" and counts as empty.
        String text = commentInput.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            showToast(getString(R.string.circle_comment_empty));
            return;
        }
        // Checked after the empty text, so an empty box shows its message even when nobody is
        // logged in.
        if (UserBaseUtils.getCurUser(this, true) == null) {
            return;
        }
        // The comment goes out as a content list with one "text" item.
        ContentInfo content = new ContentInfo("text", text);
        List<ContentInfo> contents = new ArrayList<>();
        contents.add(content);
        CircleApi.addComment(this, postId, contents).execute(new CirclePostDetailActivity$7(this));
    }

    /**
     * A post detail reply: CircleListFragment.REQUEST_REFRESH shows the post, its circle (as title)
     * and its comments; REQUEST_LOAD adds the comments after those shown. A failure shows the error
     * state while no post is shown, else a toast.
     */
    public void onEventMainThread(CircleResult event, int id) {
        // Both indicators stop first, so a failed reply also ends the pull or load spinner.
        mRefreshLayout.stopRefresh();
        mRefreshLayout.setLoadingMore(false);
        // A nonzero status or a missing post counts as failure. The server message is used when it
        // is not empty, otherwise tabs_load_error.
        if (event.status != 0 || event.post == null) {
            String message = TextUtils.isEmpty(event.message) ? getString(R.string.tabs_load_error) : event.message;
            // Before any post is shown, the whole screen turns to the retry state. Afterwards the
            // shown post stays and only a toast appears.
            if (mPost == null) {
                mLoadingLayout.showError(message);
            } else {
                showToast(message);
            }
            return;
        }
        mLoadingLayout.showContent();
        mPost = event.post;
        if (event.circle != null) {
            // A reply without a circle leaves the title bar text as it was.
            mTitleBar.setTitle(event.circle.getCircleName());
        }
        if (mPost.getUserInfo() != null) {
            // The default user icon shows until the avatar image arrives.
            Glide.with(this).load(mPost.getUserInfo().getUserImageUrl()).placeholder(R.mipmap.icon_user_photo_default).into(userAvatarView);
            userNickNameView.setText(mPost.getUserInfo().getUserNickname());
        }
        postCreateAtView.setText(mPost.getCreateAt());
        postTitleTextView.setText(mPost.getPostTitle());
        // Emptied before rendering because every refresh or load renders the post again, and the
        // items would otherwise pile up.
        postContentLayout.removeAllViews();
        ContentListRenderer.renderContentItems(postContentLayout, mPost.getPostContent());
        // The biz cards are cleared and rendered again in the same way.
        bizLayout.removeAllViews();
        BizCardListRenderer.renderBizCards(bizLayout, mPost.getBizData());
        showUpvote();

        // A null comment list counts as empty, which shows the no-comments text and a count of 0.
        List<CirclePostComment> comments = event.comments == null ? new ArrayList<CirclePostComment>() : event.comments;
        if (id == CircleListFragment.REQUEST_REFRESH) {
            // Clearing on refresh makes the subList below start at 0, so the whole reply replaces
            // the rows.
            mAdapter.getDataList().clear();
        }
        // The reply holds the post's comments from the first; those not shown yet are added.
        List<CirclePostComment> newComments = comments.subList(Math.min(mAdapter.getDataList().size(), comments.size()), comments.size());
        mAdapter.getDataList().addAll(newComments);
        mAdapter.notifyDataSetChanged();
        // setListDirection receives only the newly added comments, not the whole reply.
        mRefreshLayout.setListDirection(newComments);
        // The count and the empty text follow the whole reply, not only the added part.
        commentQtyText.setText(getString(R.string.circle_comment_count, comments.size()));
        commentEmptyView.setVisibility(comments.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * The post's upvote count, selected once this device upvoted it.
     */
    void showUpvote() {
        // Reads mPost, so the callers run it only after a post is set.
        postUpVoteQtyTextView.setText(getString(R.string.widgets_post_upvote_count, mPost.getPostUpvote()));
        postUpVoteQtyTextView.setSelected(PostReadStore.isPostRead(this, mPost));
    }

    /**
     * The reply's message, else done (on success) or a general failure.
     */
    void showResult(SimpleResult result, int done) {
        // The reply's desc takes precedence. Otherwise done is shown on success and
        // circle_action_failed on failure. The post-upvote callback passes done as 0 only in its
        // failure branch, so that 0 is never looked up.
        showToast(!TextUtils.isEmpty(result.getDesc()) ? result.getDesc() : getString(result.isSuccess() ? done : R.string.circle_action_failed));
    }

    /**
     * A non-static inner class, so that getDetailActivity can return the enclosing screen to the
     * row listeners. Its rows inflate circle_post_detail_comment_list_item below the header view.
     */
    public class CommentAdapter extends CommonHeaderFooterAdapter<CirclePostComment> {
        static {
            fixHelper.fixfunc(new int[]{10397, 10398});
        }

        public CommentAdapter(EasyActivity activity) {
            super(activity, R.layout.circle_post_detail_comment_list_item);
        }

        /**
         * Shows the comment's author, content, time and upvote count (selected once this device
         * upvoted it); a tap on the row offers to upvote or report it.
         */
        public void bindComment(com.dalviria.easyandroid.view.recyclerview.baseadapter.ViewHolder holder, CirclePostComment comment, int position) {
            // A comment without user info leaves the avatar and nickname views untouched.
            if (comment.getUserInfo() != null) {
                Glide.with(activity).load(comment.getUserInfo().getUserImageUrl()).placeholder(R.mipmap.icon_user_photo_default)
                        .into(holder.<ImageView>getView(R.id.circle_post_detail_comment_avatar));
                holder.<TextView>getView(R.id.circle_post_detail_comment_nickname).setText(comment.getUserInfo().getUserNickname());
            }
            LinearLayout contentLayout = holder.getView(R.id.circle_post_detail_comment_content);
            // Emptied first because a recycled row still holds the previous comment's content
            // views.
            contentLayout.removeAllViews();
            ContentListRenderer.renderContentItems(contentLayout, comment.getCommentContent());
            holder.<TextView>getView(R.id.circle_post_detail_comment_create_at).setText(comment.getCreateAt());
            TextView upvoteView = holder.getView(R.id.circle_post_detail_comment_upvote);
            upvoteView.setText(activity.getString(R.string.circle_comment_upvote_count, comment.getCommentUpvote()));
            // Selected when this device has stored the comment as upvoted, the same check the
            // action dialog makes before sending.
            upvoteView.setSelected(PostReadStore.isCommentRead(activity, comment));
            holder.getConvertView().setOnClickListener(new CirclePostDetailActivity$CommentAdapter$1(this, holder, comment));
        }

        @Override
        public void convert(com.dalviria.easyandroid.view.recyclerview.baseadapter.ViewHolder holder, CirclePostComment comment, int position) {
            bindComment(holder, comment, position);
        }

        /**
         * The screen of the list, for the row's listeners.
         */
        CirclePostDetailActivity getDetailActivity() {
            return CirclePostDetailActivity.this;
        }
    }
}
