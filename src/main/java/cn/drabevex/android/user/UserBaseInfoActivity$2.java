package cn.drabevex.android.user;

import android.content.DialogInterface;

import cn.drabevex.android.R;

import com.ali.fixHelper;

/**
 * OK of the signature's edit dialog on the profile screen: sends the new signature.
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
    public void onClick(DialogInterface dialog, int which) {
        activity.updateField(dialog, "signature", R.string.user_base_info_signature_empty);
    }
}
