/*
 * Sends the user-account requests to the server: password, social and token logins, profile field
 * and avatar updates, and fetching a user by id. Each request except userGet's starts from the
 * common parameter map OkHttpHelper supplies, adds its own fields and then a sign computed over
 * that map. The three login calls hand their reply to a GsonCallback. userUpdate, userUpdateAvatar
 * and userGet instead get their reply back as a return value and wrap it in an event tagged with
 * the endpoint's resource string. Update replies replace or clear the shared current user held by
 * UserBaseUtils, and getToken and getUserId read that user, falling back to cookies.
 */
package cn.drabevex.android.user;

import android.app.Activity;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import cn.drabevex.android.R;
import cn.drabevex.android.http.callback.GsonCallback;
import cn.drabevex.android.http.callback.GsonResponseUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import de.greenrobot.event.EventBus;
import com.dalviria.easyandroid.eventbus.ui.EasyBaseEvent;
import com.dalviria.easyandroid.eventbus.ui.EasyObjectEvent;
import com.dalviria.easyandroid.http.OkHttpHelper;
import com.dalviria.easyandroid.util.CookieUtils;
import com.dalviria.easyandroid.util.ToastUtils;
import com.dalviria.easyandroid.util.crypto.AesUtils;
import com.dalviria.easyandroid.util.crypto.Md5Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.io.IOException;

import okhttp3.Response;

/**
 * Holds only static methods; each takes the calling Activity for string resources, common
 * parameters and user storage.
 */
public class UserBaseHttpClient {
    /**
     * Posts the account name and password with the common parameters; the "" + prefix turns a null
     * act or pwd into the text "null" instead of failing.
     */
    public static void userLogin(Activity activity, String act, String pwd){
        ArrayMap<String, String> params = OkHttpHelper.getWebRequestParams(activity);
        params.put("act", "" + act);
        params.put("pwd", "" + pwd);
        // The sign is computed from the map filled so far, so it is put after every other field.
        params.put("sign", "" + OkHttpHelper.getSign(activity, params));

        // The endpoint path comes from a string resource, and getRequestUrl turns it into the full
        // request URL.
        String url = OkHttpHelper.getRequestUrl(activity, activity.getString(R.string.api_user_login));
        OkHttpHelper.post(url, params, new GsonCallback(activity){
            @Override
            public void onResponse(JsonObject response) {
            }
        });
    }

    /**
     * Posts a third-party login with the provider type, the two keys and the profile fields, plus
     * check values derived from key and the clock.
     */
    public static void socialLogin (Activity activity, String type, String key, String ukey, String nickName, String avatar) {
        // A missing ukey, whether empty or the literal text "null", stops here with a toast asking
        // the user to upgrade WeChat, and no request is sent.
        if (TextUtils.isEmpty(ukey) || TextUtils.equals("null", ukey)) {
            ToastUtils.showText(activity, "微信版本过低，请先升级");
            return;
        }

        ArrayMap<String, String> params = OkHttpHelper.getWebRequestParams(activity);
        params.put("type", "" + type);
        params.put("key", "" + key);
        params.put("ukey", "" + ukey);
        params.put("nickName", "" + nickName);
        params.put("avatar", "" + avatar);
        // skey is the MD5 of key joined with a fixed suffix, so it changes whenever key does.
        params.put("skey", "" + Md5Utils.md5(key + "YOUR_SKEY_SALT"));
        // l and b are AES-encrypted values built from the current time in milliseconds, b from its
        // MD5; token is such an MD5 in plain form, and each of the three reads the clock
        // separately.
        params.put("l", "" + AesUtils.encryptString(System.currentTimeMillis() + ""));
        params.put("b", "" + AesUtils.encryptString(Md5Utils.md5(System.currentTimeMillis() + "")));
        params.put("token", Md5Utils.md5(System.currentTimeMillis() + ""));
        params.put("sign", "" + OkHttpHelper.getSign(activity, params));

        String url = OkHttpHelper.getRequestUrl(activity, activity.getString(R.string.api_user_social_login));
        OkHttpHelper.post(url, params, new GsonCallback(activity){
            @Override
            public void onResponse(JsonObject response) {

            }
        });
    }

    /**
     * Uses the current user's id and token, or the cookies when there is no user, and passes true
     * for isLoadWebcookie.
     */
    public static void tokenLogin(Activity activity){
        tokenLogin(activity, getUserId(activity), getToken(activity), true);
    }

    /**
     * Same as above, with isLoadWebcookie chosen by the caller.
     */
    public static void tokenLogin(Activity activity, boolean isLoadWebcookie){
        tokenLogin(activity, getUserId(activity), getToken(activity), isLoadWebcookie);
    }

