package cn.drabevex.android.circle;

import android.view.View;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.ViewHolder;

class PostListAdapter$1 implements View.OnClickListener {
	final PostListAdapter adapter;
	final ViewHolder holder;
	final CirclePost post;
	// True from a tap until its reply arrives: taps meanwhile send nothing.
	boolean sending;

	static {
		fixHelper.fixfunc(new int[]{12366, 1});
	}

	/**
	 * Captures the adapter, the row holder and the post at bind time.
	 */
	PostListAdapter$1(PostListAdapter adapter, ViewHolder holder, CirclePost post) {
		this.adapter = adapter;
		this.holder = holder;
		this.post = post;
	}

	/**
	 * Upvotes the post, unless this device already did or its upvote is still on its way.
	 */
	@Override
	public void onClick(View view) {
		EasyActivity activity = PostListAdapter.getActivityOf(adapter);
		if (!sending && !PostReadStore.isPostRead(activity, post)) {
			sending = true;
			CircleApi.upvotePost(activity, post.getPostId()).execute(new PostListAdapter$1$1(this));
		}
	}

}
