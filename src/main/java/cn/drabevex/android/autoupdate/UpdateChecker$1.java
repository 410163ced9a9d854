package cn.drabevex.android.autoupdate;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.eventbus.ui.ObjectResult;
import com.dalviria.easyandroid.http.callback.ObjectCallback;

/**
 * The update reply's callback, created by UpdateChecker.checkUpdate; its dialog buttons are the
 * UpdateChecker$1$N listeners.
 */
class UpdateChecker$1 extends ObjectCallback {
    final EasyActivity activity;
    final int versionCode;
    final boolean autoCheck;

    static{fixHelper.fixfunc(new int[]{8641,8642});}

    UpdateChecker$1(EasyActivity activity, int versionCode, boolean autoCheck) {
        super(AutoUpdate.class);
        this.activity = activity;
        this.versionCode = versionCode;
        this.autoCheck = autoCheck;
    }

    public native void onResponse(ObjectResult<AutoUpdate> result, int retCode);

    @Override
    public native void onResponse(Object result, int retCode);
}
