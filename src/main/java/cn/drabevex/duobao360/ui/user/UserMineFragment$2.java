package cn.drabevex.duobao360.ui.user;

import cn.drabevex.android.user.UserApi;
import cn.drabevex.android.user.UserBaseUtils;
import cn.drabevex.android.user.UserCallback;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;

/**
 * Callback of the token login made when the user comes back from another screen: a bad or
 * missing token (11001, 11002) logs the stored user out; the fragment shows the user again.
 */
class UserMineFragment$2 extends UserCallback {
    final UserMineFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{3806, 3807});
    }

    /**
     * The activity goes to the UserCallback constructor. The fragment is kept for onResult.
     */
    UserMineFragment$2(UserMineFragment fragment, EasyActivity activity) {
        super(activity);
        this.fragment = fragment;
    }

    @Override
    public void onResult(UserApi.LoginResult result, int id) {
        if (result.code == 11001 || result.code == 11002) {
            UserBaseUtils.setCurUser(activity, null);
        }
        fragment.updateUserInfo();
    }

    @Override
    public void onSuccess(Object result, int id) {
        super.onSuccess(result, id);
    }
}
