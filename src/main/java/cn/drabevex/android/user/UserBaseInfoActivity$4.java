package cn.drabevex.android.user;

import cn.drabevex.android.R;

import com.ali.fixHelper;
import com.dalviria.easyandroid.dialog.LoadingDialogFragment;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

/**
 * Error consumer of the avatar upload: the loading dialog closes and a message shows. The raw
 * Object override hands on to the Throwable overload.
 */
class UserBaseInfoActivity$4 implements Consumer {

    final UserBaseInfoActivity activity;

    static {
        fixHelper.fixfunc(new int[]{9821, 9822});
    }

    UserBaseInfoActivity$4(UserBaseInfoActivity activity) {
        this.activity = activity;
    }

    public void accept(@NonNull Throwable throwable) throws Exception {
        LoadingDialogFragment.dismissCurrent(activity);
        activity.showToast(activity.getString(R.string.common_load_error));
    }

    @Override
    public void accept(@NonNull Object object) throws Exception {
        accept((Throwable) object);
    }

}
