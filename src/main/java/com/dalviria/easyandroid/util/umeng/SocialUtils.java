/*
 * Wraps Umeng social sharing and login. initSocial registers QQ, WeChat and Sina Weibo keys, each
 * read from preferences with string resources as defaults and secrets passed through
 * AESUtils.decrypt. shareDisplayList opens a board with five platforms and two copy buttons. Its
 * listener sends a chosen platform back into sharePlatform, which builds Weibo-specific or
 * web-link content. The share URL, title, content and Weibo topic come from preferences, then
 * resources, then hard-coded fallbacks. OAuth and profile lookups go through UMShareAPI, which
 * receives activity results through onActivityResult.
 */
package com.dalviria.easyandroid.util.umeng;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.dalviria.easyandroid.R;
import com.dalviria.easyandroid.http.OkHttpHelper;
import com.dalviria.easyandroid.util.PreferencesUtils;
import com.dalviria.easyandroid.util.character.Spanny;
import com.dalviria.easyandroid.util.encryption.AESUtils;

public class SocialUtils {

    //微博话题
    public static final String SOCIAL_SINA_TOPIC = "social_sina_topic";

    //===========================================================
    //: 初始化
    //===========================================================

    public static void initSocial(Context context) {
        //QQ appid appsecret
        if (!TextUtils.isEmpty(PreferencesUtils.get(context, "social_qq_appid", context.getString(R.string.social_qq_appid)))) {
            // A platform is registered only when its app id is non-empty, and a preference value
            // overrides the resource. The decrypt default is evaluated as an argument even when
            // the preference already holds a secret.
            PlatformConfig.setQQZone(PreferencesUtils.get(context, "social_qq_appid", context.getString(R.string.social_qq_appid)), PreferencesUtils.get(context, "social_qq_appsecret", AESUtils.decrypt(context.getString(R.string.social_qq_appsecret))));
        }
        //微信 appid appsecret
        if (!TextUtils.isEmpty(PreferencesUtils.get(context, "social_weixin_appid", context.getString(R.string.social_weixin_appid)))) {
            PlatformConfig.setWeixin(PreferencesUtils.get(context, "social_weixin_appid", context.getString(R.string.social_weixin_appid)), PreferencesUtils.get(context, "social_weixin_appsecret", AESUtils.decrypt(context.getString(R.string.social_weixin_appsecret))));
        }
        //新浪微博 appkey appsecret
        if (!TextUtils.isEmpty(PreferencesUtils.get(context, "social_sina_appid", context.getString(R.string.social_sina_appid)))) {
            // Sina Weibo also takes a fixed redirect address as its third argument.
            PlatformConfig.setSinaWeibo(PreferencesUtils.get(context, "social_sina_appid", context.getString(R.string.social_sina_appid)), PreferencesUtils.get(context, "social_sina_appsecret", AESUtils.decrypt(context.getString(R.string.social_sina_appsecret))), "http://sns.whalecloud.com/sina2/callback");
        }
    }

    //===========================================================
    //: 分享
    //===========================================================

    public static void sharePlatform(Activity activity, SHARE_MEDIA shareMedia, String shareUrl, String shareTitle, String shareContent, UMImage shareUmImage, UMShareListener shareListener) {
        // A null listener is replaced by one that shows toasts on error and cancel.
        if (shareListener == null) {
            shareListener = new SocialUtilsShareListener(activity);
        }

        // On Weibo the image itself is shared, with text built by getSinaTopicText, so
        // shareUmImage must be non-null on this path.
        if (shareMedia == SHARE_MEDIA.SINA) {
            shareUmImage.setTitle(shareTitle);
            shareUmImage.setThumb(new UMImage(activity, R.drawable.ic_launcher));
            shareUmImage.setDescription(shareContent);
            new ShareAction(activity)
                    .setPlatform(shareMedia)
                    .withText(getSinaTopicText(activity, shareTitle, shareContent, shareUrl))
                    .withMedia(shareUmImage)
                    .setCallback(shareListener)
                    .share();
        } else {
            // Other platforms share a web card for shareUrl. A null image falls back to the
            // launcher icon as the thumbnail.
            UMWeb web = new UMWeb(shareUrl);
            web.setTitle(shareTitle);
            web.setThumb(shareUmImage == null ? new UMImage(activity, R.drawable.ic_launcher) : shareUmImage);
            web.setDescription(shareContent);
            new ShareAction(activity)
                    .setPlatform(shareMedia)
                    .withText(shareContent)
                    .withMedia(web)
                    .setCallback(shareListener)
                    .share();
        }
    }

    public static void shareDisplayList(Activity activity, UMShareListener shareListener) {
        // Fills every share value from the preference, resource or fallback getters below and uses
        // the launcher icon as the image.
        String shareUrl = getShareUrl(activity);
        String shareTitle = getShareTitle(activity);
        String shareContent = getShareContent(activity);
        UMImage shareUmImage = new UMImage(activity, R.drawable.ic_launcher);
        shareDisplayList(activity, shareUrl, shareTitle, shareContent, shareUmImage, shareListener);
    }

