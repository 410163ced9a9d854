// Stand-in for the Umeng Share SDK's UMShareAPI: authorization and profile requests complete at once
// as a stand-in platform whose user fields (uid, name, iconurl) derive from the platform's name; a share
// to WeChat or Weibo waits here until the platform's callback screen hands on its answer.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class UMShareAPI {

    private static final int ACTION_AUTHORIZE = 0;

    private static final int ACTION_GET_PROFILE = 2;

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private final Map<SHARE_MEDIA, UMShareListener> waitingShares = new EnumMap<SHARE_MEDIA, UMShareListener>(SHARE_MEDIA.class);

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

    void waitForAnswer(SHARE_MEDIA platform, UMShareListener listener) {
        waitingShares.put(platform, listener);
    }

    /**
     * The answer a platform started its callback screen with (an error code, 0 when done, and a message): the
     * share waiting on the first of the platforms that has one gets onResult, onCancel or onError. A screen
     * started without an answer hands on nothing.
     */
    public void handOnAnswer(Intent answer, String codeKey, String messageKey, int cancelCode, SHARE_MEDIA... platforms) {
        if (!answer.hasExtra(codeKey)) {
            return;
        }
        int code = answer.getIntExtra(codeKey, 0);
        for (SHARE_MEDIA platform : platforms) {
            UMShareListener listener = waitingShares.remove(platform);
            if (listener == null) {
                continue;
            }
            if (code == 0) {
                listener.onResult(platform);
            } else if (code == cancelCode) {
                listener.onCancel(platform);
            } else {
                listener.onError(platform, new Throwable(answer.getStringExtra(messageKey)));
            }
            return;
        }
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
