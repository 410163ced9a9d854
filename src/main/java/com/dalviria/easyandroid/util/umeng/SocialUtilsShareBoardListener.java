/*
 * Handles taps on the board opened by SocialUtils.shareDisplayList, keeping the share values given
 * there. A tap on a real platform goes back into SocialUtils.sharePlatform with those values. The
 * two custom buttons arrive with a null SHARE_MEDIA; they copy text to the clipboard and show a
 * confirmation toast.
 */
package com.dalviria.easyandroid.util.umeng;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

class SocialUtilsShareBoardListener implements ShareBoardlistener {

    private Activity activity;
    private String shareUrl;
    private String shareTitle;
    private String shareContent;
    private UMImage shareUmImage;
    private UMShareListener shareListener;

    SocialUtilsShareBoardListener(Activity activity, String shareUrl, String shareTitle, String shareContent, UMImage shareUmImage, UMShareListener shareListener) {
        super();
        this.activity = activity;
        this.shareUrl = shareUrl;
        this.shareTitle = shareTitle;
        this.shareContent = shareContent;
        this.shareUmImage = shareUmImage;
        this.shareListener = shareListener;
    }

    @Override
    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
        // 自定义按钮没有对应的平台
        if (share_media == null) {
            // The keywords must equal those passed to addButton. A custom button with any other
            // keyword does nothing.
            if (snsPlatform.mKeyword.equals("umeng_social_copy")) {
                // For example, title A and content B copy "A-B".
                String textToCopy = shareTitle + "-" + shareContent;
                copyText(textToCopy);
                Toast.makeText(activity, "已复制“" + textToCopy + "”到剪贴板", Toast.LENGTH_SHORT).show();
            } else if (snsPlatform.mKeyword.equals("umeng_social_copy_url")) {
                String textToCopy = shareUrl;
                copyText(textToCopy);
                Toast.makeText(activity, "已复制“" + textToCopy + "”到剪贴板", Toast.LENGTH_SHORT).show();
            }
        } else {
            SocialUtils.sharePlatform(activity, share_media, shareUrl, shareTitle, shareContent, shareUmImage, shareListener);
        }
    }

    private void copyText(String text) {
        ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is null, and the text becomes the primary clipboard content.
        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
