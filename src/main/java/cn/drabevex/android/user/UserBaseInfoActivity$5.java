package cn.drabevex.android.user;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.eventbus.EasyEventBus;

/**
 * Reply of the profile's refresh (token login) and field updates: the user (stored by
 * UserCallback) goes to the profile screen and the Mine tab as an event. The profile screen is
 * kept separately from the activity passed to the superclass.
 */
class UserBaseInfoActivity$5 extends UserCallback {

    final UserBaseInfoActivity baseInfoActivity;

    static {
        fixHelper.fixfunc(new int[]{10425, 10426});
    }

    UserBaseInfoActivity$5(UserBaseInfoActivity baseInfoActivity, EasyActivity activity) {
        super(activity);
        this.baseInfoActivity = baseInfoActivity;
    }

    @Override
    public void onResult(UserApi.LoginResult result, int requestCode) {
        EasyEventBus.post(baseInfoActivity, result);
    }

    @Override
    public void onSuccess(Object data, int requestCode) {
        super.onSuccess(data, requestCode);
    }
}
