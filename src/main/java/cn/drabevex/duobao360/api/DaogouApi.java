/*
 * Builds POST requests for the home and circle index endpoints and turns their JSON replies into
 * HomeDetail or IndexDetail objects. A request method fills the shared common params plus a page,
 * and the caller runs the returned request with a matching callback. That callback's
 * convertResponse parses the reply, and its typed onSuccess receives the result. Failures also
 * arrive in that typed onSuccess, as an object with code -1, so a receiver can tell success from
 * failure only by checking for code 0.
 */
package cn.drabevex.duobao360.api;

import android.support.v4.util.ArrayMap;

import cn.drabevex.android.circle.Circle;
import cn.drabevex.android.circle.CirclePost;
import cn.drabevex.dailycoupon.ui.goods.Goods;
import cn.drabevex.dailycoupon.ui.special.Special;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.http.HttpRequestHelper;
import com.dalviria.easyandroid.http.callback.ProgressListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class DaogouApi {
	public static final String INDEX_DETAIL_PATH = "/api/daogouCommon/indexDetail";
	public static final String CIRCLE_INDEX_DETAIL_PATH = "/api/daogouCommon/circleIndexDetail";

	/**
	 * Returns the request unsent, for the caller to execute. A page below 1 is sent as 1: 0 or -3
	 * become "1", while 4 becomes "4".
	 */
	public static HttpRequestHelper.PostRequest requestIndexDetail(EasyActivity context, int page) {
		ArrayMap<String, String> params = HttpRequestHelper.commonParams(context);
		params.put("page", page < 1 ? "1" : "" + page);
		return HttpRequestHelper.postRequest(context).url(INDEX_DETAIL_PATH).params(params);
	}

	/**
	 * Same page rule as requestIndexDetail, against the circle index path; CircleFragment passes 1
	 * to refresh and a computed page to load more.
	 */
	public static HttpRequestHelper.PostRequest requestCircleIndexDetail(EasyActivity context, int page) {
		ArrayMap<String, String> params = HttpRequestHelper.commonParams(context);
		params.put("page", page < 1 ? "1" : "" + page);
		return HttpRequestHelper.postRequest(context).url(CIRCLE_INDEX_DETAIL_PATH).params(params);
	}

	/**
	 * Result of the home index: the envelope's code and message plus the page count and lists from
	 * its data; the lists stay null on any failure.
	 */
	public static class HomeDetail {
		public int code;
		public String message;
		public int totalPages;
		public List<Special> banners;
		public List<Special> topSpecials;
		public List<Special> newSpecials;
		public List<Special> hotSpecials;
		public List<Goods> goods;

		public HomeDetail(int code, String message, int totalPages, List<Special> banners, List<Special> topSpecials, List<Special> newSpecials, List<Special> hotSpecials, List<Goods> goods) {
			this.code = code;
			this.message = message;
			this.totalPages = totalPages;
			this.banners = banners;
			this.topSpecials = topSpecials;
			this.newSpecials = newSpecials;
			this.hotSpecials = hotSpecials;
			this.goods = goods;
		}
	}

	/**
	 * Subclasses implement the typed onSuccess(HomeDetail); the reply is parsed into a HomeDetail
	 * and a failed request is handed on as a HomeDetail with code -1.
	 */
	public static abstract class HomeDetailCallback extends ProgressListener {
		static {
			fixHelper.fixfunc(new int[]{2781, 2782, 2783, 2784});
		}

		public abstract void onSuccess(HomeDetail data, int id);

		@Override
		public void onSuccess(Object data, int id) {
			onSuccess((HomeDetail) data, id);
		}

		@Override
		public void onFailure(Call call, Exception e, int id) {
			// The empty message lets a receiver substitute its own error text, as CircleFragment
			// does.
			onSuccess(new HomeDetail(-1, "", 0, null, null, null, null, null), id);
		}

		@Override
		public Object convertResponse(Response response, int id) throws Exception {
			return parseHomeDetail(response, id);
		}

		/**
		 * Code and message come from the envelope, the lists from "data". A reply without code, or
		 * with a code other than 0, gives that code (or -1) and null lists.
		 */
		public HomeDetail parseHomeDetail(Response response, int id) throws Exception {
			JsonObject json = HttpRequestHelper.toJsonObject(response);
			if (!json.has("code")) {
				return new HomeDetail(-1, "", 0, null, null, null, null, null);
			}
			int code = json.get("code").getAsInt();
			String message = json.has("message") ? json.get("message").getAsString() : "";
			// {"code":0} without an object data yields code 0 with every list null, which
			// receivers take as success with nothing to show; {"code":3,"message":"x"} yields code
			// 3 and message x.
			if (code != 0 || !json.has("data") || !json.get("data").isJsonObject()) {
				return new HomeDetail(code, message, 0, null, null, null, null, null);
			}
			// Gson fills the fields named inside data; a list absent there stays null and
			// totalPages stays 0.
			HomeDetail data = new Gson().fromJson(json.get("data"), HomeDetail.class);
			return new HomeDetail(code, message, data.totalPages, data.banners, data.topSpecials, data.newSpecials, data.hotSpecials, data.goods);
		}
	}

	/**
	 * Result of the circle index: specials feed the banner, circles the header row and circlePosts
	 * the list.
	 */
	public static class IndexDetail {
		public int code;
		public String message;
		public List<Special> specials;
		public List<Circle> circles;
		public List<CirclePost> circlePosts;

		public IndexDetail(int code, String message, List<Special> specials, List<Circle> circles, List<CirclePost> circlePosts) {
			this.code = code;
			this.message = message;
			this.specials = specials;
			this.circles = circles;
			this.circlePosts = circlePosts;
		}
	}

	/**
	 * Mirrors HomeDetailCallback for IndexDetail: replies are parsed by parseIndexDetail, and a
	 * failed request reaches the typed onSuccess as code -1 with null lists.
	 */
	public static abstract class IndexDetailCallback extends ProgressListener {
		static {
			fixHelper.fixfunc(new int[]{2827, 2828, 2829, 2830});
		}

		public abstract void onSuccess(IndexDetail data, int id);

		@Override
		public void onSuccess(Object data, int id) {
			onSuccess((IndexDetail) data, id);
		}

		@Override
		public void onFailure(Call call, Exception e, int id) {
			onSuccess(new IndexDetail(-1, "", null, null, null), id);
		}

		@Override
		public Object convertResponse(Response response, int id) throws Exception {
			return parseIndexDetail(response, id);
		}

		/**
		 * Same rules as parseHomeDetail.
		 */
		public IndexDetail parseIndexDetail(Response response, int id) throws Exception {
			JsonObject json = HttpRequestHelper.toJsonObject(response);
			if (!json.has("code")) {
				return new IndexDetail(-1, "", null, null, null);
			}
			int code = json.get("code").getAsInt();
			String message = json.has("message") ? json.get("message").getAsString() : "";
			if (code != 0 || !json.has("data") || !json.get("data").isJsonObject()) {
				return new IndexDetail(code, message, null, null, null);
			}
			IndexDetail data = new Gson().fromJson(json.get("data"), IndexDetail.class);
			return new IndexDetail(code, message, data.specials, data.circles, data.circlePosts);
		}
	}
}
