package cn.drabevex.android.circle;

import android.view.View;

import com.ali.fixHelper;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.ViewHolder;

class PostListAdapter$1 implements View.OnClickListener {
	final PostListAdapter adapter;
	final ViewHolder holder;
	final CirclePost post;

	static {
		fixHelper.fixfunc(new int[]{12366, 1});
	}

	/**
	 * Captures the adapter, the row holder and the post at bind time. onClick is native.
	 */
	PostListAdapter$1(PostListAdapter adapter, ViewHolder holder, CirclePost post) {
		this.adapter = adapter;
		this.holder = holder;
		this.post = post;
	}

	@Override
	public native void onClick(View view);

}
