package cn.drabevex.android.user;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;

/**
 * Login callback created inside the platform authorization listener. It passes tokenType and
 * showLoading to UserCallback.
 */
class UserLoginActivity$3$1 extends UserCallback {

    final UserLoginActivity$3 authListener;

    static {
        fixHelper.fixfunc(new int[]{3256, 3257});
    }

    UserLoginActivity$3$1(UserLoginActivity$3 authListener, EasyActivity activity, String tokenType, boolean showLoading) {
        super(activity, tokenType, showLoading);
        this.authListener = authListener;
    }

    @Override
    public native void onResult(UserApi.LoginResult result, int requestCode);

    @Override
    public native void onSuccess(Object data, int requestCode);
}
