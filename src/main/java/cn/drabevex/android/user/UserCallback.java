package cn.drabevex.android.user;

import cn.drabevex.android.R;

import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.dialog.LoadingDialogFragment;
import com.dalviria.easyandroid.http.HttpRequestHelper;
import com.dalviria.easyandroid.http.callback.ProgressListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Callback of the user requests (UserApi): reads the reply {code, message, data: user} into a
 * LoginResult, keeps a user of code 0 as the current user, and hands the result to onResult. With
 * showLoading, a loading dialog shows until the reply arrives.
 */
public abstract class UserCallback extends ProgressListener {
    protected EasyActivity activity;
    private String tokenType;
    private boolean showLoading;

    public UserCallback(EasyActivity activity) {
        this(activity, UserApi.LoginResult.FLAG_TOKEN, false);
    }

    public UserCallback(EasyActivity activity, String tokenType, boolean showLoading) {
        this.activity = activity;
        this.tokenType = tokenType;
        this.showLoading = showLoading;
        if (showLoading) {
            LoadingDialogFragment.newInstance().show(activity);
        }
    }

    @Override
    public Object convertResponse(Response response, int id) throws Exception {
        return toLoginResult(activity, HttpRequestHelper.toJsonObject(response), tokenType);
    }

    /**
     * Reads a user reply {code, message, data: user} into a LoginResult and keeps a user of code 0
     * as the current user (also for replies that come another way, e.g. the avatar upload).
     */
    public static UserApi.LoginResult toLoginResult(EasyActivity activity, JsonObject json, String tokenType) {
        if (!json.has("code")) {
            return new UserApi.LoginResult(-1, "", tokenType, null);
        }
        int code = json.get("code").getAsInt();
        String message = json.get("message").getAsString();
        if (code != 0) {
            return new UserApi.LoginResult(code, message, tokenType, null);
        }
        UserBase user = null;
        if (json.has("data") && json.get("data").isJsonObject()) {
            user = new Gson().fromJson(json.get("data"), UserBaseUtils.getUserClass(activity));
        }
        if (user == null) {
            return new UserApi.LoginResult(-1, activity.getString(R.string.tips_login_fail), tokenType, null);
        }
        UserBaseUtils.setCurUser(activity, user);
        return new UserApi.LoginResult(0, message, tokenType, user);
    }

    @Override
    public void onSuccess(Object response, int id) {
        if (showLoading) {
            LoadingDialogFragment.dismissCurrent(activity);
        }
        onResult((UserApi.LoginResult) response, id);
    }

    @Override
    public void onFailure(Call call, Exception e, int id) {
        onSuccess(new UserApi.LoginResult(-1, "", tokenType, null), id);
    }

    public abstract void onResult(UserApi.LoginResult result, int id);
}
