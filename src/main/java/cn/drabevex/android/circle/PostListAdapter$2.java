package cn.drabevex.android.circle;

import android.view.View;

import com.ali.fixHelper;
import com.dalviria.easyandroid.IntentRouter;

class PostListAdapter$2 implements View.OnClickListener {
    final PostListAdapter adapter;
	final CirclePost post;

	static {
		fixHelper.fixfunc(new int[]{12389, 1});
	}

	/**
	 * Holds only the adapter and the post, with no row holder.
	 */
	PostListAdapter$2(PostListAdapter adapter, CirclePost post) {
        this.adapter = adapter;
        this.post = post;
	}

	/**
	 * Opens CirclePostDetailActivity with the post's title and its postId in the "args" extra.
	 */
	@Override
	public void onClick(View view) {
		IntentRouter.open(PostListAdapter.getActivityOf(adapter), post.getPostTitle(), IntentRouter.TYPE_CLASS,
				CirclePostDetailActivity.class.getName(), "postId=" + post.getPostId());
	}
}
