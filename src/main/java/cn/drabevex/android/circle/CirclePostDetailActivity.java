package cn.drabevex.android.circle;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.drabevex.android.R;
import cn.drabevex.android.circle.CircleApi.CircleResult;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.view.loadinglayout.LoadingLayout;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.wrapper.CommonHeaderFooterAdapter;
import com.dalviria.easyandroid.view.swiperefreshlayout.RefreshLayout;
import com.dalviria.easyandroid.view.swipyrefreshlayout.OnLoadListener;
import com.dalviria.easyandroid.view.titlebar.TitleBar;

/**
 * Lint's InflateParams check is silenced for the whole class, so inflating a layout with a null
 * parent anywhere in it raises no warning.
 */
@SuppressLint("InflateParams")
public class CirclePostDetailActivity extends EasyActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, OnLoadListener {
    private String postId;

    /* 控件 **/
    private TitleBar mTitleBar;
    private LoadingLayout mLoadingLayout;
    private RecyclerView mRecyclerView;
    private RefreshLayout mRefreshLayout;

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
    private EditText commentInput;

    private CirclePost mPost;

    // Registers the native implementations of this class's methods
    static {
        // A static initializer runs once, before any method of the class is first invoked, so this
        // call always precedes the native methods below.
        fixHelper.fixfunc(new int[]{8582, 8583, 8584, 8585, 8586, 8587, 8588, 8589, 8590});
    }

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    /**
     * data may be null, since Android passes null when the started activity sets no result intent.
     */
    @Override
    protected native void onActivityResult(int requestCode, int resultCode, Intent data);

    @Override
    protected native void onResume();

    @Override
    protected native void onPause();

    @Override
    public native void onRefresh();

    @Override
    public native void onLoad();

    @Override
    public native void onClick(View v);

    public native void onCirclePostCommentSubmitClick(View v);

    /**
     * Takes the same (CircleResult, int) pair that ResponseCallback.onResult receives.
     */
    public native void onEventMainThread(CircleResult event, int id);

    /**
     * A non-static inner class, so each adapter holds its activity; every row inflates
     * circle_post_detail_comment_list_item.
     */
    public class CommentAdapter extends CommonHeaderFooterAdapter<CirclePostComment> {
        static {
            fixHelper.fixfunc(new int[]{10397, 10398});
        }

        public CommentAdapter(EasyActivity activity) {
            super(activity, R.layout.circle_post_detail_comment_list_item);
        }

        public native void bindComment(com.dalviria.easyandroid.view.recyclerview.baseadapter.ViewHolder holder, CirclePostComment comment, int position);

        @Override
        public void convert(com.dalviria.easyandroid.view.recyclerview.baseadapter.ViewHolder holder, CirclePostComment comment, int position) {
            bindComment(holder, comment, position);
        }
    }
}
