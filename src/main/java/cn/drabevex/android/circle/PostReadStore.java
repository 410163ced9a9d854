/*
 * Keeps a per-device yes/no flag for each post and each comment in SpUtils, stored as "1" or "0"
 * under "circle_post_" or "circle_post_comment_" plus the id. PostListAdapter reads and sets the
 * post flag to mark an upvote as done.
 */
package cn.drabevex.android.circle;

import android.content.Context;
import android.text.TextUtils;

import com.dalviria.easyandroid.util.SpUtils;

public class PostReadStore {

    /**
     * A null post, a missing key (default "") and "0" all read as false.
     */
    public static boolean isPostRead(Context context, CirclePost post) {
        if (post != null) {
            return TextUtils.equals(SpUtils.getString2(context, "circle_post_" + post.getPostId(), ""), "1");
        }
        return false;
    }

    /**
     * post must be non-null; for example, postId "42" writes the key "circle_post_42".
     */
    public static void setPostRead(Context context, CirclePost post, boolean read) {
        SpUtils.putString2(context, "circle_post_" + post.getPostId(), read ? "1" : "0");
    }

    public static boolean isCommentRead(Context context, CirclePostComment comment) {
        if (comment != null) {
            return TextUtils.equals(SpUtils.getString2(context, "circle_post_comment_" + comment.getCommentId(), ""), "1");
        }
        return false;
    }

    public static void setCommentRead(Context context, CirclePostComment comment, boolean read) {
        SpUtils.putString2(context, "circle_post_comment_" + comment.getCommentId(), read ? "1" : "0");
    }
}
