/*
 * Keeps the signed-in user in several places that setCurUser writes together: the static CURUSER
 * cache, encrypted JSON in preferences, the token and userId cookies, and the push alias
 * preference. getCurUser reads the cache first and goes to preferences only when the cache is
 * empty, so a cached user wins over storage. The class also reads login-type switches from
 * preferences with resource defaults and resolves the concrete user class from a resource. It
 * keeps a semicolon-separated list of entered ids as well.
 */
package cn.drabevex.android.user;

import android.app.Activity;
import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import cn.drabevex.android.R;

import com.google.gson.Gson;
import com.dalviria.easyandroid.IntentRouter;
import com.dalviria.easyandroid.util.CookieUtils;
import com.dalviria.easyandroid.util.PreferencesUtils;
import com.dalviria.easyandroid.util.umeng.UmengPush;

import java.util.ArrayList;

public class UserBaseUtils {
    /**
     * Process-wide cache of the current user; null means nothing has been loaded yet or the user
     * signed out.
     */
    public static UserBase CURUSER;

    public static final String SP_CUR_USER = "SP_CUR_USER";
    public static final String SP_INPUT_ID_LIST = "SP_INPUT_ID_LIST";

    public static UserBase getCurUser(Activity activity){
        return getCurUser(activity, true);
    }

    public static UserBase getCurUser(Context activity, boolean isGoLogin){
        UserBase user = null;
        if(CURUSER!=null){
            user = CURUSER;
        }else{
            String userJson = PreferencesUtils.getDecrypt(activity, SP_CUR_USER, "");
            if(!TextUtils.isEmpty(userJson)){
                try{
                    Gson gson = new Gson();
                    user = gson.fromJson(userJson, getUserClass(activity));
                    // A stored user is accepted only with a non-empty token and user id. Otherwise
                    // it is dropped, and a JSON parse error likewise yields null.
                    if(user!=null && !TextUtils.isEmpty(user.getToken()) && !TextUtils.isEmpty(user.getUserId())){
                        CURUSER = user;
                    }else{
                        user = null;
                    }
                }catch (Exception e){}
            }
            // The login screen opens only when the cache was empty and nothing valid was stored; a
            // cached user never triggers it.
            if(user==null && isGoLogin){
                IntentRouter.open(activity, "", IntentRouter.TYPE_CLASS, "cn.drabevex.android.user.UserLoginActivity"
                        , "loginTips=" + activity.getString(R.string.tips_login_first), 0, false);
            }
        }

        return user;
    }

    public static void setCurUser(Context context, UserBase user){
        // A null user or an empty token signs out: the cache, push alias, stored JSON and both
        // cookies are all emptied.
        if(user == null || TextUtils.isEmpty(user.getToken())){
            CURUSER = null;
            PreferencesUtils.set(context, UmengPush.pushAliasKey, "");
            PreferencesUtils.setEncrypt(context, SP_CUR_USER, "");
            ArrayMap<String, String> cookies = new ArrayMap<>();
            cookies.put("token", "");
            cookies.put("userId", "");
            CookieUtils.setCookies(context, cookies);
        }else{
            // The cache is set before the writes, so if a write throws, the swallowed exception
            // leaves memory holding the new user while storage may still hold the old one.
            CURUSER = user;
            try{
                PreferencesUtils.set(context, UmengPush.pushAliasKey, "" + user.getUserId());
                Gson gson = new Gson();
                PreferencesUtils.setEncrypt(context, SP_CUR_USER, gson.toJson(user));
                ArrayMap<String, String> cookies = new ArrayMap<>();
                cookies.put("token", "" + user.getToken());
                cookies.put("userId", "" + user.getUserId());
                CookieUtils.setCookies(context, cookies);
            }catch (Exception e){}
        }
    }

    public static boolean isMineItem(Activity activity, String userId){
        UserBase mine = UserBaseUtils.getCurUser(activity, false);
        // An empty id or "0" never counts as the user's own, even when the current user's id
        // matches it.
        return !TextUtils.isEmpty(userId) && !TextUtils.equals(userId, "0") && mine != null && TextUtils.equals(mine.getUserId(), userId);
    }

    public static boolean isLoginTypeQQwebEnable(Context context){
        // The stored preference overrides the resource default, and the login type is enabled only
        // when the value is exactly "1".
        return TextUtils.equals(PreferencesUtils.get(context, "login_type_qq_web", context.getString(R.string.login_type_qq_web)), "1");
    }
    public static boolean isLoginTypeQQEnable(Context context){
        return TextUtils.equals(PreferencesUtils.get(context, "login_type_qq", context.getString(R.string.login_type_qq)), "1");
    }
    public static boolean isLoginTypeWeixinEnable(Context context){
        return TextUtils.equals(PreferencesUtils.get(context, "login_type_weixin", context.getString(R.string.login_type_weixin)), "1");
    }
    public static boolean isLoginTypeSinaEnable(Context context){
        return TextUtils.equals(PreferencesUtils.get(context, "login_type_sina", context.getString(R.string.login_type_sina)), "1");
    }

    /**
     * Loads the class named by the user_bean string resource, so deserialized users get the app's
     * own type; a name that cannot be found falls back to UserBase.
     */
    public static Class<? extends UserBase> getUserClass(Context context){
        Class<? extends UserBase> userBaseClass;
        try {
            userBaseClass = (Class<? extends UserBase>) Class.forName(context.getString(R.string.user_bean));
        } catch (ClassNotFoundException e) {
            userBaseClass = UserBase.class;
        }
        return userBaseClass;
    }

    public static void inputIdAdd(Context context, String id){
        String idListStr = PreferencesUtils.get(context, SP_INPUT_ID_LIST, "");
        // drop any earlier entry of this id, then append it at the end
        String cleaned = (idListStr + ";").replace(";" + id + ";", ";");
        // Starting empty, adding b stores ";b" and adding c gives ";b;c". Adding b again turns
        // ";b;c;" into ";c;" and stores ";c;b", so the newest id always sits last.
        PreferencesUtils.set(context, SP_INPUT_ID_LIST, cleaned.substring(0, cleaned.length() - 1) + ";" + id);
    }
    public static ArrayList<String> inputIdList(Context context){
        ArrayList<String> inputIdList = new ArrayList<>();
        String idListStr = PreferencesUtils.get(context, SP_INPUT_ID_LIST, "");
        if(!TextUtils.isEmpty(idListStr)){
            // Splitting ";c;b" leaves an empty first piece from the leading semicolon, which the
            // empty check drops, giving [c, b].
            String[] idList = idListStr.split(";");
            for (int i = 0; i < idList.length; i++){
                if(!TextUtils.isEmpty(idList[i])){
                    inputIdList.add(idList[i]);
                }
            }
        }
        return inputIdList;
    }
}
