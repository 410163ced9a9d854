package cn.drabevex.android.user;

import android.content.DialogInterface;

import com.ali.fixHelper;

import java.util.ArrayList;

/**
 * Choice of an account logged in with before: it goes into the account input. The list is captured
 * at construction; clicks act on whatever it holds then.
 */
class UserLoginActivity$5 implements DialogInterface.OnClickListener {

    final UserLoginActivity activity;
    final ArrayList list;

    static {
        fixHelper.fixfunc(new int[]{10321, 1});
    }

    UserLoginActivity$5(UserLoginActivity activity, ArrayList list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int position) {
        activity.mInputAccount.setText((String) list.get(position));
    }
}
