package cn.drabevex.android.user;

import com.ali.fixHelper;
import com.dalviria.easyandroid.dialog.LoadingDialogFragment;
import com.dalviria.easyandroid.eventbus.EasyEventBus;
import com.google.gson.JsonObject;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

/**
 * Reply of the avatar upload {code, message, data: user}: read as a user result (the user stored by
 * UserCallback) and handed to the profile screen and the Mine tab as an event. Raw Consumer: the
 * Object override hands on to the typed JsonObject method.
 */
class UserBaseInfoActivity$3 implements Consumer {

    final UserBaseInfoActivity activity;

    static {
        fixHelper.fixfunc(new int[]{9847, 9848});
    }

    UserBaseInfoActivity$3(UserBaseInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Receives the parsed JSON object.
     */
    public void accept(@NonNull JsonObject jsonObject) throws Exception {
        LoadingDialogFragment.dismissCurrent(activity);
        EasyEventBus.post(activity, UserCallback.toLoginResult(activity, jsonObject, UserApi.LoginResult.FLAG_TOKEN));
    }

    @Override
    public void accept(@NonNull Object object) throws Exception {
        accept((JsonObject) object);
    }
}
