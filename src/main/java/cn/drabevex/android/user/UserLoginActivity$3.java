package cn.drabevex.android.user;

import cn.drabevex.android.R;

import com.ali.fixHelper;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Profile listener of a platform login (getPlatformInfo): the platform's user (uid, name, iconurl)
 * logs in on the server, whose reply comes to UserLoginActivity$3$1.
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
    public void onStart(SHARE_MEDIA share_media) {
    }

    /**
     * The platform's name (QQ, WEIXIN, SINA) is the login type and the result's flag.
     */
    @Override
    public void onComplete(SHARE_MEDIA share_media, int requestCode, Map<String, String> data) {
        String uid = data.get("uid");
        UserApi.socialLogin(activity, shareMedia.name(), uid, uid, data.get("name"), data.get("iconurl"))
                .execute(new UserLoginActivity$3$1(this, activity, shareMedia.name(), true));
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
