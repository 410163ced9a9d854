/*
 * Builds one POST request per user action without sending it: each method fills an ArrayMap of
 * form fields and reads its URL from a string resource. Requests made on behalf of the signed-in
 * user add its token and userId when one is found. UserCallback turns the reply into a
 * LoginResult.
 */
package cn.drabevex.android.user;

import android.support.v4.util.ArrayMap;

import cn.drabevex.android.R;

import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.http.HttpRequestHelper;
import com.dalviria.easyandroid.util.crypto.AesUtils;
import com.dalviria.easyandroid.util.crypto.Md5Utils;

import java.io.File;

/**
 * Request builders for the user endpoints (paths from the api_user_* string resources). Each
 * returns the request; the caller runs it with a UserCallback.
 */
public class UserApi {

    public static HttpRequestHelper.PostRequest userLogin(EasyActivity activity, String act, String pwd) {
        ArrayMap<String, String> params = new ArrayMap<>();
        // Prefixing "" turns a null argument into the text "null", so a null act is sent as
        // act=null rather than dropped.
        params.put("act", "" + act);
        params.put("pwd", "" + pwd);
        return HttpRequestHelper.postRequest(activity).url(activity.getString(R.string.api_user_login)).params(params);
    }

    /**
     * Login through a QQ, Weixin or Sina authorization: key and ukey identify the platform user.
     */
    public static HttpRequestHelper.PostRequest socialLogin(EasyActivity activity, String type, String key, String ukey, String nickName, String avatar) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("type", "" + type);
        params.put("key", "" + key);
        params.put("ukey", "" + ukey);
        params.put("nickName", "" + nickName);
        params.put("avatar", "" + avatar);
        // skey is the MD5 of key followed by a fixed suffix, so it differs for each platform user
        // key.
        params.put("skey", "" + Md5Utils.md5(key + "YOUR_SKEY_SALT"));
        // l, b and token each read the clock in their own call, so their timestamps can differ by
        // a millisecond or more.
        params.put("l", "" + AesUtils.encryptString(System.currentTimeMillis() + ""));
        params.put("b", "" + AesUtils.encryptString(Md5Utils.md5(System.currentTimeMillis() + "")));
        params.put("token", Md5Utils.md5(System.currentTimeMillis() + ""));
        return HttpRequestHelper.postRequest(activity).url(activity.getString(R.string.api_user_social_login)).params(params);
    }

    public static HttpRequestHelper.PostRequest tokenLogin(EasyActivity activity, String userId, String token) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("token", "" + token);
        params.put("userId", "" + userId);
        return HttpRequestHelper.postRequest(activity).url(activity.getString(R.string.api_user_token_login)).params(params);
    }

    /**
     * Sets one profile field (name) of the current user to value.
     */
    public static HttpRequestHelper.PostRequest userUpdate(EasyActivity activity, String name, String value) {
        ArrayMap<String, String> params = new ArrayMap<>();
        // Without a current user, the request still goes out, carrying only the name and value
        // fields.
        UserBase user = UserBaseUtils.getCurUser(activity, false);
        if (user != null) {
            params.put("token", "" + user.getToken());
            params.put("userId", "" + user.getUserId());
        }
        // name becomes the field key, so passing "token" or "userId" replaces the entry put just
        // above.
        params.put("" + name, "" + value);
        return HttpRequestHelper.postRequest(activity).url(activity.getString(R.string.api_user_update)).params(params);
    }

    public static HttpRequestHelper.PostRequest userUpdateAvatar(EasyActivity activity, String localFile) {
        ArrayMap<String, String> params = new ArrayMap<>();
        UserBase user = UserBaseUtils.getCurUser(activity, false);
        if (user != null) {
            params.put("userId", "" + user.getUserId());
            params.put("token", "" + user.getToken());
        }
        // new File(null) throws NullPointerException, so localFile must be a path; the file is
        // attached beside the form fields.
        return HttpRequestHelper.postRequest(activity).url(activity.getString(R.string.api_user_upload_avatar)).params(params).file(new File(localFile));
    }

    public static HttpRequestHelper.PostRequest userGet(EasyActivity activity, String userId) {
        ArrayMap<String, String> params = new ArrayMap<>();
        // userGet sends userId alone, with no token.
        params.put("userId", "" + userId);
        return HttpRequestHelper.postRequest(activity).url(activity.getString(R.string.api_user_get)).params(params);
    }

    /**
     * Result of a user request: the reply's code and message, the kind of login (flag) and the
     * user, null unless code is 0.
     */
    public static class LoginResult {
        /**
         * The flag values record which login path produced a result; UserCallback passes its
         * tokenType through as flag.
         */
        public static final String FLAG_TOKEN = "TOKEN";
        public static final String FLAG_ACCOUNT = "ACCOUNT";
        public static final String FLAG_WEIXIN = "WEIXIN";
        public static final String FLAG_SINA = "SINA";
        public static final String FLAG_QQ = "QQ";

        public int code;
        public String flag;
        public String message;
        public UserBase user;

        /**
         * Argument order is code, message, flag, user. message and flag are both strings, so
         * swapping them still compiles.
         */
        public LoginResult(int code, String message, String flag, UserBase user) {
            this.code = code;
            this.message = message;
            this.flag = flag;
            this.user = user;
        }
    }
}
