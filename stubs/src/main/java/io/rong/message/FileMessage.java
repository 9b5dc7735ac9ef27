package io.rong.message;

import android.net.Uri;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * Plain stand-in for RongCloud IMLib 2.x (not rebuilt): a file message; only its server url is read.
 */
@MessageTag(value = "RC:FileMsg", flag = MessageTag.ISCOUNTED)
public class FileMessage extends MessageContent {

    private Uri fileUrl;

    public Uri getFileUrl() {
        return fileUrl;
    }

    @Override
    public byte[] encode() {
        return Json.encode("fileUrl", fileUrl);
    }
}
