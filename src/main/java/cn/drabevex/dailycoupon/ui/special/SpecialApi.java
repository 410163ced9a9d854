/*
 * Builds the POST requests for the paged specials list and for one special's goods, and turns a
 * goods reply into a SpecialGoodsResult. Callers run a request with execute and a
 * SpecialResponseCallback. Its convertResponse parses the reply, and onSuccess and onFailure both
 * end in onParsed, so a subclass handles success and failure in one method.
 */
package cn.drabevex.dailycoupon.ui.special;

import android.support.v4.util.ArrayMap;

import cn.drabevex.dailycoupon.ui.goods.Goods;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.eventbus.ui.ObjectResult;
import com.dalviria.easyandroid.http.HttpRequestHelper;
import com.dalviria.easyandroid.http.callback.ProgressListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SpecialApi {

    public static final String SPECIAL_LIST_PATH = "/api/daogouGoods/specialList";
    public static final String SPECIAL_GOODS_LIST_PATH = "/api/daogouGoods/specialGoodsList";

    public static HttpRequestHelper.PostRequest fetchSpecialList(EasyActivity activity, int page) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        // A page below 1 is sent as "1", so 0 or -3 both ask for page 1; a page of 4 is sent as
        // "4".
        params.put("page", page < 1 ? "1" : "" + page);
        return HttpRequestHelper.postRequest(activity)
                .url(SPECIAL_LIST_PATH).params(params);
    }

    public static HttpRequestHelper.PostRequest fetchSpecialGoodsList(EasyActivity activity, String specialId, String sortType, int page) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.put("specialId", specialId);
        // A null sortType goes out as the text "null", while specialId is put in as given.
        params.put("sortType", "" + sortType);
        params.put("page", page < 1 ? "1" : "" + page);
        return HttpRequestHelper.postRequest(activity)
                .url(SPECIAL_GOODS_LIST_PATH).params(params);
    }

    public static abstract class SpecialResponseCallback extends ProgressListener {

        static {
            fixHelper.fixfunc(new int[]{10168, 10169, 10170, 10171});
        }

        /**
         * The special and its goods come from "data"; a failed reply gives -1 and neither.
         */
        public SpecialGoodsResult parseResponse(Response response, int tag) throws IOException {
            ObjectResult<SpecialGoodsResult> result = HttpRequestHelper.parseObjectResult(response, SpecialGoodsResult.class);
            // The envelope's code and desc are kept in both branches, so a reply without data
            // still reports the server's code and message.
            SpecialGoodsResult data = result.getResult();
            return data == null ? new SpecialGoodsResult(result.getCode(), result.getDesc(), null, null)
                    : new SpecialGoodsResult(result.getCode(), result.getDesc(), data.special, data.goods);
        }

        public abstract void onParsed(SpecialGoodsResult result, int tag);

        @Override
        public void onSuccess(Object result, int tag) {
            // The cast holds because convertResponse returns what parseResponse built.
            onParsed((SpecialGoodsResult) result, tag);
        }

        @Override
        public void onFailure(Call call, Exception e, int tag) {
            // A transport or parse failure reaches onParsed like a reply, so subclasses need no
            // separate failure path; the exception itself is not passed on.
            onParsed(new SpecialGoodsResult(-1, "", null, null), tag);
        }

        @Override
        public Object convertResponse(Response response, int tag) throws Exception {
            return parseResponse(response, tag);
        }
    }

    /**
     * A plain holder with public mutable fields; special and goods are null when the reply had no
     * data or the request failed.
     */
    public static class SpecialGoodsResult {
        public int code;
        public String message;
        public Special special;
        public List<Goods> goods;

        public SpecialGoodsResult(int code, String message, Special special, List<Goods> goods) {
            this.code = code;
            this.message = message;
            this.special = special;
            this.goods = goods;
        }
    }

}
