package cn.drabevex.android.user;

import com.ali.fixHelper;
import com.google.gson.JsonObject;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

/**
 * Raw Consumer: the typed JsonObject method and the Object override are both declared native.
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
    public native void accept(@NonNull JsonObject jsonObject) throws Exception;

    @Override
    public native void accept(@NonNull Object object) throws Exception;
}
