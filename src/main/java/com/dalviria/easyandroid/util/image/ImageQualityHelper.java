/*
 * Maps a stored image-quality setting onto image URLs. The setting is saved as a string under the
 * key IMAGE_QUALITY and read back as an int, with 2 (QUALITY_NORMAL) as the default.
 * adjustImageUrl swaps the size suffix in URLs from one host pattern and adds a webp suffix to
 * URLs from another pattern.
 */
package com.dalviria.easyandroid.util.image;

import android.content.Context;
import android.text.TextUtils;

import com.dalviria.easyandroid.util.SpUtils;

/**
 * 图片质量调整
 */
public class ImageQualityHelper {
    public static final int QUALITY_NONE = 0;// 质量：无
    public static final int QUALITY_SMALL = 1;// 质量：小图
    public static final int QUALITY_NORMAL = 2;//质量：正常 中图
    public static final int QUALITY_LARGE = 3;// 质量：大图
    public static final int QUALITY_XLARGE = 4;// 质量：特大图
    public static final int QUALITY_XXLARGE = 5;//质量：超大图
    public static final int QUALITY_XXXLARGE = 6;//质量：超超大图

    /**
     * 获取图片质量配置
     *
     * @param context
     * @return
     */
    public static int getImageQuality(Context context) {
        // The stored string is parsed with Integer.parseInt, so a non-numeric stored value throws
        // NumberFormatException.
        return Integer.parseInt(SpUtils.getString2(context, "IMAGE_QUALITY", "2"));
    }

    public static void setImageQuality(Context context, int quality) {
        SpUtils.putString2(context, "IMAGE_QUALITY", quality + "");
    }

    /**
     * 判断网络图片地址，根据用户选择调整格式
     *
     * @param context
     * @param netImageUrl
     * @return
     */
    public static String adjustImageUrl(Context context, String netImageUrl) {
        return adjustImageUrl(context, netImageUrl, getImageQuality(context));
    }

    /**
     * 根据图片质量，处理图片的地址
     *
     * @param context
     * @param netImageUrl
     * @param quality
     * @return
     */
    public static String adjustImageUrl(Context context, String netImageUrl, int quality) {
        // Null or empty URLs, and URLs matching neither host pattern, are returned unchanged.
        if (!TextUtils.isEmpty(netImageUrl)) {
            // Only URLs holding both the host marker and the "@!" style separator are rewritten,
            // and only the "-normal" token is replaced. Example: a URL ending "@!photo-normal"
            // with QUALITY_LARGE becomes "@!photo-large". QUALITY_NORMAL or any value outside 0..6
            // leaves it unchanged.
            if (netImageUrl.indexOf("img.picturehost.example") > -1 && netImageUrl.indexOf("@!") > -1) {
                String newImageUrl = netImageUrl;
                if (quality == QUALITY_NONE) {
                    // QUALITY_NONE returns an empty string instead of a URL.
                    newImageUrl = "";
                } else if (quality == ImageQualityHelper.QUALITY_SMALL) {
                    newImageUrl = newImageUrl.replace("-normal", "-small");
                } else if (quality == ImageQualityHelper.QUALITY_LARGE) {
                    newImageUrl = newImageUrl.replace("-normal", "-large");
                } else if (quality == ImageQualityHelper.QUALITY_XLARGE) {
                    newImageUrl = newImageUrl.replace("-normal", "-xlarge");
                }else if (quality == ImageQualityHelper.QUALITY_XXLARGE) {
                    newImageUrl = newImageUrl.replace("-normal", "-xxlarge");
                }else if (quality == ImageQualityHelper.QUALITY_XXXLARGE) {
                    newImageUrl = newImageUrl.replace("-normal", "-xxxlarge");
                }
                return newImageUrl;
            }
            if (netImageUrl.indexOf("alicdn.com/imgextra") > -1) {
                // The webp suffix is appended at most once, and only when the IMAGE_QUALITY_WEBP
                // setting is "1", which is also its default. Example: "x.jpg" becomes
                // "x.jpg_q90_.webp".
                if (!netImageUrl.endsWith(".webp")) {
                    String useWebp = SpUtils.getString2(context, "IMAGE_QUALITY_WEBP", "1");
                    if (TextUtils.equals(useWebp, "1")) {
                        netImageUrl = netImageUrl + "_q90_.webp";
                    }
                }
            }
        }
        return netImageUrl;
    }
}
