package cn.drabevex.android.user;

import android.content.DialogInterface;

import cn.drabevex.android.R;

import com.ali.fixHelper;

/**
 * OK of the nickname's edit dialog on the profile screen: sends the new nickname.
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
    public void onClick(DialogInterface dialogInterface, int position) {
        activity.updateField(dialogInterface, "nickName", R.string.user_base_info_nickname_empty);
    }
}