    public static void shareDisplayList(Activity activity, String shareUrl, String shareTitle, String shareContent, UMImage shareUmImage, UMShareListener shareListener) {
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(shareTitle);
        web.setThumb(shareUmImage);
        web.setDescription(shareContent);
        // The two added buttons carry keywords that SocialUtilsShareBoardListener matches by name,
        // so renaming one here requires changing it there as well. The board's cancel button is
        // hidden.
        new ShareAction(activity).setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA)
                .withText(shareContent)
                .withMedia(web)
                .addButton("umeng_social_copy", "umeng_social_copy", "umeng_social_copy", "umeng_social_copy")
                .addButton("umeng_social_copy_url", "umeng_social_copy_url", "umeng_social_copy_url", "umeng_social_copy_url")
                .setShareboardclickCallback(new SocialUtilsShareBoardListener(activity, shareUrl, shareTitle, shareContent, shareUmImage, shareListener))
                .open(new ShareBoardConfig().setCancelButtonVisibility(false));
    }

    //===========================================================
    //: 登录
    //===========================================================

    /**
     * 授权
     *
     * @param activity
     * @param platform
     */
    public static void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener umAuthListener) {
        // If activity or platform is null, nothing happens and the listener is never called.
        if (activity != null && platform != null) {
            UMShareAPI umShareAPI = UMShareAPI.get(activity);
            umShareAPI.doOauthVerify(activity, platform, umAuthListener);
        }
    }

    /**
     * 获取信息
     *
     * @param activity
     * @param platform
     */
    public static void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener umAuthListener) {
        if (activity != null && platform != null) {
            UMShareAPI umShareAPI = UMShareAPI.get(activity);
            umShareAPI.getPlatformInfo(activity, platform, umAuthListener);
        }
    }

    /**
     * Forwards the host activity's result to UMShareAPI so it can finish a pending authorization
     * or share.
     */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (activity != null) {
            UMShareAPI umShareAPI = UMShareAPI.get(activity);
            umShareAPI.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Compares the text with each constant's toString(). Only QZONE, WEIXIN and SINA are
     * recognised, and anything else, including null, gives SINA.
     */
    public static SHARE_MEDIA getPlatForm(String platform) {
        SHARE_MEDIA result;
        if (SHARE_MEDIA.QZONE.toString().equals(platform)) {
            result = SHARE_MEDIA.QZONE;
        } else if (SHARE_MEDIA.WEIXIN.toString().equals(platform)) {
            result = SHARE_MEDIA.WEIXIN;
        } else if (SHARE_MEDIA.SINA.toString().equals(platform)) {
            result = SHARE_MEDIA.SINA;
        } else {
            result = SHARE_MEDIA.SINA;
        }
        return result;
    }

    //===========================================================
    //: 工具
    //===========================================================

    /**
     * 分享 app名称
     */
    public static String getShareApp(Context context) {
        // The preference overrides the resource. An empty result falls back to the fixed "daogou"
        // value, which getShareUrl then places in its app parameter.
        String shareApp = PreferencesUtils.get(context, "share_app", "" + context.getString(R.string.share_app));
        if (TextUtils.isEmpty(shareApp)) {
            shareApp = "daogou";
        }
        return shareApp;
    }

    /**
     * 分享 app地址
     */
    public static String getShareUrl(Context context) {
        String shareUrl = PreferencesUtils.get(context, "share_url", "" + context.getString(R.string.share_url));
        // A configured URL is kept only if it is non-empty and http or https, and it then gets an
        // app parameter appended. Otherwise a fixed download address is built from the app value
        // and package name.
        if (TextUtils.isEmpty(shareUrl) || (!URLUtil.isHttpUrl(shareUrl) && !URLUtil.isHttpsUrl(shareUrl))) {
            shareUrl = "http://share.example/download?app=" + getShareApp(context) + "&appPackage=" + context.getPackageName();
        } else {
            shareUrl = OkHttpHelper.appendParamString(shareUrl, "app=" + getShareApp(context));
        }
        return shareUrl;
    }

    /**
     * 分享 app标题
     */
    public static String getShareTitle(Context context) {
        String shareTitle = PreferencesUtils.get(context, "share_title", "" + context.getString(R.string.share_title));
        if (TextUtils.isEmpty(shareTitle)) {
            // For example, an app named X gives "来自X的分享".
            shareTitle = "来自" + context.getString(R.string.app_name) + "的分享";
        }
        return shareTitle;
    }

    /**
     * 分享 app内容
     */
    public static String getShareContent(Context context) {
        String shareContent = PreferencesUtils.get(context, "share_content", "" + context.getString(R.string.share_content));
        if (TextUtils.isEmpty(shareContent)) {
            shareContent = "玩疯啦，朋友们都在玩的APP，一起来玩吧！";
        }
        return shareContent;
    }

    /**
     * 获取新浪微博话题带的 内容
     */
    public static String getSinaTopicText(Context context, String shareTitle, String shareContent, String shareUrl) {
        // Builds "#topic# title content url". For example, topic T, title A, content B and url U
        // give "#T# A B U".
        String sinaTopicText = new Spanny("#")
                .append_2(PreferencesUtils.get(context, SOCIAL_SINA_TOPIC, context.getString(R.string.app_name)))
                .append_2("# ")
                .append_2(shareTitle)
                .append_2(" ")
                .append_2(shareContent)
                .append_2(" ")
                .append_2(shareUrl)
                .toString();
        return sinaTopicText;
    }

}
