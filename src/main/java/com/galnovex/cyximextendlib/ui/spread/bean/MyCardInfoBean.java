/*
 * A card-information holder that can travel between Android components in a Parcel. Getters
 * replace null strings with "", and setters store values as given, so the held fields may still be
 * null. writeToParcel and the Parcel constructor must handle the fourteen fields in the same
 * order. Any Parcelable-based transfer rebuilds instances through CREATOR, which calls the Parcel
 * constructor.
 */
package com.galnovex.cyximextendlib.ui.spread.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 名片信息
 */
public class MyCardInfoBean implements Parcelable {

    private String avatar;
    private String brokerRuleCode;
    private String brokerRule;
    private String name;
    private String phone;
    /**
     * The only primitive field: it defaults to 0 when never set and is read and written with
     * readInt/writeInt, not readString/writeString.
     */
    private int dealerId;
    private String weChat;
    private String dealerContactAddress;
    private String dealerShortName;
    private String dealerName;
    private String longitude;
    private String latitude;
    private String typeName;
    private String driveAddress;

    public String getAvatar() {
        // Every String getter here uses the same rule, so callers never see null. An unset avatar,
        // or one set to null, comes back as "".
        return avatar == null ? "" : avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBrokerRuleCode() {
        return brokerRuleCode == null ? "" : brokerRuleCode;
    }

    public void setBrokerRuleCode(String brokerRuleCode) {
        this.brokerRuleCode = brokerRuleCode;
    }

    public String getBrokerRule() {
        return brokerRule == null ? "" : brokerRule;
    }

    public void setBrokerRule(String brokerRule) {
        this.brokerRule = brokerRule;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getDealerId() {
        return dealerId;
    }

    public void setDealerId(int dealerId) {
        this.dealerId = dealerId;
    }

    public String getWeChat() {
        return weChat == null ? "" : weChat;
    }

    public void setWeChat(String weChat) {
        this.weChat = weChat;
    }

    public String getDealerContactAddress() {
        return dealerContactAddress == null ? "" : dealerContactAddress;
    }

    public void setDealerContactAddress(String dealerContactAddress) {
        this.dealerContactAddress = dealerContactAddress;
    }

    public String getDealerShortName() {
        return dealerShortName == null ? "" : dealerShortName;
    }

    public void setDealerShortName(String dealerShortName) {
        this.dealerShortName = dealerShortName;
    }

    public String getDealerName() {
        return dealerName == null ? "" : dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getLongitude() {
        return longitude == null ? "" : longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude == null ? "" : latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getDriveAddress() {
        return driveAddress == null ? "" : driveAddress;
    }

    public void setDriveAddress(String driveAddress) {
        this.driveAddress = driveAddress;
    }

    public String getTypeName() {
        return typeName == null ? "" : typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format. Reordering these lines without reordering the reads
        // in the Parcel constructor makes each field read another field's bytes; dealerId, the
        // sixth entry, is an int.
        dest.writeString(this.avatar);
        dest.writeString(this.brokerRuleCode);
        dest.writeString(this.brokerRule);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeInt(this.dealerId);
        dest.writeString(this.weChat);
        dest.writeString(this.dealerContactAddress);
        dest.writeString(this.dealerShortName);
        dest.writeString(this.dealerName);
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
        dest.writeString(this.typeName);
        dest.writeString(this.driveAddress);
    }

    /**
     * No-argument constructor, which leaves every String null and dealerId 0 until the setters
     * run.
     */
    public MyCardInfoBean() {
    }

    protected MyCardInfoBean(Parcel in) {
        // readString can return null when null was written, so fields restored here may be null;
        // the getters still report them as "".
        this.avatar = in.readString();
        this.brokerRuleCode = in.readString();
        this.brokerRule = in.readString();
        this.name = in.readString();
        this.phone = in.readString();
        this.dealerId = in.readInt();
        this.weChat = in.readString();
        this.dealerContactAddress = in.readString();
        this.dealerShortName = in.readString();
        this.dealerName = in.readString();
        this.longitude = in.readString();
        this.latitude = in.readString();
        this.typeName = in.readString();
        this.driveAddress = in.readString();

    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel;
     * createFromParcel delegates to the protected constructor.
     */
    public static final Creator<MyCardInfoBean> CREATOR = new Creator<MyCardInfoBean>() {
        @Override
        public MyCardInfoBean createFromParcel(Parcel source) {
            return new MyCardInfoBean(source);
        }

        @Override
        public MyCardInfoBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcelable.Creator requires for
            // array reads.
            return new MyCardInfoBean[size];
        }
    };
}
