package cn.drabevex.android.circle;

import android.view.View;

import com.ali.fixHelper;

class PostListAdapter$2 implements View.OnClickListener {
    final PostListAdapter adapter;
	final CirclePost post;

	static {
		fixHelper.fixfunc(new int[]{12389, 1});
	}

	/**
	 * Holds only the adapter and the post, with no row holder. onClick is native.
	 */
	PostListAdapter$2(PostListAdapter adapter, CirclePost post) {
        this.adapter = adapter;
        this.post = post;
	}

	@Override
	public native void onClick(View view);
}
