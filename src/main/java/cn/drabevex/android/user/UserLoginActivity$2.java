package cn.drabevex.android.user;

import com.ali.fixHelper;

/**
 * Task bound to the login screen: shows why the login was asked for (its loginTips arg), once the
 * screen is up.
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
    public void run() {
        activity.showToast(activity.getIntent().getStringExtra("loginTips"));
    }
}
