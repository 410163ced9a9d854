// Stand-in for the Umeng Share SDK's PlatformConfig: the stand-in platforms need no app keys, so the
// keys given are not kept.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
    }
}
