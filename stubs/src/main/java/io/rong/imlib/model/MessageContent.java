package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Plain stand-in for RongCloud IMLib 2.x (not rebuilt): base of every message content. A subclass
 * carries @io.rong.imlib.MessageTag and encodes itself to bytes (JSON); parcelling writes those bytes.
 */
public abstract class MessageContent implements Parcelable {

    public abstract byte[] encode();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }
}
