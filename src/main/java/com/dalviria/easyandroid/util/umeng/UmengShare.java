/*
 * Drives social sharing and platform sign-in through the share SDK. configurePlatforms registers
 * credentials for QQ, WEIXIN and SINA, each only when its app id is non-empty. shareBoard then
 * lists only the platforms that have an app id and opens a share board; when social_enable is not
 * "1" it copies the share text to the clipboard instead. A board click goes to share, which checks
 * through isPlatformInstalled that the target app is present. share then sends a web card, or for
 * SINA an image with text from buildShareText. Every setting is read from SpUtils first with a
 * string resource as the default, so stored values override built-in ones.
 */
package com.dalviria.easyandroid.util.umeng;

import android.app.Activity;
import android.content.ClipData;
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
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.dalviria.easyandroid.R;
import com.dalviria.easyandroid.http.HttpRequestHelper;
import com.dalviria.easyandroid.util.SpUtils;
import com.dalviria.easyandroid.util.ToastUtils;
import com.dalviria.easyandroid.util.crypto.AesUtils;
import com.dalviria.easyandroid.util.system.ActivityUtils;
import com.dalviria.easyandroid.util.system.ClipboardUtils;
import com.dalviria.easyandroid.util.text.TextJoiner;

import java.util.ArrayList;
import java.util.List;

public class UmengShare {

    /**
     * SpUtils key for the topic text that buildShareText places between # marks; app_name is the
     * default.
     */
    public static final String SINA_TOPIC_KEY = "social_sina_topic";


    public static void configurePlatforms(Context context) {
        // Each platform is registered only if its app id, taken from SpUtils or the resource
        // default, is non-empty. Its secret is the stored value or, failing that, the decrypted
        // resource string.
        if (!TextUtils.isEmpty(SpUtils.getString2(context, "social_qq_appid", context.getString(R.string.social_qq_appid)))) {
            PlatformConfig.setQQZone(SpUtils.getString2(context, "social_qq_appid",
                    context.getString(R.string.social_qq_appid)), SpUtils.getString2(context, "social_qq_appsecret",
                    AesUtils.decryptString(context.getString(R.string.social_qq_appsecret))));
        }
        if (!TextUtils.isEmpty(SpUtils.getString2(context, "social_weixin_appid", context.getString(R.string.social_weixin_appid)))) {
            PlatformConfig.setWeixin(SpUtils.getString2(context, "social_weixin_appid",
                    context.getString(R.string.social_weixin_appid)), SpUtils.getString2(context, "social_weixin_appsecret",
                    AesUtils.decryptString(context.getString(R.string.social_weixin_appsecret))));
        }
        if (!TextUtils.isEmpty(SpUtils.getString2(context, "social_sina_appid", context.getString(R.string.social_sina_appid)))) {
            // SINA also gets a fixed redirect URL as its third argument.
            PlatformConfig.setSinaWeibo(SpUtils.getString2(context, "social_sina_appid",
                    context.getString(R.string.social_sina_appid)), SpUtils.getString2(context, "social_sina_appsecret",
                    AesUtils.decryptString(context.getString(R.string.social_sina_appsecret))),
                    "http://sns.whalecloud.com/sina2/callback");
        }
    }

