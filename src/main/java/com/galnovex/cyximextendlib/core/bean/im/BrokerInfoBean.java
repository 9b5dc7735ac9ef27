/*
 * Holds a broker's card data as eight Strings and implements Parcelable, so it can be carried in
 * an Intent or Bundle. writeToParcel and the Parcel constructor write and read the same fields in
 * the same order, and CREATOR is how the platform rebuilds the object on the receiving side.
 * Parcel's writeString and readString keep null values, so an unset field is still null after the
 * round trip.
 */
package com.galnovex.cyximextendlib.core.bean.im;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 经纪人名片信息（getBrokerInfo）；可放进 Bundle 传给小程序名片页
 */
public class BrokerInfoBean implements Parcelable {

    private String headImg;
    private String userName;
    private String phone;
    private String weChat;
    private String dealerName;
    private String address;
    /**
     * The coordinates are kept as Strings, so callers must parse them before any numeric use; an
     * empty or malformed value fails at that point, not here.
     */
    private String longitude;
    private String latitude;

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWeChat() {
        return weChat;
    }

    public void setWeChat(String weChat) {
        this.weChat = weChat;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * Needed to build the bean through setters, because the only other constructor takes a Parcel.
     */
    public BrokerInfoBean() {
    }

    /**
     * The reads must follow exactly the order in writeToParcel, headImg first and latitude last;
     * swapping two reads would silently put one field's value into another.
     */
    protected BrokerInfoBean(Parcel in) {
        headImg = in.readString();
        userName = in.readString();
        phone = in.readString();
        weChat = in.readString();
        dealerName = in.readString();
        address = in.readString();
        longitude = in.readString();
        latitude = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors, which is true for eight Strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(headImg);
        dest.writeString(userName);
        dest.writeString(phone);
        dest.writeString(weChat);
        dest.writeString(dealerName);
        dest.writeString(address);
        dest.writeString(longitude);
        dest.writeString(latitude);
    }

    /**
     * The framework finds this field by the name CREATOR, so it must stay public static final
     * under that name; newArray only allocates an array of the requested size.
     */
    public static final Creator<BrokerInfoBean> CREATOR = new Creator<BrokerInfoBean>() {
        @Override
        public BrokerInfoBean createFromParcel(Parcel source) {
        return new BrokerInfoBean(source);
        }

        @Override
        public BrokerInfoBean[] newArray(int size) {
        return new BrokerInfoBean[size];
        }
    };
}
