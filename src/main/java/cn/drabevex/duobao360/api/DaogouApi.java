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

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Builds the paged POST requests for the home and circle index screens and holds their response
 * and callback types.
 */
public class DaogouApi {
	public static final String INDEX_DETAIL_PATH = "/api/daogouCommon/indexDetail";
	public static final String CIRCLE_INDEX_DETAIL_PATH = "/api/daogouCommon/circleIndexDetail";

	public static HttpRequestHelper.PostRequest requestIndexDetail(EasyActivity context, int page) {
		ArrayMap<String, String> params = HttpRequestHelper.commonParams(context);
		// Pages below 1, including 0 and negatives, are sent as "1", so the server never gets a
		// page under 1. Example: page -3 sends "1", page 4 sends "4".
		params.put("page", page < 1 ? "1" : "" + page);
		return HttpRequestHelper.postRequest(context).url(INDEX_DETAIL_PATH).params(params);
	}

	/**
	 * Same paging rule as requestIndexDetail, sent to the circle index path instead.
	 */
	public static HttpRequestHelper.PostRequest requestCircleIndexDetail(EasyActivity context, int page) {
		ArrayMap<String, String> params = HttpRequestHelper.commonParams(context);
		params.put("page", page < 1 ? "1" : "" + page);
		return HttpRequestHelper.postRequest(context).url(CIRCLE_INDEX_DETAIL_PATH).params(params);
	}

	/**
	 * Home index response: status code, message, page count and one list per home section. The
	 * constructor stores each list as given, so any of them may be null.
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
	 * Subclasses implement the typed onSuccess(HomeDetail); the Object overload, failure handling
	 * and parsing are native.
	 */
	public static abstract class HomeDetailCallback extends ProgressListener {
		// Native method bodies are bound at runtime by fixHelper.
		static {
			fixHelper.fixfunc(new int[]{2781, 2782, 2783, 2784});
		}

		public abstract void onSuccess(HomeDetail data, int id);

		@Override
		public native void onSuccess(Object data, int id);

		@Override
		public native void onFailure(Call call, Exception e, int id);

		@Override
		public native Object convertResponse(Response response, int id) throws Exception;

		public native HomeDetail parseHomeDetail(Response response, int id) throws Exception;
	}

	/**
	 * Circle index response: specials, circles and posts, each list stored as passed in.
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
	 * Same shape as HomeDetailCallback, but it delivers an IndexDetail.
	 */
	public static abstract class IndexDetailCallback extends ProgressListener {
		// Native method bodies are bound at runtime by fixHelper.
		static {
			fixHelper.fixfunc(new int[]{2827, 2828, 2829, 2830});
		}

		public abstract void onSuccess(IndexDetail data, int id);

		@Override
		public native void onSuccess(Object data, int id);

		@Override
		public native void onFailure(Call call, Exception e, int id);

		@Override
		public native Object convertResponse(Response response, int id) throws Exception;

		public native IndexDetail parseIndexDetail(Response response, int id) throws Exception;
	}
}
