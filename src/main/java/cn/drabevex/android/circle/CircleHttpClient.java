/*
 * Sends the circle feature's form requests and turns each JSON reply into an event that the caller
 * reads. Every method starts from OkHttpHelper.getWebRequestParams, adds its own fields, and posts
 * through GsonResponseUtils.post. It then reads the reply's code and message, and parses data only
 * when code is 0. The result is returned from the call itself, so each method waits for the reply;
 * the adapter runs postUpvote on an io thread for this reason. A null reply, or no current user
 * from UserBaseUtils.getCurUser in the user-bound calls, gives code -1 with an empty message.
 */
package cn.drabevex.android.circle;

import android.support.v4.util.ArrayMap;

import cn.drabevex.android.circle.biz.BizInfo;
import cn.drabevex.android.circle.content.ContentInfo;
import cn.drabevex.android.http.callback.GsonResponseUtils;
import cn.drabevex.android.user.UserBase;
import cn.drabevex.android.user.UserBaseUtils;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.eventbus.ui.EasyBaseEvent;
import com.dalviria.easyandroid.eventbus.ui.EasyListEvent;
import com.dalviria.easyandroid.eventbus.ui.EasyObjectEvent;
import com.dalviria.easyandroid.http.OkHttpHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CircleHttpClient {
	
	/**
	 * Each path is joined to the configured base by OkHttpHelper.getRequestUrl. It is also passed
	 * into the returned event, where it tells a receiver which request the result belongs to.
	 */
	public static final String API_CIRCLE_LIST = "/api/circle/circleList";
	
	public static final String API_POST_LIST = "/api/circle/postList";
	public static final String API_POST_DETAIL = "/api/circle/postDetail";
	public static final String API_POST_ADD = "/api/circle/postAdd";
	public static final String API_POST_REPORT = "/api/circle/postReport";
	public static final String API_POST_UPVOTE = "/api/circle/postUpvote";
	public static final String API_POST_COMMENT_ADD = "/api/circle/commentAdd";
	public static final String API_POST_COMMENT_REPORT = "/api/circle/commentReport";
	public static final String API_POST_COMMENT_UPVOTE = "/api/circle/commentUpvote";

	public static final String API_USER_POST_LIST = "/api/circle/userPostList";
	public static final String API_USER_POST_COMMENT_LIST = "/api/circle/userCommentList";
	
	/**
	 * Fetches one page of circles without user fields. The event keeps the caller's page number
	 * even when a different one was sent.
	 */
	public static EasyListEvent<Circle> circleList(EasyActivity activity, int page) {
		ArrayMap<String, String> params = OkHttpHelper.getWebRequestParams(activity);
		// Pages below 1 are sent as 1. For example, page 0 sends "1", but the event still reports
		// page 0.
		params.put("page", page < 1 ? "1" : (page + ""));
		// The sign is computed from the map as filled so far, so it is put after every other
		// field. Anything put later would not be among the values getSign received.
		params.put("sign", OkHttpHelper.getSign(activity, params) + "");
		JsonObject jsonElement = GsonResponseUtils.post(activity, OkHttpHelper.getRequestUrl(activity, API_CIRCLE_LIST), params);
		EasyListEvent<Circle> event;
		if (jsonElement != null) {
			String message = jsonElement.get("message").getAsString();
			int code = jsonElement.get("code").getAsInt();
			// A list is parsed only for code 0 with an array under data. A non-zero code, or a
			// missing or non-array data, gives a null list with the server's code and message.
			if (code == 0 && jsonElement.has("data") && jsonElement.get("data").isJsonArray()) {
				Type type = new TypeToken<List<Circle>>(){}.getType();
				List<Circle> list = new Gson().fromJson(jsonElement.get("data"), type);
				event = new EasyListEvent<>(code, message, API_CIRCLE_LIST, page, list, null);
			} else {
				event = new EasyListEvent<>(code, message, API_CIRCLE_LIST, page, null, null);
			}
		} else {
			// No reply at all is reported as code -1 with an empty message, separate from any
			// server error code.
			event = new EasyListEvent<>(-1, "", API_CIRCLE_LIST, page, null, null);
		}
		return event;
	}
	
	/**
	 * Sends only the base parameters, circleId and page, with no user fields and no sign. The
	 * reply handling matches circleList.
	 */
	public static EasyListEvent<CirclePost> postList(EasyActivity activity, String circleId, int page) {
		ArrayMap<String, String> params = OkHttpHelper.getWebRequestParams(activity);
		// A null circleId becomes the text "null" through the string concatenation, not an empty
		// value.
		params.put("circleId", circleId + "");
		params.put("page", page < 1 ? "1" : (page + ""));
		JsonObject jsonElement = GsonResponseUtils.post(activity, OkHttpHelper.getRequestUrl(activity, API_POST_LIST), params);
		EasyListEvent<CirclePost> event;
		if (jsonElement != null) {
			String message = jsonElement.get("message").getAsString();
			int code = jsonElement.get("code").getAsInt();
			if (code == 0 && jsonElement.has("data") && jsonElement.get("data").isJsonArray()) {
				Type type = new TypeToken<List<CirclePost>>(){}.getType();
				List<CirclePost> list = new Gson().fromJson(jsonElement.get("data"), type);
				event = new EasyListEvent(code, message, API_POST_LIST, page, list, null);
			} else {
				event = new EasyListEvent(code, message, API_POST_LIST, page, null, null);
			}
		} else {
			event = new EasyListEvent(-1, "", API_POST_LIST, page, null, null);
		}
		return event;
	}
	
	/**
	 * Holds the result of postDetail. On success, data is the post, while circleInfo and
	 * commentList come from the reply's extra object. On any failure all three are null.
	 */
	public static class PostDetailEvent {
		public int code;
		public String message;
		public int page;
		public CirclePost data;
		public Circle circleInfo;
		public List<CirclePostComment> commentList;
		public PostDetailEvent(int code, String message, int page, CirclePost data, Circle circleInfo, List<CirclePostComment> commentList) {
			this.code = code;
			this.message = message;
			this.page = page;
			this.data = data;
			this.circleInfo = circleInfo;
			this.commentList = commentList;
		}
	}
	/**
	 * Only postId is sent. The page argument is just copied into the event so the caller can match
	 * the reply to its request.
	 */
	public static PostDetailEvent postDetail(EasyActivity activity, String postId, int page) {
		ArrayMap<String, String> params = OkHttpHelper.getWebRequestParams(activity);
		params.put("postId", postId + "");
		JsonObject jsonElement = GsonResponseUtils.post(activity, OkHttpHelper.getRequestUrl(activity, API_POST_DETAIL), params);
		PostDetailEvent event;
		if (jsonElement != null) {
			String message = jsonElement.get("message").getAsString();
			int code = jsonElement.get("code").getAsInt();
			// Unlike the list calls, success here needs data to be a JSON object, since it is
			// parsed as a single CirclePost.
			if (code == 0 && jsonElement.has("data") && jsonElement.get("data").isJsonObject()) {
				CirclePost data = new Gson().fromJson(jsonElement.get("data"), CirclePost.class);
				// The circle and the comment list are both read from the same extra object that
				// sits beside data in the reply.
				Circle circleInfo = new Gson().fromJson(jsonElement.get("extra").getAsJsonObject().get("circleInfo"), Circle.class);
				Type type = new TypeToken<List<CirclePostComment>>(){}.getType();
				List<CirclePostComment> commentList = new Gson().fromJson(jsonElement.get("extra").getAsJsonObject().get("commentList"), type);
				event = new PostDetailEvent(code, message, page, data, circleInfo, commentList);
			} else {
				// A non-zero code or a non-object data keeps the server's code and message but
				// leaves all three payloads null.
				event = new PostDetailEvent(code, message, page, null, null, null);
			}
		} else {
			event = new PostDetailEvent(-1, "", page, null, null, null);
		}
		return event;
	}
	
	/**
	 * Creates a post for the current user. Content and business data are sent as JSON text, and
	 * type, action and args are sent as plain strings. The event carries only code and message,
	 * not the new post.
	 */
	public static EasyBaseEvent postAdd(EasyActivity activity, String circleId, String postTitle, List<ContentInfo> postContent, List<BizInfo> bizData, String type, String action, String args) {
		EasyBaseEvent event;
		// A null content list stops the call before any user lookup or network request and returns
		// code -1 with a local message.
		if(postContent == null){
			event = new EasyBaseEvent(-1, "图片上传失败，请重试", API_POST_ADD);
		}else {
			UserBase curUser = UserBaseUtils.getCurUser(activity);
			if(curUser != null) {
				ArrayMap<String, String> params = OkHttpHelper.getWebRequestParams(activity);
				params.put("userId", curUser.getUserId() + "");
				params.put("token", curUser.getToken() + "");
				params.put("circleId", circleId + "");
				params.put("postTitle", postTitle + "");
				// Both lists are serialized with Gson into JSON array text. A null bizData is sent
				// as an empty array, "[]".
				params.put("postContent", new Gson().toJson(postContent == null ? new ArrayList<>() : postContent));
				params.put("bizData", new Gson().toJson(bizData == null ? new ArrayList<>() : bizData));
				params.put("type", type + "");
				params.put("action", action + "");
				params.put("args", args + "");
				// Signed after every field, including the serialized lists, so the sign is
				// computed from the complete request.
				params.put("sign", OkHttpHelper.getSign(activity, params) + "");
				JsonObject jsonElement = GsonResponseUtils.post(activity, OkHttpHelper.getRequestUrl(activity, API_POST_ADD), params);
				if (jsonElement != null) {
					String message = jsonElement.get("message").getAsString();
					int code = jsonElement.get("code").getAsInt();
					// Success and failure alike give just the server's code and message.
					event = new EasyBaseEvent(code, message, API_POST_ADD);
				} else {
					event = new EasyBaseEvent(-1, "", API_POST_ADD);
				}
			} else {
				// With no current user nothing is sent, and the result is code -1 with an empty
				// message, the same as a missing reply.
				event = new EasyBaseEvent(-1, "", API_POST_ADD);
			}
		}
		return event;
	}

	/**
	 * 举报帖子
	 * @param activity
	 * @param postId
	 * @return 举报的帖子id
	 */
	public static EasyObjectEvent<String> postReport(EasyActivity activity, String postId) {
		EasyObjectEvent<String> event;
		// Requires a current user, because its userId and token are sent with the report.
		UserBase curUser = UserBaseUtils.getCurUser(activity);
		if(curUser != null) {
			ArrayMap<String, String> params = OkHttpHelper.getWebRequestParams(activity);
			params.put("userId", curUser.getUserId() + "");
			params.put("token", curUser.getToken() + "");
			params.put("postId", postId + "");
			params.put("sign", OkHttpHelper.getSign(activity, params) + "");
			JsonObject jsonElement = GsonResponseUtils.post(activity, OkHttpHelper.getRequestUrl(activity, API_POST_REPORT), params);
			if (jsonElement != null) {
				String message = jsonElement.get("message").getAsString();
				int code = jsonElement.get("code").getAsInt();
				// The reported postId is carried in the event in every outcome, so a receiver can
				// tell which post the result is for.
				event = new EasyObjectEvent<>(code, message, API_POST_REPORT, postId, "");
			} else {
				event = new EasyObjectEvent<>(-1, "", API_POST_REPORT, postId, "");
			}
		} else {
			event = new EasyObjectEvent<>(-1, "", API_POST_REPORT, postId, "");
		}
		return event;
	}

	/**
	 * 帖子点赞
	 * @param activity
	 * @param postId
	 * @return 点赞的帖子id
	 */
	public static EasyObjectEvent<String> postUpvote(EasyActivity activity, String postId) {
		EasyObjectEvent<String> event;
		// Same flow as postReport but against the upvote path. The caller records the upvote
		// locally only when the returned event succeeds.
		UserBase curUser = UserBaseUtils.getCurUser(activity);
		if(curUser != null) {
			ArrayMap<String, String> params = OkHttpHelper.getWebRequestParams(activity);
			params.put("userId", curUser.getUserId() + "");
			params.put("token", curUser.getToken() + "");
			params.put("postId", postId + "");
			params.put("sign", OkHttpHelper.getSign(activity, params) + "");
			JsonObject jsonElement = GsonResponseUtils.post(activity, OkHttpHelper.getRequestUrl(activity, API_POST_UPVOTE), params);
			if (jsonElement != null) {
				String message = jsonElement.get("message").getAsString();
				int code = jsonElement.get("code").getAsInt();
				// The postId travels in the event, which lets the list adapter's callback work
				// without keeping extra state.
				event = new EasyObjectEvent<>(code, message, API_POST_UPVOTE, postId, "");
			} else {
				event = new EasyObjectEvent<>(-1, "", API_POST_UPVOTE, postId, "");
			}
		} else {
			event = new EasyObjectEvent<>(-1, "", API_POST_UPVOTE, postId, "");
		}
		return event;
	}
	
	/**
	 * 发表评论
	 * @param activity
	 * @param postId
	 * @param commentContent
	 */
	public static EasyBaseEvent postCommentAdd(EasyActivity activity, String postId, List<ContentInfo> commentContent) {
		EasyBaseEvent event;
		// A null or empty comment is refused first, before the user lookup, and returns code -1
		// with a local message.
		if(commentContent != null && commentContent.size()>0) {
			UserBase curUser = UserBaseUtils.getCurUser(activity);
			if (curUser != null) {
				ArrayMap<String, String> params = OkHttpHelper.getWebRequestParams(activity);
				params.put("userId", curUser.getUserId() + "");
				params.put("token", curUser.getToken() + "");
				params.put("postId", postId + "");
				// The comment parts are sent as one JSON array string under commentContent.
				params.put("commentContent", new Gson().toJson(commentContent == null
						? new ArrayList<>()
						: commentContent));
				// Computed after commentContent is in the map, so the sign covers the serialized
				// comment.
				params.put("sign", OkHttpHelper.getSign(activity, params) + "");
				JsonObject jsonElement = GsonResponseUtils.post(activity, OkHttpHelper.getRequestUrl(activity, API_POST_COMMENT_ADD), params);
				if (jsonElement != null) {
					String message = jsonElement.get("message").getAsString();
					int code = jsonElement.get("code").getAsInt();
					event = new EasyBaseEvent(code, message, API_POST_COMMENT_ADD);
				} else {
					event = new EasyBaseEvent(-1, "", API_POST_COMMENT_ADD);
				}
			} else {
				// Without a current user no request is made.
				event = new EasyBaseEvent(-1, "", API_POST_COMMENT_ADD);
			}
		}else{
			event = new EasyBaseEvent(-1, "内容不能为空哦", API_POST_COMMENT_ADD);
		}
		return event;
	}

	/**
	 * 评论举报
	 * @param activity
	 * @param commentId
	 * @return 举报的评论id
	 */
	public static EasyObjectEvent<String> postCommentReport(EasyActivity activity, String commentId) {
		EasyObjectEvent<String> event;
		// Requires a current user; the comment id, not a post id, identifies the target.
		UserBase curUser = UserBaseUtils.getCurUser(activity);
		if(curUser != null) {
			ArrayMap<String, String> params = OkHttpHelper.getWebRequestParams(activity);
			params.put("userId", curUser.getUserId() + "");
			params.put("token", curUser.getToken() + "");
			params.put("commentId", commentId + "");
			params.put("sign", OkHttpHelper.getSign(activity, params) + "");
			JsonObject jsonElement = GsonResponseUtils.post(activity, OkHttpHelper.getRequestUrl(activity, API_POST_COMMENT_REPORT), params);
			if (jsonElement != null) {
				String message = jsonElement.get("message").getAsString();
				int code = jsonElement.get("code").getAsInt();
				// The commentId is returned in the event in every outcome so the receiver can find
				// the affected comment.
				event = new EasyObjectEvent<>(code, message, API_POST_COMMENT_REPORT, commentId, "");
			} else {
				event = new EasyObjectEvent<>(-1, "", API_POST_COMMENT_REPORT, commentId, "");
			}
		} else {
			event = new EasyObjectEvent<>(-1, "", API_POST_COMMENT_REPORT, commentId, "");
		}
		return event;
	}

	/**
	 * 评论点赞
	 * @param activity
	 * @param commentId
	 * @return 点赞的评论id
	 */
	public static EasyObjectEvent<String> postCommentUpvote(EasyActivity activity, String commentId) {
		EasyObjectEvent<String> event;
		// Same flow as postCommentReport against the comment upvote path, with the commentId
		// carried back in the event.
		UserBase curUser = UserBaseUtils.getCurUser(activity);
		if(curUser != null) {
			ArrayMap<String, String> params = OkHttpHelper.getWebRequestParams(activity);
			params.put("userId", curUser.getUserId() + "");
			params.put("token", curUser.getToken() + "");
			params.put("commentId", commentId + "");
			params.put("sign", OkHttpHelper.getSign(activity, params) + "");
			JsonObject jsonElement = GsonResponseUtils.post(activity, OkHttpHelper.getRequestUrl(activity, API_POST_COMMENT_UPVOTE), params);
			if (jsonElement != null) {
				String message = jsonElement.get("message").getAsString();
				int code = jsonElement.get("code").getAsInt();
				event = new EasyObjectEvent<>(code, message, API_POST_COMMENT_UPVOTE, commentId, "");
			} else {
				event = new EasyObjectEvent<>(-1, "", API_POST_COMMENT_UPVOTE, commentId, "");
			}
		} else {
			event = new EasyObjectEvent<>(-1, "", API_POST_COMMENT_UPVOTE, commentId, "");
		}
		return event;
	}
	
	/**
	 * 我的帖子列表
	 * @param activity
	 * @param page
	 */
	public static EasyListEvent<CirclePost> userPostList(EasyActivity activity, int page) {
		EasyListEvent<CirclePost> event;
		// Lists the current user's own posts. With no current user, no request is made and a -1
		// event with a null list is returned.
		UserBase curUser = UserBaseUtils.getCurUser(activity);
		if(curUser != null) {
			ArrayMap<String, String> params = OkHttpHelper.getWebRequestParams(activity);
			params.put("userId", curUser.getUserId() + "");
			params.put("token", curUser.getToken() + "");
			// Clamped like circleList. No sign is added here; the request carries userId, token
			// and page on top of the base parameters.
			params.put("page", page < 1 ? "1" : (page + ""));
			JsonObject jsonElement = GsonResponseUtils.post(activity, OkHttpHelper.getRequestUrl(activity, API_USER_POST_LIST), params);
			if (jsonElement != null) {
				String message = jsonElement.get("message").getAsString();
				int code = jsonElement.get("code").getAsInt();
				// A list is parsed only for code 0 with an array under data; any other case yields
				// a null list.
				if (code == 0 && jsonElement.has("data") && jsonElement.get("data").isJsonArray()) {
					Type type = new TypeToken<List<CirclePost>>(){}.getType();
					List<CirclePost> list = new Gson().fromJson(jsonElement.get("data"), type);
					event = new EasyListEvent(code, message, API_USER_POST_LIST, page, list, null);
				} else {
					event = new EasyListEvent(code, message, API_USER_POST_LIST, page, null, null);
				}
			} else {
				event = new EasyListEvent(-1, "", API_USER_POST_LIST, page, null, null);
			}
		} else {
			event = new EasyListEvent(-1, "", API_USER_POST_LIST, page, null, null);
		}
		return event;
	}
	
	/**
	 * 我的评论列表
	 * @param activity
	 * @param page
	 */
	public static EasyListEvent<CirclePostComment> userPostCommentList(EasyActivity activity, int page) {
		EasyListEvent<CirclePostComment> event;
		// Lists the current user's comments, using the same user check, page clamping and reply
		// handling as userPostList.
		UserBase curUser = UserBaseUtils.getCurUser(activity);
		if(curUser != null) {
			ArrayMap<String, String> params = OkHttpHelper.getWebRequestParams(activity);
			params.put("userId", curUser.getUserId() + "");
			params.put("token", curUser.getToken() + "");
			params.put("page", page < 1 ? "1" : (page + ""));
			JsonObject jsonElement = GsonResponseUtils.post(activity, OkHttpHelper.getRequestUrl(activity, API_USER_POST_COMMENT_LIST), params);
			if (jsonElement != null) {
				String message = jsonElement.get("message").getAsString();
				int code = jsonElement.get("code").getAsInt();
				// Parsed as CirclePostComment items, the same type that postDetail uses for its
				// comment list.
				if (code == 0 && jsonElement.has("data") && jsonElement.get("data").isJsonArray()) {
					Type type = new TypeToken<List<CirclePostComment>>(){}.getType();
					List<CirclePostComment> list = new Gson().fromJson(jsonElement.get("data"), type);
					event = new EasyListEvent(code, message, API_USER_POST_COMMENT_LIST, page, list, null);
				} else {
					event = new EasyListEvent(code, message, API_USER_POST_COMMENT_LIST, page, null, null);
				}
			} else {
				event = new EasyListEvent(-1, "", API_USER_POST_COMMENT_LIST, page, null, null);
			}
		} else {
			event = new EasyListEvent(-1, "", API_USER_POST_COMMENT_LIST, page, null, null);
		}
		return event;
	}
}
