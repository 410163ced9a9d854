package cn.drabevex.android.user;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.eventbus.EasyEventBus;

/**
 * Reply of the server's social login, created inside the platform profile listener: the result goes
 * to the login screen (and the Mine tab) as an event. It passes tokenType and showLoading to
 * UserCallback.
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
    public void onResult(UserApi.LoginResult result, int requestCode) {
        EasyEventBus.post(activity, result);
    }

    @Override
    public void onSuccess(Object data, int requestCode) {
        super.onSuccess(data, requestCode);
    }
}
