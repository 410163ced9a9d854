package cn.drabevex.android.user;

import android.content.DialogInterface;

import com.ali.fixHelper;

/**
 * Dialog click listener bound to the profile screen.
 */
class UserBaseInfoActivity$1 implements DialogInterface.OnClickListener {

    final UserBaseInfoActivity activity;

    static {
        fixHelper.fixfunc(new int[]{9798, 1});
    }

    UserBaseInfoActivity$1(UserBaseInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void onClick(DialogInterface dialogInterface, int position);
}
