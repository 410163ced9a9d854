package cn.drabevex.android.user;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.eventbus.EasyEventBus;

/**
 * Reply of the token login with a web page's cookies: the result goes to the login screen (and the
 * Mine tab) as an event. Built with the superclass's single-argument constructor.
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
    public void onResult(UserApi.LoginResult result, int requestCode) {
        EasyEventBus.post(activity, result);
    }

    @Override
    public void onSuccess(Object data, int requestCode) {
        super.onSuccess(data, requestCode);
    }
}
