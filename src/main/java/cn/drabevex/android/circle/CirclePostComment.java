/*
 * Mirrors CirclePost for comments: the same ContentInfo items and the same nested author type,
 * with postId tying each comment to its post. Unlike a post, it has no setter.
 */
package cn.drabevex.android.circle;

import cn.drabevex.android.circle.content.ContentInfo;

import java.io.Serializable;
import java.util.List;

/**
 * A comment on a post: its content items, author and upvote count, and the post it belongs to.
 */
public class CirclePostComment implements Serializable {
    private static final long serialVersionUID = 1L;

    private String commentId;
    private String postId;
    private List<ContentInfo> commentContent;
    /**
     * Reuses CirclePost.UserInfo, so a change to that nested class alters comment authors too.
     */
    private CirclePost.UserInfo userInfo;
    private int commentUpvote;
    private String createAt;

    public String getCommentId() {
        return commentId;
    }

    public String getPostId() {
        return postId;
    }

    public List<ContentInfo> getCommentContent() {
        return commentContent;
    }

    public CirclePost.UserInfo getUserInfo() {
        return userInfo;
    }

    public int getCommentUpvote() {
        return commentUpvote;
    }

    public String getCreateAt() {
        return createAt;
    }
}
