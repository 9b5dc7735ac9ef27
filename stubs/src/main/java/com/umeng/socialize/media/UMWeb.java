package com.umeng.socialize.media;

import android.text.TextUtils;

/**
 * Plain stand-in for Umeng U-Share (not rebuilt): a web page to share.
 */
public class UMWeb {

    private final String url;
    private String title;
    private String description;
    private UMImage thumb;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    /** True when there is a page url to share. */
    public boolean hasContent() {
        return !TextUtils.isEmpty(url);
    }
}
