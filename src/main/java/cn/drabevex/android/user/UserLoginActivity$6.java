package cn.drabevex.android.user;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.eventbus.EasyEventBus;

/**
 * Reply of the account and password login: the result goes to the login screen (and the Mine tab)
 * as an event. It forwards tokenType and showLoading to UserCallback.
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
    public void onResult(UserApi.LoginResult result, int requestCode) {
        EasyEventBus.post(activity, result);
    }

    @Override
    public void onSuccess(Object data, int requestCode) {
        super.onSuccess(data, requestCode);
    }
}
