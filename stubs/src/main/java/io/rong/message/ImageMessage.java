package io.rong.message;

import android.net.Uri;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * Plain stand-in for RongCloud IMLib 2.x (not rebuilt): an image message; only its thumbnail uri is read.
 */
@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED)
public class ImageMessage extends MessageContent {

    private Uri thumUri;

    public Uri getThumUri() {
        return thumUri;
    }

    @Override
    public byte[] encode() {
        return Json.encode("thumUri", thumUri);
    }
}
