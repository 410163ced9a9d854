package cn.drabevex.android.user;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;

/**
 * Login callback built with the superclass's single-argument constructor.
 */
class UserLoginActivity$4 extends UserCallback {

    final UserLoginActivity loginActivity;

    static {
        fixHelper.fixfunc(new int[]{10238, 10239});
    }

    UserLoginActivity$4(UserLoginActivity loginActivity, EasyActivity activity) {
        super(activity);
        this.loginActivity = loginActivity;
    }

    @Override
    public native void onResult(UserApi.LoginResult result, int requestCode);

    @Override
    public native void onSuccess(Object data, int requestCode);
}
