/*
 * Default share listener, used when a caller passes none. Start and success are ignored, and error
 * and cancel each show a short toast.
 */
package com.dalviria.easyandroid.util.umeng;

import android.app.Activity;
import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class SocialUtilsShareListener implements UMShareListener {

    private Activity activity;

    SocialUtilsShareListener(Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        // The toast shows the throwable's message in brackets. A null message appears as the text
        // "null".
        Toast.makeText(activity, "分享失败[" + throwable.getMessage() + "]", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        Toast.makeText(activity, "分享取消", Toast.LENGTH_SHORT).show();
    }
}
