package cn.drabevex.android.user;

import com.ali.fixHelper;

/**
 * Task bound to the login screen.
 */
class UserLoginActivity$2 implements Runnable {

    final UserLoginActivity activity;

    static {
        fixHelper.fixfunc(new int[]{10306, 1});
    }

    UserLoginActivity$2(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void run();
}
