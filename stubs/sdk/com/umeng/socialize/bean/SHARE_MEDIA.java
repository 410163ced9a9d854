// Stand-in for the Umeng Share SDK's SHARE_MEDIA: the share and login platforms the app offers.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, SINA
}
