package cn.drabevex.android.circle;

import android.text.TextUtils;
import android.widget.TextView;

import cn.drabevex.android.R;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;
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
	 * listener refers back to the PostListAdapter$1 that holds the row and post.
	 */
	PostListAdapter$1$1(PostListAdapter$1 outer)
	{
		this.listener = outer;
	}

	/**
	 * On success the post is stored as upvoted and counts one more, which its row
	 * shows if it still shows the post; else the server's message (or a general one) is shown.
	 */
	public void handleEvent(SimpleResult result, int id) {
		EasyActivity activity = PostListAdapter.getActivityOf(listener.adapter);
		listener.sending = false;
		if (result.isSuccess()) {
			PostReadStore.setPostRead(activity, listener.post, true);
			listener.post.setPostUpvote(listener.post.getPostUpvote() + 1);
			TextView upvoteView = listener.holder.getView(R.id.circle_post_list_item_upvote);
			if (upvoteView.getTag() == listener.post) {
				upvoteView.setSelected(true);
				upvoteView.setText(activity.getString(R.string.widgets_post_upvote_count, listener.post.getPostUpvote()));
			}
		} else {
			activity.showToast(TextUtils.isEmpty(result.getDesc()) ? activity.getString(R.string.widgets_post_upvote_failed) : result.getDesc());
		}
	}

	/**
	 * Both a reply and a failed request (a failed SimpleResult) arrive here.
	 */
	@Override
	public void onSuccess(Object result, int id) {
		handleEvent((SimpleResult) result, id);
	}
}
