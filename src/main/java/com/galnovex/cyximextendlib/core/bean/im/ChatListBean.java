/*
 * Holds one row of the chat list and implements Parcelable, so rows can move between screens in an
 * Intent or Bundle. Eight fields are Strings, time is a long and num is an int. writeToParcel and
 * the Parcel constructor must handle them in one fixed order, and CREATOR lets the platform
 * rebuild a row from a Parcel.
 */
package com.galnovex.cyximextendlib.core.bean.im;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 会话列表的一行
 */
public class ChatListBean implements Parcelable {

    private String targetId;
    private String name;
    private String img;
    private String content;
    /**
     * Stored as a raw long; this class neither converts nor formats it.
     */
    private long time;
    /**
     * Reads 0 when unset, and the setter stores any int as given.
     */
    private int num;
    private String imChanel;
    private String linkType;
    private String labelName;
    private String intentLevel;

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getImChanel() {
        return imChanel;
    }

    public void setImChanel(String imChanel) {
        this.imChanel = imChanel;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getIntentLevel() {
        return intentLevel;
    }

    public void setIntentLevel(String intentLevel) {
        this.intentLevel = intentLevel;
    }

    public ChatListBean() {
    }

    /**
     * Order matters: the long is read fifth and the int sixth, matching writeToParcel, and reading
     * either in another position would shift every later field.
     */
    protected ChatListBean(Parcel in) {
        targetId = in.readString();
        name = in.readString();
        img = in.readString();
        content = in.readString();
        time = in.readLong();
        num = in.readInt();
        imChanel = in.readString();
        linkType = in.readString();
        labelName = in.readString();
        intentLevel = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(targetId);
        dest.writeString(name);
        dest.writeString(img);
        dest.writeString(content);
        // The long and the int must sit where the constructor reads them: time right after
        // content, then num.
        dest.writeLong(time);
        dest.writeInt(num);
        dest.writeString(imChanel);
        dest.writeString(linkType);
        dest.writeString(labelName);
        dest.writeString(intentLevel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChatListBean> CREATOR = new Creator<ChatListBean>() {
        @Override
        public ChatListBean createFromParcel(Parcel in) {
            return new ChatListBean(in);
        }

        @Override
        public ChatListBean[] newArray(int size) {
            // Only allocates an array of the given size, with every entry null.
            return new ChatListBean[size];
        }
    };
}
