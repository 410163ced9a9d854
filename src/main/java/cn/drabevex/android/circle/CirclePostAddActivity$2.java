package cn.drabevex.android.circle;

import android.app.Activity;
import android.text.TextUtils;

import cn.drabevex.android.R;
import cn.drabevex.android.user.UserBaseUtils;

import com.ali.fixHelper;
import com.dalviria.easyandroid.dialog.LoadingDialogFragment;
import com.dalviria.easyandroid.eventbus.ui.SimpleResult;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

/**
 * Raw Consumer, so accept takes Object; the typed onEvent(SimpleResult) sits beside it, and accept
 * is the method the Consumer contract calls.
 */
class CirclePostAddActivity$2 implements Consumer {
    final CirclePostAddActivity activity;

    static {
        // registers this class's native methods
        fixHelper.fixfunc(new int[]{1684, 1685});
    }

    CirclePostAddActivity$2(CirclePostAddActivity activity) {
        this.activity = activity;
    }

    /**
     * Published: the screen closes with RESULT_OK, so the screen that opened it refreshes. A refused
     * token logs the user out and opens the login screen; any other failure is told.
     */
    public void onEvent(@NonNull SimpleResult simpleResult) throws Exception {
        LoadingDialogFragment.dismissCurrent(activity);
        if (simpleResult.isSuccess()) {
            activity.showToast(activity.getString(R.string.circle_post_add_success));
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            return;
        }
        activity.showToast(TextUtils.isEmpty(simpleResult.getDesc()) ? activity.getString(R.string.circle_post_add_failed) : simpleResult.getDesc());
        if (simpleResult.getCode() == 11001 || simpleResult.getCode() == 11002) {
            UserBaseUtils.setCurUser(activity, null);
            UserBaseUtils.getCurUser(activity);
        }
    }

    @Override
    public void accept(@NonNull Object result) throws Exception {
        onEvent((SimpleResult) result);
    }
}
