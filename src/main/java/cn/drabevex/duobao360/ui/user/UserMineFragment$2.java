package cn.drabevex.duobao360.ui.user;

import cn.drabevex.android.user.UserApi;
import cn.drabevex.android.user.UserCallback;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;

/**
 * Login callback shaped like UserMineFragment$1, with its own separate native handlers.
 */
class UserMineFragment$2 extends UserCallback {
    final UserMineFragment val$a;

    static {
        fixHelper.fixfunc(new int[]{3806, 3807});
    }

    /**
     * The activity goes to the UserCallback constructor. The fragment is kept for the native
     * handlers.
     */
    UserMineFragment$2(UserMineFragment fragment, EasyActivity activity) {
        super(activity);
        val$a = fragment;
    }

    @Override
    public native void onResult(UserApi.LoginResult result, int statusCode);

    @Override
    public native void onSuccess(Object result, int statusCode);
}
