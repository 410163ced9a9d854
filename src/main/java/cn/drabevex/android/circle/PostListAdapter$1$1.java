package cn.drabevex.android.circle;

import com.ali.fixHelper;
import com.dalviria.easyandroid.eventbus.ui.SimpleResult;
import com.dalviria.easyandroid.http.callback.ResultCallback;

class PostListAdapter$1$1 extends ResultCallback
{
	final PostListAdapter$1 listener;

	static
	{
		fixHelper.fixfunc(new int[]{5438, 5439});
	}

	/**
	 * listener refers back to the PostListAdapter$1 that holds the row and post. Both methods are
	 * native.
	 */
	PostListAdapter$1$1(PostListAdapter$1 outer)
	{
		this.listener = outer;
	}

	public native void handleEvent(SimpleResult result, int id);

	@Override
	public native void onSuccess(Object result, int id);
}
