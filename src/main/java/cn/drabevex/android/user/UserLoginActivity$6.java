package cn.drabevex.android.user;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;

/**
 * Login callback that forwards tokenType and showLoading to UserCallback.
 */
class UserLoginActivity$6 extends UserCallback {

    final UserLoginActivity loginActivity;

    static {
        fixHelper.fixfunc(new int[]{10332, 10333});
    }

    UserLoginActivity$6(UserLoginActivity loginActivity, EasyActivity activity, String tokenType, boolean showLoading) {
        super(activity, tokenType, showLoading);
        this.loginActivity = loginActivity;
    }

    @Override
    public native void onResult(UserApi.LoginResult result, int requestCode);

    @Override
    public native void onSuccess(Object data, int requestCode);
}
