/*
 * Holds one post for display: content items and goods cards as lists, and the author as a nested
 * UserInfo that comments reuse. The upvote count is the only field that can change after the post
 * is created.
 */
package cn.drabevex.android.circle;

import cn.drabevex.android.circle.biz.BizInfo;
import cn.drabevex.android.circle.content.ContentInfo;

import java.io.Serializable;
import java.util.List;

/**
 * A post of a circle: title, content items, attached goods cards, author and upvote count.
 */
public class CirclePost implements Serializable {
    /**
     * Fixed at 1 so serialized posts stay readable as long as the field set stays compatible.
     */
    private static final long serialVersionUID = 1L;

    private String postId;
    private String circleId;
    private String postTitle;
    private List<ContentInfo> postContent;
    private List<BizInfo> bizData;
    private UserInfo userInfo;
    /**
     * The only mutable field: callers may raise it, say from 5 to 6, without rebuilding the post.
     */
    private int postUpvote;
    /**
     * Kept as the string received; no parsing or time zone handling happens here.
     */
    private String createAt;

    public String getPostId() {
        return postId;
    }

    public String getCircleId() {
        return circleId;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public List<ContentInfo> getPostContent() {
        return postContent;
    }

    public List<BizInfo> getBizData() {
        return bizData;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public int getPostUpvote() {
        return postUpvote;
    }

    /**
     * Changes only the count held in this object; nothing here sends it to a server.
     */
    public void setPostUpvote(int postUpvote) {
        this.postUpvote = postUpvote;
    }

    public String getCreateAt() {
        return createAt;
    }

    /**
     * The author of a post or comment as the server sends it with the item.
     */
    public static class UserInfo implements Serializable {
        private static final long serialVersionUID = 1L;

        private String userId;
        private String userImageUrl;
        private String userNickname;

        public String getUserId() {
            return userId;
        }

        public String getUserImageUrl() {
            return userImageUrl;
        }

        public String getUserNickname() {
            return userNickname;
        }
    }
}
