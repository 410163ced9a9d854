// Stand-in for the Umeng Share SDK's Sina Weibo callback activity: Weibo starts it with its answer to a
// share (the error code and text of its response); it hands the answer on to the share waiting for it and
// closes. Started without an answer, it closes at once.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class WBShareCallBackActivity extends Activity {

    public static final String EXTRA_ERR_CODE = "_weibo_resp_errcode";

    private static final String EXTRA_ERR_STR = "_weibo_resp_errstr";

    private static final int ERR_CANCEL = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UMShareAPI.get(this).handOnAnswer(getIntent(), EXTRA_ERR_CODE, EXTRA_ERR_STR, ERR_CANCEL, SHARE_MEDIA.SINA);
        finish();
    }
}
