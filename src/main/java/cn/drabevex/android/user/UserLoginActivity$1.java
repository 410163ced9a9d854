package cn.drabevex.android.user;

import cn.drabevex.android.R;

import com.ali.fixHelper;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Authorization listener of a platform login (doOauthVerify): once the user has authorized the app,
 * the platform's profile is fetched (getPlatformInfo). It remembers the platform it was created
 * for, next to the one the callbacks receive.
 */
class UserLoginActivity$1 implements UMAuthListener {

    final UserLoginActivity activity;
    final SHARE_MEDIA shareMedia;

    static {
        // Four ids, one for each authorization callback.
        fixHelper.fixfunc(new int[]{10268, 10269, 10270, 10271});
    }

    UserLoginActivity$1(UserLoginActivity activity, SHARE_MEDIA shareMedia) {
        this.activity = activity;
        this.shareMedia = shareMedia;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int requestCode, Map<String, String> data) {
        activity.getPlatformInfo(shareMedia);
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int requestCode, Throwable error) {
        activity.showToast(activity.getString(R.string.user_login_platform_error));
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int requestCode) {
        activity.showToast(activity.getString(R.string.user_login_platform_cancel));
    }
}
