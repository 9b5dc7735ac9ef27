package com.umeng.socialize.media;

import android.text.TextUtils;

/**
 * Plain stand-in for Umeng U-Share (not rebuilt): a WeChat mini program to share (fallback page url,
 * program user name and path).
 */
public class UMMin {

    private final String url;
    private String title;
    private String path;
    private String userName;
    private UMImage thumb;

    public UMMin(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    /** True when there is a mini program (user name) or a fallback page url to share. */
    public boolean hasContent() {
        return !TextUtils.isEmpty(userName) || !TextUtils.isEmpty(url);
    }
}
