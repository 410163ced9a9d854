package cn.drabevex.android.user;

import com.ali.fixHelper;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Second authorization listener, also bound to one platform.
 */
class UserLoginActivity$3 implements UMAuthListener {

    final UserLoginActivity activity;
    final SHARE_MEDIA shareMedia;

    static {
        // Four ids, one for each authorization callback.
        fixHelper.fixfunc(new int[]{10218, 10219, 10220, 10221});
    }

    UserLoginActivity$3(UserLoginActivity activity, SHARE_MEDIA shareMedia) {
        this.activity = activity;
        this.shareMedia = shareMedia;
    }

    @Override
    public native void onStart(SHARE_MEDIA share_media);

    @Override
    public native void onComplete(SHARE_MEDIA share_media, int requestCode, Map<String, String> data);

    @Override
    public native void onError(SHARE_MEDIA share_media, int requestCode, Throwable error);

    @Override
    public native void onCancel(SHARE_MEDIA share_media, int requestCode);
}
