/*
 * Builds and sends HTTP requests with OkHttp and turns JSON replies into result objects.
 * PostRequest and GetRequest are configured by chained setters and then sent in one of three ways.
 * execute() blocks on the caller's thread. execute(callback) runs through enqueue on a background
 * pool and reports on the main thread. observeResponse and observeJson defer the blocking call
 * until subscription. POST params are merged with device and app fields from commonParams and
 * signed before sending, while GET sends the url as given. The parse and to methods read the code,
 * message and data fields into SimpleResult, ObjectResult and ListResult.
 */
package com.dalviria.easyandroid.http;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.ali.fixHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.dalviria.easyandroid.R;
import com.dalviria.easyandroid.UrlConfig;
import com.dalviria.easyandroid.eventbus.ui.ListResult;
import com.dalviria.easyandroid.eventbus.ui.ObjectResult;
import com.dalviria.easyandroid.eventbus.ui.SimpleResult;
import com.dalviria.easyandroid.http.callback.ProgressListener;
import com.dalviria.easyandroid.util.system.DeviceUtils;
import com.dalviria.easyandroid.util.system.PackageUtils;
import com.dalviria.easyandroid.util.system.StorageUtils;
import com.dalviria.easyandroid.util.LogUtils;
import com.dalviria.easyandroid.util.SpUtils;
import com.dalviria.easyandroid.util.crypto.AesUtils;
import com.dalviria.easyandroid.util.crypto.Md5Utils;
import com.dalviria.easyandroid.util.umeng.UmengPush;

