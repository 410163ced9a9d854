/*
 * Stores an upvote flag for each post and comment in preferences, keyed by a prefix plus the id,
 * with a value of "1" or "0".
 */
package cn.drabevex.android.circle;

import android.content.Context;
import android.text.TextUtils;

import com.dalviria.easyandroid.util.PreferencesUtils;

public class CircleUtils {
	
	//CirclePost
	public static boolean isCirclePostSelected(Context context, CirclePost post) {
		// A missing key reads as the empty default, so an unknown post counts as not upvoted, as
		// does a null post.
		return post != null
				&& TextUtils.equals(PreferencesUtils.get(context, "circle_post_" + post.getPostId(), ""), "1");
	}

	public static void setCirclePostSelected(Context context, CirclePost post, boolean selected) {
		// Needs a non-null post to build the key. Passing false writes "0" rather than removing
		// the key.
		PreferencesUtils.set(context, "circle_post_" + post.getPostId(), selected ? "1" : "0");
	}
	
	
	//CirclePostComment
	public static boolean isCirclePostCommentSelected(Context context, CirclePostComment comment) {
		// Uses its own prefix, so a comment id never collides with a post id that has the same
		// value.
		return comment != null
				&& TextUtils.equals(PreferencesUtils.get(context, "circle_post_comment_" + comment.getCommentId(), ""), "1");
	}
	
	public static void setCirclePostCommentSelected(Context context, CirclePostComment comment, boolean selected) {
		PreferencesUtils.set(context, "circle_post_comment_" + comment.getCommentId(), selected ? "1" : "0");
	}
	
}
