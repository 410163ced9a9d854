/*
 * Callback for the token login that SpecialListActivity starts on return from a special. Only the
 * result code is checked: 11001 or 11002 clears the stored user; onResult does nothing else.
 */
package cn.drabevex.dailycoupon.ui.special;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;
import cn.drabevex.android.user.UserApi;
import cn.drabevex.android.user.UserBaseUtils;
import cn.drabevex.android.user.UserCallback;

class SpecialListActivity$2 extends UserCallback {
    final SpecialListActivity listActivity;

    static {
        fixHelper.fixfunc(new int[]{8734, 8735});
    }

    /**
     * The first argument is kept here; the second goes to UserCallback and gives the activity
     * field used in onResult.
     */
    SpecialListActivity$2(SpecialListActivity listActivity, EasyActivity activity) {
        super(activity);
        this.listActivity = listActivity;
    }

    /**
     * A bad or missing token (11001, 11002) logs the stored user out.
     */
    @Override
    public void onResult(UserApi.LoginResult result, int tag) {
        if (result.code == 11001 || result.code == 11002) {
            // Clearing the current user means later getCurUser calls find no one logged in.
            UserBaseUtils.setCurUser(activity, null);
        }
    }

    @Override
    public void onSuccess(Object result, int tag) {
        super.onSuccess(result, tag);
    }
}
