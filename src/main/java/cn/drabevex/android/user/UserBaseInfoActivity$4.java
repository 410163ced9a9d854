package cn.drabevex.android.user;

import com.ali.fixHelper;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

/**
 * Error consumer: both the Throwable overload and the raw Object override are declared native.
 */
class UserBaseInfoActivity$4 implements Consumer {

    final UserBaseInfoActivity activity;

    static {
        fixHelper.fixfunc(new int[]{9821, 9822});
    }

    UserBaseInfoActivity$4(UserBaseInfoActivity activity) {
        this.activity = activity;
    }

    public native void accept(@NonNull Throwable throwable) throws Exception;

    @Override
    public native void accept(@NonNull Object object) throws Exception;

}
