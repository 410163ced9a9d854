package cn.drabevex.android.user;

import android.content.DialogInterface;

import com.ali.fixHelper;

/**
 * Second dialog listener, also bound to the profile screen.
 */
class UserBaseInfoActivity$2 implements DialogInterface.OnClickListener {

    final UserBaseInfoActivity activity;

    static {
        fixHelper.fixfunc(new int[]{9779, 1});
    }

    UserBaseInfoActivity$2(UserBaseInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void onClick(DialogInterface dialog, int which);
}