import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpRequestHelper {
    /**
     * Worker threads for enqueue: a cached pool starts a new thread for each concurrent request
     * that finds no idle thread, and reuses idle ones.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /**
     * The one client of every request.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();

    private HttpRequestHelper() {

    }

    public static GetRequest getRequest(Context context) {
        return new GetRequest(context);
    }

    public static PostRequest postRequest(Context context) {
        return new PostRequest(context);
    }


    /**
     * Anything starting with "http", which covers https, is used as is. Other values are appended
     * to the server url from UrlConfig, so "/user/info" becomes the server url followed by
     * "/user/info".
     */
    public static String resolveUrl(Context context, String url) {
        return url.startsWith("http") ? url : UrlConfig.getServerUrl(context) + url;
    }


    /**
     * Returns the map that was signed. When params is null or has no "channel", this is a new map
     * built from commonParams with the caller's entries put over it, so the caller wins on shared
     * keys. Otherwise it is the caller's own map, changed in place.
     */
    public static ArrayMap<String, String> addSignedParams(Context context, ArrayMap<String, String> params) {
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        if (params == null || !params.containsKey("channel")) {
            arrayMap = commonParams(context);
            for (int i = 0; params != null && i < params.size(); i++) {
                arrayMap.put(params.keyAt(i), params.get(params.keyAt(i)));
            }
            params = arrayMap;
        }
        // Any earlier sign is dropped first so that it is not part of the string being signed.
        if (params.containsKey("sign")) {
            params.remove("sign");
        }
        params.put("sign", "" + sign(context, params));
        return params;
    }

    /**
     * Device and app fields sent with every signed request. Most values are prefixed with "", so a
     * null becomes the text "null"; channel and trackUserName are put unprefixed and may stay
     * null. count carries the stored page size.
     */
    public static ArrayMap<String, String> commonParams(Context context) {
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("channel", PackageUtils.getMetaDataString(context, "UMENG_CHANNEL"));
        arrayMap.put("verCode", "" + PackageUtils.getPackageInfo2(context).versionCode);
        arrayMap.put("appPackage", "" + context.getPackageName());
        arrayMap.put("deviceId", "" + DeviceUtils.getDeviceId(context));
        arrayMap.put("imsi", "" + DeviceUtils.getSubscriberId(context));
        arrayMap.put("macAddress", "" + DeviceUtils.getMacAddress(context));
        arrayMap.put("trackUserName", StorageUtils.readTrackUserName(context, context.getPackageName()));
        arrayMap.put("deviceSN", "" + DeviceUtils.getSystemProperty("ro.serialno"));
        arrayMap.put("deviceAdnroidId", "" + DeviceUtils.getAndroidId(context));
        arrayMap.put("deviceRelease", "" + Build.VERSION.RELEASE);
        arrayMap.put("deviceDisplay", "" + Build.DISPLAY);
        arrayMap.put("deviceBrand", "" + Build.BRAND);
        arrayMap.put("deviceModel", "" + Build.MODEL);
        arrayMap.put("count", "" + getPageSize(context));
        arrayMap.put("navbar", "0");
        arrayMap.put("target", "blank");
        arrayMap.put("easyweb", "101");

        String deviceToken = UmengPush.getRegistrationId(context);
        // An empty or missing push id is sent as an empty string.
        if (!TextUtils.isEmpty(deviceToken)) {
            arrayMap.put("deviceToken", "" + deviceToken);
        } else {
            arrayMap.put("deviceToken", "");
        }
        return arrayMap;
    }

    /**
     * A shorter, unsigned set of the common fields as a query string, with no URL encoding of the
     * values.
     */
    public static String commonQueryString(Context context) {
        String query = "";
        query += "channel=" + PackageUtils.getMetaDataString(context, "UMENG_CHANNEL");
        query += "&verCode=" + PackageUtils.getPackageInfo2(context).versionCode;
        query += "&appPackage=" + context.getPackageName();
        query += "&count=" + getPageSize(context);
        query += "&navbar=0";
        query += "&target=blank";
        query += "&easyweb=101";
        return query;
    }

    public static int getPageSize(Context context) {
        // The page size is stored as text, with 20 when unset. A stored value that is not a number
        // throws NumberFormatException.
        return Integer.parseInt(SpUtils.getString2(context, "page_size", "20"));
    }


    public static String appendQuery(String url, String queryString) {
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(queryString)) {
            // A "?" anywhere after the first character means a query already exists. For "/list"
            // and "page=2" the result is "/list?page=2"; for "/list?a=1" it is "/list?a=1&page=2".
            // An empty url or query string returns url unchanged.
            if (url.indexOf("?") > 0) {
                url += ("&" + queryString);
            } else {
                url += ("?" + queryString);
            }
        }
        return url;
    }


    /**
     * Each entry becomes "key=value", plus one extra "key0=" entry from a decrypted string
     * resource. The strings are sorted as whole strings, joined with "&" and hashed with MD5. For
     * {b=2, a=1} the hashed text is "a=1&b=2&key0=…". A null value is signed as "null".
     */
    public static String sign(Context context, ArrayMap<String, String> arrayMap) {
        List<String> keyList = new ArrayList<>(arrayMap.keySet());
        String[] keys = new String[keyList.size() + 1];
        for (int i = 0; i < keys.length; i++) {
            if (i == keys.length - 1) {
                keys[i] = "key0=" + AesUtils.decryptString(context.getString(R.string.key0));
            } else {
                keys[i] = keyList.get(i) + "=" + arrayMap.get(keyList.get(i));
            }

        }
        // Sorting whole entries rather than keys lets "=" take part in the order: "a=1" comes
        // before "ab=2" because '=' sorts below letters.
        Arrays.sort(keys, new Comparator() {
            static {
                fixHelper.fixfunc(new int[]{2458, 2459});
            }

            @Override
            public int compare(Object lhs, Object rhs) {
                return compareStrings((String) lhs, (String) rhs);
            }

            public int compareStrings(final String lhsStr, final String rhsStr) {
                return lhsStr.compareTo(rhsStr);
            }
        });

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < keys.length; i++) {
            builder.append(keys[i]).append("&");
        }
        // Drops the trailing "&"; the key0 entry means the builder is never empty here.
        return Md5Utils.md5(builder.substring(0, builder.length() - 1));
    }

    /**
     * Never returns null. A null, unsuccessful or unparsable response gives an empty object.
     * Reading the body consumes it, so it cannot be read again; an unsuccessful one is closed unread.
     */
    public static JsonObject toJsonObject(Response response) {
        try {
            if (response != null && response.isSuccessful()) {
                return new JsonParser().parse(response.body().string()).getAsJsonObject();
            } else if (response != null) {
                response.close();
            }
        } catch (Exception e) {
            LogUtils.logException(e, e.getMessage());
        }
        return new JsonObject();
    }

    public static SimpleResult parseSimpleResult(Response response) {
        return toSimpleResult(toJsonObject(response));
    }

    public static SimpleResult toSimpleResult(JsonObject json) {
        // A reply that has a code is expected to carry a message too. Without a code, or for the
        // empty object from a failed request, the result is -1 with an empty message.
        if (json != null && json.has("code")) {
            return new SimpleResult(json.get("code").getAsInt(), json.get("message").getAsString());
        } else {
            return new SimpleResult(-1, "");
        }
    }

    public static <T> ObjectResult<T> parseObjectResult(Response response, Class<T> objectEntityClass) {
        return toObjectResult(toJsonObject(response), objectEntityClass);
    }

    public static <T> ObjectResult<T> toObjectResult(JsonObject json, Class<T> objectEntityClass) {
        if (json != null && json.has("code")) {
            String message = json.get("message").getAsString();
            int code = json.get("code").getAsInt();
            // Only code 0 is parsed. Any other code, or data that Gson cannot map, falls through
            // to -1 with an empty message, so the server's own code and message are not passed on.
            // Code 0 without data gives a null entity.
            if (code == 0) {
                if (!json.has("data")) {
                    return new ObjectResult<>(code, message, null, null);
                }
                try {
                    T objectEntity = new Gson().fromJson(json.get("data"), objectEntityClass);
                    return new ObjectResult<>(code, message, objectEntity, null);
                } catch (Exception e) {
                    LogUtils.logException(e, e.getMessage());
                }
            }
        }
        return new ObjectResult<>(-1, "", null, null);
    }

    public static <T> ListResult<T> parseListResult(Response response, Class<T> objectEntityClass) {
        return toListResult(toJsonObject(response), objectEntityClass);
    }

    public static <T> ListResult<T> toListResult(JsonObject json, Class<T> objectEntityClass) {
        if (json != null && json.has("code")) {
            String message = json.get("message").getAsString();
            int code = json.get("code").getAsInt();
            if (code == 0) {
                if (!json.has("data")) {
                    return new ListResult<>(code, message, null, null);
                }
                try {
                    // getParameterized builds List<T> as a type, so Gson creates elements of
                    // objectEntityClass rather than generic maps.
                    List<T> arrayEntity = new Gson().fromJson(json.get("data"), TypeToken.getParameterized(List.class, objectEntityClass).getType());
                    return new ListResult<>(code, message, arrayEntity, null);
                } catch (Exception e) {
                    LogUtils.logException(e, e.getMessage());
                }
            }
        }
        return new ListResult<>(-1, "", null, null);
    }

    /**
     * Runs the request off the main thread, where the callback also converts the response; the result,
     * or the failure, reaches the callback on the main thread.
     */
    static void enqueue(final Callable<Response> request, final ProgressListener callback) {
        // Built on the calling thread but bound to the main looper, so its posts run on the main
        // thread whichever thread calls enqueue.
        final Handler handler = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            try {
                Response response = request.call();
                if (response == null) {
                    throw new IOException("No response");
                }
                // convertResponse runs on the worker thread. An exception from it, or from the
                // request, reaches onFailure just as a missing response does.
                final Object result = callback.convertResponse(response, 0);
                handler.post(() -> callback.onSuccess(result, 0));
            } catch (final Exception e) {
                LogUtils.logException(e, e.getMessage());
                // onFailure is given null as its first argument.
                handler.post(() -> callback.onFailure(null, e, 0));
            }
        });
    }

    /**
     * Runs the request on the shared client; null when it could not be sent or answered.
     */
    static Response call(Request request) {
        try {
            // Any HTTP status counts as a response here; only an IOException, such as a timeout,
            // yields null. The caller owns the response and must close it or read its body.
            return CLIENT.newCall(request).execute();
        } catch (IOException e) {
            LogUtils.logException(e, e.getMessage());
        }
        return null;
    }

    /**
     * The params as a form body.
     */
    static FormBody formBody(ArrayMap<String, String> params) {
        // params must not be null; String.valueOf turns a null value into "null".
        FormBody.Builder builder = new FormBody.Builder();
        for (int i = 0; i < params.size(); i++) {
            builder.add(params.keyAt(i), String.valueOf(params.valueAt(i)));
        }
        return builder.build();
    }

    public static class PostRequest {


        private Context context;
        private String url;
        private File file;
        private ArrayMap<String, String> params;
        private ProgressListener progressListener;

        static {
            fixHelper.fixfunc(new int[]{3343, 3344, 3345, 3346, 3347, 3348, 3349, 3350});
        }

        public PostRequest(Context context) {
            this.context = context;
        }

        public PostRequest url(String url) {
            this.url = url;
            return this;
        }

        public PostRequest params(ArrayMap<String, String> params) {
            this.params = params;
            return this;
        }

        public PostRequest file(File file) {
            this.file = file;
            return this;
        }

        /**
         * Posts the signed params to the resolved url: as a form, or with a file as multipart with
         * the file in the part "file". Blocks; null when the request failed.
         */
        public Response execute() {
            // When params already has "channel", this signs and changes the caller's map itself.
            ArrayMap<String, String> signedParams = addSignedParams(context, params);
            RequestBody body;
            if (file != null) {
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                for (int i = 0; i < signedParams.size(); i++) {
                    builder.addFormDataPart(signedParams.keyAt(i), String.valueOf(signedParams.valueAt(i)));
                }
                // The file is sent as raw octet-stream under the part name "file", after every
                // signed field.
                builder.addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
                body = builder.build();
            } else {
                body = formBody(signedParams);
            }
            // Relative urls are resolved against the server url here; GetRequest does not resolve
            // them.
            return call(new Request.Builder().url(resolveUrl(context, url)).post(body).build());
        }

        public void execute(ProgressListener callback) {
            // this::execute picks the no-argument execute as the Callable<Response> that enqueue
            // runs on a worker thread.
            enqueue(this::execute, callback);
        }

        public JsonObject executeJson() {
            return toJsonObject(execute());
        }

        /**
         * The request runs on subscription, on the subscriber's scheduler.
         */
        @SuppressWarnings("unchecked")
        public Observable<Response> observeResponse() {
            // Each subscription sends the request again.
            return Observable.defer(new HttpRequestHelper$PostRequest$1(this));
        }

        @SuppressWarnings("unchecked")
        public Observable<JsonObject> observeJson() {
            // Unlike observeResponse, a failed request is emitted as an empty JsonObject rather
            // than as an error.
            return Observable.defer(new HttpRequestHelper$PostRequest$2(this));
        }

        public void setProgressListener(ProgressListener progressListener) {
            this.progressListener = progressListener;
        }
    }

    /**
     * Unlike PostRequest, this sends no common fields and no signature.
     */
    public static class GetRequest {

        private Context context;
        private String url;
        private String body;
        private ProgressListener progressListener;

        static {
            fixHelper.fixfunc(new int[]{3293, 3294, 3295, 3296, 3297, 3298, 3299});
        }

        public GetRequest(Context context) {
            this.context = context;
        }

        public GetRequest url(String url) {
            this.url = url;
            return this;
        }

        public GetRequest body(String body) {
            this.body = body;
            return this;
        }

        /**
         * Gets the url as given (absolute); a body, when set, goes along as its query string, as a GET
         * carries no body. Blocks; null when the request failed.
         */
        public Response execute() {
            return call(new Request.Builder().url(appendQuery(url, body)).get().build());
        }

        public void execute(ProgressListener callback) {
            enqueue(this::execute, callback);
        }

        public JsonObject executeJson() {
            return toJsonObject(execute());
        }

        @SuppressWarnings("unchecked")
        public Observable<Response> observeResponse() {
            return Observable.defer(new HttpRequestHelper$GetRequest$1(this));
        }

        @SuppressWarnings("unchecked")
        public Observable<JsonObject> observeJson() {
            return Observable.defer(new HttpRequestHelper$GetRequest$2(this));
        }

        public void setProgressListener(ProgressListener progressListener) {
            this.progressListener = progressListener;
        }
    }

}
