// Stand-in for the Umeng Share SDK's ShareAction: share() completes at once through the listener as a
// stand-in platform; WeChat and Weibo answer through the app's callback screen, so for them the listener
// waits in UMShareAPI and the stand-in platform starts that screen with a done answer. open() shows no
// board and takes its first entry (listed platform, else added button) as the user's pick, handing it to
// the board callback or else sharing to it.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.WBShareCallBackActivity;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.umeng.weixin.callback.WXCallbackActivity;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {

    private final Activity activity;

    private SHARE_MEDIA platform;

    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];

    private final List<String> buttonKeywords = new ArrayList<String>();

    private String text;

    private Object media;

    private UMShareListener listener;

    private ShareBoardlistener boardListener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        media = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Adds a board entry of the app's own; the keyword comes back in SnsPlatform.mKeyword.
     */
    public ShareAction addButton(String showWord, String keyword, String icon, String grayIcon) {
        buttonKeywords.add(keyword);
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener boardListener) {
        this.boardListener = boardListener;
        return this;
    }

    public void share() {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        Intent answer = new Intent();
        if (platform == SHARE_MEDIA.SINA) {
            answer.setClassName(activity, activity.getPackageName() + ".WBShareActivity")
                    .putExtra(WBShareCallBackActivity.EXTRA_ERR_CODE, 0);
        } else if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            answer.setClassName(activity, activity.getPackageName() + ".wxapi.WXEntryActivity")
                    .putExtra(WXCallbackActivity.EXTRA_ERR_CODE, 0);
        } else {
            listener.onResult(platform);
            return;
        }
        UMShareAPI.get(activity).waitForAnswer(platform, listener);
        activity.startActivity(answer);
    }

    public void open(ShareBoardConfig config) {
        SHARE_MEDIA picked = displayList.length > 0 ? displayList[0] : null;
        String keyword = picked != null ? picked.toString() : buttonKeywords.isEmpty() ? null : buttonKeywords.get(0);
        if (keyword == null) {
            return;
        }
        if (boardListener != null) {
            boardListener.onclick(new SnsPlatform(keyword), picked);
        } else if (picked != null) {
            setPlatform(picked).share();
        }
    }
}