    public static void share(final Activity activity, SHARE_MEDIA platform, String url, String title,
                              String description, UMImage image, UMShareListener listener) {
        // Returns without sharing when the target app is missing; isPlatformInstalled has already
        // shown a toast by then.
        if (!isPlatformInstalled(activity, platform)) {
            return;
        }


        // A no-op listener replaces null so that setCallback always receives an object.
        if (listener == null) {
            listener = new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA platform) {

                }

                @Override
                public void onResult(SHARE_MEDIA platform) {

                }

                @Override
                public void onError(SHARE_MEDIA platform, Throwable t) {

                }

                @Override
                public void onCancel(SHARE_MEDIA platform) {

                }
            };
        }
        // SINA shares the image itself, with text from buildShareText. Because the image is
        // modified before use, it must be non-null on this branch. The other branch substitutes
        // the launcher icon for a null image.
        if (platform == SHARE_MEDIA.SINA) {
            image.setTitle(title);
            image.setThumb(new UMImage(activity, R.drawable.ic_launcher));
            image.setDescription(description);
            new ShareAction(activity).setPlatform(platform).withText(buildShareText(activity, title, description, url))
                    .withMedia(image)
                    .setCallback(listener)
                    .share();
        } else {
            UMWeb web = new UMWeb(url);
            web.setTitle(title);
            web.setThumb(image == null ? new UMImage(activity, R.drawable.ic_launcher) : image);
            web.setDescription(description);
            // Every non-SINA platform gets a web card whose body text is the description alone.
            new ShareAction(activity).setPlatform(platform).withText(description)
                    .withMedia(web)
                    .setCallback(listener)
                    .share();
        }
    }

    /**
     * Shares the configured or default link, title and content, with the launcher icon as the
     * thumbnail.
     */
    public static void shareDefault(Activity activity, final UMShareListener listener) {

        shareBoard(activity, getShareUrl(activity), getShareTitle(activity), getShareContent(activity), new UMImage(activity, R.drawable.ic_launcher),
                listener);
    }

    public static void shareBoard(final Activity activity, String shareUrl, String title, String summary, UMImage image,
                                  final UMShareListener listener) {
        // When social_enable, stored or from the resource, is anything but "1", no board opens.
        // The title, summary and URL are joined with double spaces and copied to the clipboard,
        // labelled with the title.
        if (!TextUtils.equals(SpUtils.getString2(activity, "social_enable", activity.getString(R.string.social_enable)), "1")) {
            copyShareText(activity, title, new TextJoiner(title).append("  ").append(summary).append("  ").append(shareUrl).toString());
            return;
        }
        // The order of additions sets the board order. For example, with the QQ and SINA ids set
        // and the WEIXIN id empty, the board shows QQ, QZONE, SINA.
        List<SHARE_MEDIA> shareList = new ArrayList<SHARE_MEDIA>();
        if (!TextUtils.isEmpty(SpUtils.getString2(activity, "social_qq_appid", activity.getString(R.string.social_qq_appid)))) {
            shareList.add(SHARE_MEDIA.QQ);
            shareList.add(SHARE_MEDIA.QZONE);
        }
        if (!TextUtils.isEmpty(SpUtils.getString2(activity, "social_weixin_appid", activity.getString(R.string.social_weixin_appid)))) {
            shareList.add(SHARE_MEDIA.WEIXIN);
            shareList.add(SHARE_MEDIA.WEIXIN_CIRCLE);
        }
        if (!TextUtils.isEmpty(SpUtils.getString2(activity, "social_sina_appid", activity.getString(R.string.social_sina_appid)))) {
            shareList.add(SHARE_MEDIA.SINA);
        }
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(title);
        web.setThumb(image);
        web.setDescription(summary);
        // An extra copy button is added with the keyword umeng_social_copy, and the click callback
        // checks that keyword to tell it apart from the platform buttons.
        new ShareAction(activity).setDisplayList(shareList.toArray(new SHARE_MEDIA[shareList.size()]))
                .withText(summary)
                .withMedia(web)
                .addButton("umeng_social_copy", "umeng_social_copy", "umeng_social_copy", "umeng_social_copy")
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        if (TextUtils.equals(snsPlatform.mKeyword, "umeng_social_copy")) {
                            // The copy button joins the parts with single spaces and uses an empty
                            // clip label, unlike the disabled path above.
                            copyShareText(activity, "", new TextJoiner(title).append(" ").append(summary).append(" ").append(shareUrl)
                                            .toString());
                        } else {
                            // Platform clicks go through share, so the install check and the
                            // null-listener handling apply here too.
                            share(activity, share_media, shareUrl, title, summary, image, listener);
                        }
                    }
                }).open(new ShareBoardConfig().setCancelButtonVisibility(false));


    }

    /**
     * Copies the text to the clipboard, labelled with the title, and tells the user.
     */
    private static void copyShareText(Activity activity, String title, String text) {
        ClipboardUtils.setClip(activity, ClipData.newPlainText(title, text));
        // The toast repeats the full copied text.
        ToastUtils.showText(activity, "已复制“" + text + "”到剪贴板");
    }

    public static void authorize(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        // A null activity or platform returns without ever calling the listener.
        if (activity == null || platform == null) {
            return;
        }
        // When the app is missing, only the install toast appears and the listener is not called.
        if (isPlatformInstalled(activity, platform)) {
            UMShareAPI.get(activity).doOauthVerify(activity, platform, listener);
        }
    }


    public static void fetchPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (activity == null || platform == null) {
            return;
        }
        if (isPlatformInstalled(activity, platform)) {
            UMShareAPI.get(activity).getPlatformInfo(activity, platform, listener);
        }
    }

    /**
     * Forward the hosting activity's onActivityResult here so results coming back from the
     * platform app reach UMShareAPI.
     */
    public static void handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (activity == null) {
            return;
        }
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Only QQ, QZONE, WEIXIN, WEIXIN_CIRCLE and SINA are checked, by testing the launch intent for
     * each app's package. Any other platform, null included, returns true with no check. A missing
     * app shows a toast before false is returned.
     */
    public static boolean isPlatformInstalled(Activity activity, SHARE_MEDIA platform) {
        if (SHARE_MEDIA.QQ == platform || SHARE_MEDIA.QZONE == platform) {
            boolean result = ActivityUtils.hasIntentActivity(activity, activity.getPackageManager()
                    .getLaunchIntentForPackage("com.tencent.mobileqq"));
            if (!result) {
                ToastUtils.showText(activity, "请先安装QQ!");
            }
            return result;
        }
        if (SHARE_MEDIA.WEIXIN == platform || SHARE_MEDIA.WEIXIN_CIRCLE == platform) {
            boolean result = ActivityUtils.hasIntentActivity(activity, activity.getPackageManager()
                    .getLaunchIntentForPackage("com.tencent.mm"));
            if (!result) {
                ToastUtils.showText(activity, "请先安装微信!");
            }
            return result;
        }
        if (SHARE_MEDIA.SINA == platform) {
            boolean result = ActivityUtils.hasIntentActivity(activity, activity.getPackageManager()
                    .getLaunchIntentForPackage("com.sina.weibo"));
            if (!result) {
                ToastUtils.showText(activity, "请先安装微博!");
            }
            return result;
        }
        return true;
    }

    /**
     * Compares the keyword with the toString of QZONE, WEIXIN and SINA only. Every other keyword,
     * including null or the QQ and WEIXIN_CIRCLE names, yields SINA.
     */
    public static SHARE_MEDIA platformOf(String keyword) {
        if (SHARE_MEDIA.QZONE.toString().equals(keyword)) {
            return SHARE_MEDIA.QZONE;
        } else if (SHARE_MEDIA.WEIXIN.toString().equals(keyword)) {
            return SHARE_MEDIA.WEIXIN;
        } else if (SHARE_MEDIA.SINA.toString().equals(keyword)) {
            return SHARE_MEDIA.SINA;
        }
        return SHARE_MEDIA.SINA;
    }

    public static String getShareAppName(Context context) {
        // The stored or resource share_app value is returned only when it is an http or https URL;
        // otherwise the fixed name daogou is returned.
        String imageUrl = SpUtils.getString2(context, "share_app", "" + context.getString(R.string.share_app));
        if (!TextUtils.isEmpty(imageUrl) && (URLUtil.isHttpUrl(imageUrl) || URLUtil.isHttpsUrl(imageUrl))) {
            return imageUrl;
        }
        return "daogou";
    }

    public static String getShareUrl(Context context) {
        String url = SpUtils.getString2(context, "share_url", "" + context.getString(R.string.share_url));
        if (!TextUtils.isEmpty(url) && (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url))) {
            // A valid configured URL gets an app query parameter added by
            // HttpRequestHelper.appendQuery. Otherwise a fixed download link is built that carries
            // the app name and this package name.
            return HttpRequestHelper.appendQuery(url, "app=" + getShareAppName(context));
        }
        return "http://appstore.example/download?app=" + getShareAppName(context) + "&appPackage=" + context.getPackageName();
    }

    public static String getShareTitle(Context context) {
        String title = SpUtils.getString2(context, "share_title", "" + context.getString(R.string.share_title));
        // An empty result falls back to a sentence built from app_name.
        if (TextUtils.isEmpty(title)) {
            title = "来自" + context.getString(R.string.app_name) + "的分享";
        }
        return title;
    }

    public static String getShareContent(Context context) {
        String content = SpUtils.getString2(context, "share_content", "" + context.getString(R.string.share_content));
        // Follows the same fallback rule as the title, but with a fixed message.
        if (TextUtils.isEmpty(content)) {
            content = "玩疯啦，朋友们都在玩的APP，一起来玩吧！";
        }
        return content;
    }

    /**
     * Puts the topic between # marks, followed by the title, content and url; share uses this text
     * for SINA.
     */
    public static String buildShareText(Context context, String title, String content, String url) {
        return new TextJoiner("#").append(SpUtils.getString2(context, SINA_TOPIC_KEY, context.getString(R.string.app_name)))
                .append("# ")
                .append(title).append(" ").append(content).append(" ").append(url).toString();
    }
}
