package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

/**
 * Plain stand-in for Umeng U-Share (not rebuilt): an image to share, from a bitmap or a url.
 */
public class UMImage {

    private final Bitmap bitmap;
    private final String url;
    private UMImage thumb;

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
        this.url = null;
    }

    public UMImage(Context context, String url) {
        this.bitmap = null;
        this.url = url;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    /** True when there is a bitmap or a url to share. */
    public boolean hasContent() {
        return bitmap != null || !TextUtils.isEmpty(url);
    }
}
