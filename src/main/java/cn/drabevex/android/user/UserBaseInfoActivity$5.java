package cn.drabevex.android.user;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;

/**
 * The profile screen is kept separately from the activity passed to the superclass.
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
    public native void onResult(UserApi.LoginResult result, int requestCode);

    @Override
    public native void onSuccess(Object data, int requestCode);
}
