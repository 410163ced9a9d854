// Stand-in for the Umeng Share SDK's WeChat callback activity: WeChat starts it with its answer to a
// share (the error code and text of its response); it hands the answer on to the share waiting for it and
// closes. Started without an answer, it closes at once.
package com.umeng.weixin.callback;

import android.app.Activity;
import android.os.Bundle;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class WXCallbackActivity extends Activity {

    public static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";

    private static final String EXTRA_ERR_STR = "_wxapi_baseresp_errstr";

    private static final int ERR_USER_CANCEL = -2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UMShareAPI.get(this).handOnAnswer(getIntent(), EXTRA_ERR_CODE, EXTRA_ERR_STR, ERR_USER_CANCEL, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
        finish();
    }
}