    public static void tokenLogin(final Activity activity, String userId, final String token, final boolean isLoadWebcookie){
        // With an empty token or user id no request is made; a UserLoginEvent with code -1, flag
        // FLAG_TOKEN and no user is posted on the default EventBus, so listeners still get a
        // result.
        if(TextUtils.isEmpty(token) || TextUtils.isEmpty(userId)){
            EventBus.getDefault().post(new UserLoginEvent(-1, "", UserLoginEvent.FLAG_TOKEN, null));
            return;
        }
        ArrayMap<String, String> params = OkHttpHelper.getWebRequestParams(activity);
        params.put("token", ""+token);
        params.put("userId", ""+userId);
        params.put("sign", "" + OkHttpHelper.getSign(activity, params));

        String url = OkHttpHelper.getRequestUrl(activity, activity.getString(R.string.api_user_token_login));
        OkHttpHelper.post(url, params, new GsonCallback(activity){
            @Override
            public void onResponse(JsonObject response) {

            }
        });
    }

    /**
     * Changes one profile field: name becomes the parameter key and value its value, so name
     * "nickName" with value "Tom" sends nickName=Tom next to the token and user id. Passing false
     * to getCurUser keeps it from opening the login screen, and with no user or an empty name the
     * call returns code -1 at once.
     */
    public static EasyBaseEvent userUpdate(Activity activity, String name, String value){
        UserBase user = UserBaseUtils.getCurUser(activity, false);
        if(user == null || TextUtils.isEmpty(name)){
            return new EasyBaseEvent(-1, "", activity.getString(R.string.api_user_update));
        }

        ArrayMap<String, String> params = OkHttpHelper.getWebRequestParams(activity);
        params.put("token", ""+user.getToken());
        params.put("userId", ""+user.getUserId());
        params.put(""+name, ""+value);
        params.put("sign", "" + OkHttpHelper.getSign(activity, params));

        String url = OkHttpHelper.getRequestUrl(activity, activity.getString(R.string.api_user_update));
        // The reply comes back as the return value, not through a callback, so this call builds
        // and returns the event itself.
        JsonObject response = GsonResponseUtils.post(activity, url, params);
        EasyBaseEvent easyBaseEvent;
        if(response!=null){
            String message = response.get("message").getAsString();
            int code = response.get("code").getAsInt();
            // Success needs code 0 and a data object; the object is read into the class from
            // getUserClass and replaces the current user, which also rewrites the stored JSON and
            // cookies.
            if(code == 0 && response.has("data") && response.get("data").isJsonObject()){
                Gson gson = new Gson();
                Class<? extends UserBase> userBaseClass = UserBaseUtils.getUserClass(activity);
                UserBase newUser = gson.fromJson(response.get("data"), userBaseClass);
                if(newUser!=null){
                    UserBaseUtils.setCurUser(activity, newUser);
                    easyBaseEvent = new EasyBaseEvent(0, message, activity.getString(R.string.api_user_update));
                }else{
                    // If data parses to null, the current user is cleared and the login-failed tip
                    // is returned with code -1.
                    UserBaseUtils.setCurUser(activity, null);
                    easyBaseEvent = new EasyBaseEvent(-1, activity.getString(R.string.tips_login_fail), activity.getString(R.string.api_user_update));
                }
            }else{
                // Only a bad token (11001, 11002) logs the user out; a refused value keeps the user.
                if (code == 11001 || code == 11002) UserBaseUtils.setCurUser(activity, null);
                easyBaseEvent = new EasyBaseEvent(code, message, activity.getString(R.string.api_user_update));
            }
        }else{
            // A null reply yields code -1 with an empty message and leaves the current user as it
            // is.
            easyBaseEvent = new EasyBaseEvent(-1, "", activity.getString(R.string.api_user_update));
        }

        return easyBaseEvent;
    }

