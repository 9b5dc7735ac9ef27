package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

/**
 * Plain stand-in for Umeng U-Share (not rebuilt): nothing leaves the machine. share() reports onStart
 * and then onResult to the listener on the main thread, or onError when the platform or the content
 * is missing.
 */
public class ShareAction {

    private SHARE_MEDIA platform;
    private boolean hasMedia;
    private boolean hasContent;
    private UMShareListener listener;

    /**
     * The activity is ignored here, whereas U-Share keeps it to open the chosen platform's app.
     */
    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        return media(image != null && image.hasContent());
    }

    public ShareAction withMedia(UMWeb web) {
        return media(web != null && web.hasContent());
    }

    public ShareAction withMedia(UMMin min) {
        return media(min != null && min.hasContent());
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        final SHARE_MEDIA platform = this.platform;
        final UMShareListener listener = this.listener;
        final String problem = platform == null ? "no share platform" : !hasMedia || !hasContent ? "nothing to share" : null;
        if (listener == null) return;
        // No branch raises onCancel, which U-Share sends when the user backs out of the platform
        // app.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (problem != null) {
                    listener.onError(platform, new IllegalArgumentException(problem));
                } else {
                    listener.onResult(platform);
                }
            }
        });
    }

    private ShareAction media(boolean content) {
        hasMedia = true;
        hasContent = content;
        return this;
    }
}
