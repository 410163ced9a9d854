// Stand-in for the Umeng Share SDK's UMShareAPI: authorization and profile requests complete at once
// as a stand-in platform whose user fields (uid, name, iconurl) derive from the platform's name.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class UMShareAPI {

    private static final int ACTION_AUTHORIZE = 0;

    private static final int ACTION_GET_PROFILE = 2;

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onComplete(platform, ACTION_AUTHORIZE, userOf(platform));
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onComplete(platform, ACTION_GET_PROFILE, userOf(platform));
    }

    /**
     * No platform app is started, so no result comes back to hand on.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private static Map<String, String> userOf(SHARE_MEDIA platform) {
        String key = platform.name().toLowerCase(Locale.US);
        Map<String, String> data = new HashMap<String, String>();
        data.put("uid", key + "_user");
        data.put("name", key + " user");
        data.put("iconurl", "http://" + key + ".example/avatar.png");
        return data;
    }
}