    /**
     * Uploads the file at localFile as a multipart part named "file", with the user id, token and
     * sign as form fields. With no user, an empty path or a path where no file exists, it returns
     * -1 before any request.
     */
    public static EasyBaseEvent userUpdateAvatar(Activity activity, String localFile){
        UserBase user = UserBaseUtils.getCurUser(activity, false);
        if(user == null || TextUtils.isEmpty(localFile)){
            return new EasyBaseEvent(-1, "", activity.getString(R.string.api_user_upload_avatar));
        }

        File file = new File(localFile);
        if(!file.exists()){
            return new EasyBaseEvent(-1, "", activity.getString(R.string.api_user_upload_avatar));
        }

        ArrayMap<String, String> params = OkHttpHelper.getWebRequestParams(activity);
        params.put("userId", user.getUserId());
        params.put("token", user.getToken());
        params.put("sign", "" + OkHttpHelper.getSign(activity, params));

        String url = OkHttpHelper.getRequestUrl(activity, activity.getString(R.string.api_user_upload_avatar));
        try {
            PostFormBuilder builder = OkHttpUtils.post().url(url);
            builder.params(params).addFile("file", file.getName(), file);
            // execute() runs the request on the calling thread and returns once the reply arrives.
            Response okhttpResponse = builder.build().execute();
            if (okhttpResponse.isSuccessful()) {
                String responseString = okhttpResponse.body().string();
                JsonParser jsonParser = new JsonParser();
                JsonObject response = jsonParser.parse(responseString).getAsJsonObject();
                if(response!=null){
                    String message = response.get("message").getAsString();
                    int code = response.get("code").getAsInt();
                    // The reply is handled as in userUpdate: code 0 with a data object replaces
                    // the current user, a null parse clears it, and codes 11001 or 11002 log the
                    // user out.
                    if(code == 0 && response.has("data") && response.get("data").isJsonObject()){
                        Gson gson = new Gson();
                        Class<? extends UserBase> userBaseClass = UserBaseUtils.getUserClass(activity);
                        UserBase newUser = gson.fromJson(response.get("data"), userBaseClass);
                        if(newUser!=null){
                            UserBaseUtils.setCurUser(activity, newUser);
                            return new EasyBaseEvent(0, message, activity.getString(R.string.api_user_upload_avatar));
                        }
                        UserBaseUtils.setCurUser(activity, null);
                        return new EasyBaseEvent(-1, activity.getString(R.string.tips_login_fail), activity.getString(R.string.api_user_upload_avatar));
                    }
                    if (code == 11001 || code == 11002) UserBaseUtils.setCurUser(activity, null);
                    return new EasyBaseEvent(code, message, activity.getString(R.string.api_user_upload_avatar));
                }
            } else {
                // A reply outside the 2xx range is closed unread and falls through to the -1
                // result below.
                okhttpResponse.close();
            }
        } catch (IOException e) {
        }

        // Reached after an unsuccessful reply or an IOException, both reported as code -1 with an
        // empty message.
        return new EasyBaseEvent(-1, "", activity.getString(R.string.api_user_upload_avatar));
    }

    /**
     * Fetches a user by id with only the common parameters and userId; the user is returned inside
     * the event and never stored as the current user.
     */
    public static EasyObjectEvent<UserBase> userGet(Activity activity, String userId){
        ArrayMap<String, String> params = OkHttpHelper.getWebRequestParams(activity);
        params.put("userId", ""+userId);

        String url = OkHttpHelper.getRequestUrl(activity, activity.getString(R.string.api_user_get));
        JsonObject response = GsonResponseUtils.post(activity, url, params);
        EasyObjectEvent<UserBase> easyObjectEvent;
        if(response!=null){
            String message = response.get("message").getAsString();
            int code = response.get("code").getAsInt();
            if(code == 0 && response.has("data") && response.get("data").isJsonObject()){
                Gson gson = new Gson();
                Class<? extends UserBase> userBaseClass = UserBaseUtils.getUserClass(activity);
                UserBase user = gson.fromJson(response.get("data"), userBaseClass);
                if(user!=null){
                    easyObjectEvent = new EasyObjectEvent<>(0, message, activity.getString(R.string.api_user_get), user, null);
                }else{
                    // Data that parses to null is reported as -1 with the login-failed tip, the
                    // same text the update calls use.
                    easyObjectEvent = new EasyObjectEvent<>(-1, activity.getString(R.string.tips_login_fail), activity.getString(R.string.api_user_get), null, null);
                }
            }else{
                easyObjectEvent = new EasyObjectEvent<>(code, message, activity.getString(R.string.api_user_get), null, null);
            }
        }else{
            easyObjectEvent = new EasyObjectEvent<>(-1, "", activity.getString(R.string.api_user_get), null, null);
        }

        return easyObjectEvent;
    }

    /**
     * Reads the cached or stored user without opening the login screen; with none, it returns the
     * token cookie that setCurUser writes.
     */
    public static String getToken(Activity activity){
        UserBase user = UserBaseUtils.getCurUser(activity, false) ;
        if(user!=null){
            return user.getToken();
        }else{
            return CookieUtils.getCookie(activity, "token");
        }
    }

    /**
     * Same lookup as getToken, for the user id and its cookie.
     */
    public static String getUserId(Activity activity){
        UserBase user = UserBaseUtils.getCurUser(activity, false);
        if(user!=null){
            return user.getUserId();
        }else{
            return CookieUtils.getCookie(activity, "userId");
        }
    }

    /**
     * Login result for EventBus subscribers: the code and message of the outcome, a FLAG_ constant
     * naming the login path, and the user when there is one; tokenLogin posts one with FLAG_TOKEN
     * when it has no token or id.
     */
    public static class UserLoginEvent{
        public static final String FLAG_TOKEN = "TOKEN";
        public static final String FLAG_ACCOUNT = "ACCOUNT";
        public static final String FLAG_WEIXIN = "WEIXIN";
        public static final String FLAG_SINA = "SINA";
        public static final String FLAG_QQ = "QQ";

        public int code;
        public String flag;
        public String message;
        public UserBase user;

        public UserLoginEvent(int code, String message, String flag, UserBase user) {
            this.code = code;
            this.message = message;
            this.flag = flag;
            this.user = user;
        }
    }

}
