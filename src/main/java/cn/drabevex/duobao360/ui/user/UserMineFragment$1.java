package cn.drabevex.duobao360.ui.user;

import cn.drabevex.android.user.UserApi;
import cn.drabevex.android.user.UserBaseUtils;
import cn.drabevex.android.user.UserCallback;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;

/**
 * Callback of the pull-to-refresh token login: a bad or missing token (11001, 11002) logs the
 * stored user out; the fragment then shows the result.
 */
class UserMineFragment$1 extends UserCallback {
    final UserMineFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{3814, 3815});
    }

    /**
     * The activity goes to the UserCallback constructor. The fragment is kept for onResult.
     */
    UserMineFragment$1(UserMineFragment fragment, EasyActivity activity) {
        super(activity);
        this.fragment = fragment;
    }

    @Override
    public void onResult(UserApi.LoginResult result, int id) {
        if (result.code == 11001 || result.code == 11002) {
            UserBaseUtils.setCurUser(activity, null);
        }
        fragment.onEventMainThread(result);
    }

    @Override
    public void onSuccess(Object result, int id) {
        super.onSuccess(result, id);
    }
}
