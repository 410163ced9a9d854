/*
 * Builds the circle HTTP requests and parses one kind of reply. Each static builder fills an
 * ArrayMap of string params and returns an unsent HttpRequestHelper.PostRequest, which the caller
 * executes with a callback. The builders that act for a user first add userId and token from
 * UserBaseUtils.getCurUser when someone is logged in. ResponseCallback turns a reply into a
 * CircleResult: parseResponse reads the JSON, onFailure builds a status -1 result, and both paths
 * end in the subclass's onResult.
 */
package cn.drabevex.android.circle;

import android.support.v4.util.ArrayMap;

import cn.drabevex.android.circle.biz.BizInfo;
import cn.drabevex.android.circle.content.ContentInfo;
import cn.drabevex.android.user.UserBase;
import cn.drabevex.android.user.UserBaseUtils;

import com.ali.fixHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.http.HttpRequestHelper;
import com.dalviria.easyandroid.http.callback.ProgressListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class CircleApi{
	/**
	 * These are server paths only, and each builder below posts to exactly one of them.
	 */
	public static final String URL_CIRCLE_LIST = "/api/circle/circleList";
	public static final String URL_POST_LIST = "/api/circle/postList";
	public static final String URL_POST_DETAIL = "/api/circle/postDetail";
	public static final String URL_POST_ADD = "/api/circle/postAdd";
	public static final String URL_POST_REPORT = "/api/circle/postReport";
	public static final String URL_POST_UPVOTE = "/api/circle/postUpvote";
	public static final String URL_COMMENT_ADD = "/api/circle/commentAdd";
	public static final String URL_COMMENT_REPORT = "/api/circle/commentReport";
	public static final String URL_COMMENT_UPVOTE = "/api/circle/commentUpvote";
	public static final String URL_USER_POST_LIST = "/api/circle/userPostList";
	public static final String URL_USER_COMMENT_LIST = "/api/circle/userCommentList";

	/**
	 * The circle list is requested without user credentials.
	 */
	public static HttpRequestHelper.PostRequest getCircleList(EasyActivity activity, int page){
		ArrayMap<String, String> params = new ArrayMap<>();
		// Pages start at 1: page 0 or -2 is sent as "1", and page 3 is sent as "3".
		params.put("page", page < 1 ? "1" : ""+page);
		return HttpRequestHelper.postRequest(activity).url(URL_CIRCLE_LIST).params(params);
	}

	public static HttpRequestHelper.PostRequest getPostList(EasyActivity activity, String circleId, int page){
		ArrayMap<String, String> params = new ArrayMap<>();
		// Because of string concatenation, a null circleId is sent as the text "null" rather than
		// failing.
		params.put("circleId", ""+circleId);
		params.put("page", page < 1 ? "1" : ""+page);
		return HttpRequestHelper.postRequest(activity).url(URL_POST_LIST).params(params);
	}

	/**
	 * Only postId is put in the params here.
	 */
	public static HttpRequestHelper.PostRequest getPostDetail(EasyActivity activity, String postId, int page){
		ArrayMap<String, String> params = new ArrayMap<>();
		params.put("postId", ""+postId);
		return HttpRequestHelper.postRequest(activity).url(URL_POST_DETAIL).params(params);
	}

	public static HttpRequestHelper.PostRequest addPost(EasyActivity activity, String circleId, String title, List<ContentInfo> content, List<BizInfo> bizData, String type, String action, String args){
		ArrayMap<String, String> params = new ArrayMap<>();
		// With nobody logged in, userId and token are left out and the request is built anyway.
		UserBase user = UserBaseUtils.getCurUser(activity);
		if(user != null){
			params.put("userId", ""+user.getUserId());
			params.put("token", ""+user.getToken());
		}
		params.put("circleId", ""+circleId);
		params.put("postTitle", ""+title);
		// Lists travel as JSON text in a single param, and a null list is sent as the empty array
		// "[]", so the key is always present.
		params.put("postContent", new Gson().toJson(content == null ? new ArrayList<ContentInfo>() : content));
		params.put("bizData", new Gson().toJson(bizData == null ? new ArrayList<BizInfo>() : bizData));
		// type, action and args pass through as text, and a null value becomes "null".
		params.put("type", ""+type);
		params.put("action", ""+action);
		params.put("args", ""+args);
		return HttpRequestHelper.postRequest(activity).url(URL_POST_ADD).params(params);
	}

	/**
	 * The report and upvote builders for posts and comments share one shape: credentials if a user
	 * is logged in, then the single target id.
	 */
	public static HttpRequestHelper.PostRequest reportPost(EasyActivity activity, String postId){
		ArrayMap<String, String> params = new ArrayMap<>();
		UserBase user = UserBaseUtils.getCurUser(activity);
		if(user != null){
			params.put("userId", ""+user.getUserId());
			params.put("token", ""+user.getToken());
		}
		params.put("postId", ""+postId);
		return HttpRequestHelper.postRequest(activity).url(URL_POST_REPORT).params(params);
	}

	public static HttpRequestHelper.PostRequest upvotePost(EasyActivity activity, String postId){
		ArrayMap<String, String> params = new ArrayMap<>();
		UserBase user = UserBaseUtils.getCurUser(activity);
		if(user != null){
			params.put("userId", ""+user.getUserId());
			params.put("token", ""+user.getToken());
		}
		params.put("postId", ""+postId);
		return HttpRequestHelper.postRequest(activity).url(URL_POST_UPVOTE).params(params);
	}

	/**
	 * As in addPost, a null commentContent is sent as "[]".
	 */
	public static HttpRequestHelper.PostRequest addComment(EasyActivity activity, String postId, List<ContentInfo> commentContent){
		ArrayMap<String, String> params = new ArrayMap<>();
		UserBase user = UserBaseUtils.getCurUser(activity);
		if(user != null){
			params.put("userId", ""+user.getUserId());
			params.put("token", ""+user.getToken());
		}
		params.put("postId", ""+postId);
		params.put("commentContent", new Gson().toJson(commentContent == null ? new ArrayList<ContentInfo>() : commentContent));
		return HttpRequestHelper.postRequest(activity).url(URL_COMMENT_ADD).params(params);
	}

	public static HttpRequestHelper.PostRequest reportComment(EasyActivity activity, String commentId){
		ArrayMap<String, String> params = new ArrayMap<>();
		UserBase user = UserBaseUtils.getCurUser(activity);
		if(user != null){
			params.put("userId", ""+user.getUserId());
			params.put("token", ""+user.getToken());
		}
		params.put("commentId", ""+commentId);
		return HttpRequestHelper.postRequest(activity).url(URL_COMMENT_REPORT).params(params);
	}

	public static HttpRequestHelper.PostRequest upvoteComment(EasyActivity activity, String commentId){
		ArrayMap<String, String> params = new ArrayMap<>();
		UserBase user = UserBaseUtils.getCurUser(activity);
		if(user != null){
			params.put("userId", ""+user.getUserId());
			params.put("token", ""+user.getToken());
		}
		params.put("commentId", ""+commentId);
		return HttpRequestHelper.postRequest(activity).url(URL_COMMENT_UPVOTE).params(params);
	}

	/**
	 * Whose posts are listed depends on the credentials alone, so with no user logged in only page
	 * is sent.
	 */
	public static HttpRequestHelper.PostRequest getUserPostList(EasyActivity activity, int page){
		ArrayMap<String, String> params = new ArrayMap<String, String>();
		UserBase user = UserBaseUtils.getCurUser(activity);
		if(user != null){
			params.put("userId", ""+user.getUserId());
			params.put("token", ""+user.getToken());
		}
		params.put("page", page < 1 ? "1" : ""+page);
		return HttpRequestHelper.postRequest(activity).url(URL_USER_POST_LIST).params(params);
	}

	public static HttpRequestHelper.PostRequest getUserCommentList(EasyActivity activity, int page){
		ArrayMap<String, String> params = new ArrayMap<String, String>();
		UserBase user = UserBaseUtils.getCurUser(activity);
		if(user != null){
			params.put("userId", ""+user.getUserId());
			params.put("token", ""+user.getToken());
		}
		params.put("page", page < 1 ? "1" : ""+page);
		return HttpRequestHelper.postRequest(activity).url(URL_USER_COMMENT_LIST).params(params);
	}

	/**
	 * Callback of a post detail request: the reply {code, message, data: post, extra: {circleInfo,
	 * commentList}} becomes a CircleResult, handed to onResult. Subclasses supply only onResult.
	 */
	public static abstract class ResponseCallback extends ProgressListener{
		static {
			fixHelper.fixfunc(new int[]{4327, 4328, 4329, 4330});
		}

		@Override
		public void onSuccess(Object response, int id){
			// The cast expects the converted response to be the CircleResult that parseResponse
			// returns.
			onResult((CircleResult) response, id);
		}

		@Override
		public Object convertResponse(Response response, int id) throws Exception{
			// Any IOException from parseResponse propagates from here unchanged.
			return parseResponse(response, id);
		}

		/**
		 * A failed request gives status -1, an empty message and no post.
		 */
		@Override
		public void onFailure(Call call, Exception e, int id){
			// Failures share status -1 with a reply that lacks code, so onResult cannot tell the
			// two apart by status alone.
			onResult(new CircleResult(-1, "", null, null, null), id);
		}

		/**
		 * A reply without code gives -1. Post, circle and comments are read only for code 0 with an
		 * object in data; circleInfo and commentList come from extra.
		 */
		public CircleResult parseResponse(Response response, int id) throws IOException{
			JsonObject json = HttpRequestHelper.toJsonObject(response);
			// A reply without code counts as failed, and its message is not read.
			if(!json.has("code")){
				return new CircleResult(-1, "", null, null, null);
			}
			// getAsInt throws if code is not numeric, for example "code":"abc", and that exception
			// leaves parseResponse.
			int status = json.get("code").getAsInt();
			String message = json.has("message") ? json.get("message").getAsString() : "";
			// For example, {"code":3,"message":"x"} gives status 3, message "x" and a null post,
			// circle and comments. Code 0 with data that is an array or null gives the same nulls.
			if(status != 0 || !json.has("data") || !json.get("data").isJsonObject()){
				return new CircleResult(status, message, null, null, null);
			}
			Gson gson = new Gson();
			CirclePost post = gson.fromJson(json.get("data"), CirclePost.class);
			// A missing or non-object extra is replaced by an empty object, so the two lookups
			// below return null instead of throwing.
			JsonObject extra = json.has("extra") && json.get("extra").isJsonObject() ? json.getAsJsonObject("extra") : new JsonObject();
			// Gson returns null for a null element, so an absent circleInfo or commentList leaves
			// circle or comments null while post is still set.
			Circle circle = gson.fromJson(extra.get("circleInfo"), Circle.class);
			List<CirclePostComment> comments = gson.fromJson(extra.get("commentList"),
					TypeToken.getParameterized(List.class, CirclePostComment.class).getType());
			return new CircleResult(status, message, post, circle, comments);
		}

		/**
		 * This is called with both parsed replies and failures.
		 */
		public abstract void onResult(CircleResult result, int id);
	}

	/**
	 * CircleResult is a plain holder of one parse outcome. post, circle and comments are all null
	 * for any non-zero status, and any of them may be null for status 0.
	 */
	public static class CircleResult
	{
		public int status;
		public String message;
		public CirclePost post;
		public Circle circle;
		public List<CirclePostComment> comments;

		public CircleResult(int status, String message, CirclePost post, Circle circle, List<CirclePostComment> comments){
			this.status = status;
			this.message = message;
			this.post = post;
			this.circle = circle;
			this.comments = comments;
		}
	}
}
