package com.umeng.socialize.bean;

/**
 * Plain stand-in for Umeng U-Share (not rebuilt): the share platforms the app offers.
 */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA
}
