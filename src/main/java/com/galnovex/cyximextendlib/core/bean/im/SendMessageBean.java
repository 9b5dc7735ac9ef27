/*
 * Collects in one flat bean every field that any kind of chat message might need, so each kind
 * fills only the subset it uses and leaves the rest null. messageId, sentStatus, sentTime and self
 * hold the delivery state. Three transient fields hold objects that live only in memory: a voice
 * Uri and a message object from each of the two IM libraries. Callers fill the bean through
 * setters or, for a location message, through the five-argument constructor, and nothing here
 * checks which fields a given linkType requires.
 */
package com.galnovex.cyximextendlib.core.bean.im;

import android.net.Uri;
import com.tencent.imsdk.TIMMessage;
import io.rong.imlib.model.Message;

/**
 * 聊天消息：以 JSON 放在融云消息的 extra 里收发；linkType 区分文字、链接、名片、位置等。sentStatus：-1 未知，0 发送中，1 已发送，2 发送失败，3 已销毁；消息对象本身不进 JSON。
 */
public class SendMessageBean {

    private String messageId;
    /**
     * A new bean defaults to 0, which in the status scheme above reads as sending, not unknown;
     * set -1 explicitly when the state is not known.
     */
    private int sentStatus;
    /**
     * sentTime stays 0 and self stays false until set, so an unfilled bean looks like one sent at
     * time 0 by the other side.
     */
    private long sentTime;
    private boolean self;
    private String objectName;
    /**
     * linkType is free text, and no check ties it to the fields that kind of message must fill.
     */
    private String linkType;
    private String imChannel;
    private String content;
    private String title;
    private String titleImgUrl;
    private String linkUrl;
    /**
     * Any JSON mapping based on field names uses thiredLinkUrl as the key, so renaming this field
     * changes that key.
     */
    private String thiredLinkUrl;
    private String dataUrl;
    private String userName;
    private String openName;
    private String phone;
    private String sex;
    private String region;
    private String brokerPhone;
    private String dealerCode;
    private String dealerName;
    private String address;
    /**
     * The coordinates are strings, so callers must parse them before numeric use; an empty or
     * non-numeric value passes through unchecked.
     */
    private String longitude;
    private String latitude;
    private String voicePath;
    /**
     * voiceDuration is a string, so its unit and format come from whoever sets it.
     */
    private String voiceDuration;
    /**
     * Transient like rongMessage and timMessage, so it is dropped along with them when the bean
     * becomes JSON.
     */
    private transient Uri voiceUri;
    /**
     * appletName and appletIcon, like the car and driver fields below, are plain strings set only
     * when a message needs them.
     */
    private String appletName;
    private String appletIcon;
    private String carType;
    private String carName;
    private String expectCarDate;
    private String driverCarInfoId;
    private String driverCarName;
    private String driverCarDate;
    /**
     * Null on any bean rebuilt from JSON, so readers must check for null before use.
     */
    private transient Message rongMessage;
    /**
     * The same rule holds for the Tencent message. It is independent of rongMessage, and neither
     * setter clears the other.
     */
    private transient TIMMessage timMessage;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public int getSentStatus() {
        return sentStatus;
    }

    public void setSentStatus(int sentStatus) {
        this.sentStatus = sentStatus;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getImChannel() {
        return imChannel;
    }

    public void setImChannel(String imChannel) {
        this.imChannel = imChannel;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleImgUrl() {
        return titleImgUrl;
    }

    public void setTitleImgUrl(String titleImgUrl) {
        this.titleImgUrl = titleImgUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getThiredLinkUrl() {
        return thiredLinkUrl;
    }

    public void setThiredLinkUrl(String thiredLinkUrl) {
        this.thiredLinkUrl = thiredLinkUrl;
    }

    public String getDataUrl() {
        return dataUrl;
    }

    public void setDataUrl(String dataUrl) {
        this.dataUrl = dataUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getOpenName() {
        return openName;
    }

    public void setOpenName(String openName) {
        this.openName = openName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getBrokerPhone() {
        return brokerPhone;
    }

    public void setBrokerPhone(String brokerPhone) {
        this.brokerPhone = brokerPhone;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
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

    public String getVoicePath() {
        return voicePath;
    }

    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
    }

    public String getVoiceDuration() {
        return voiceDuration;
    }

    public void setVoiceDuration(String voiceDuration) {
        this.voiceDuration = voiceDuration;
    }

    public Uri getVoiceUri() {
        return voiceUri;
    }

    public void setVoiceUri(Uri voiceUri) {
        this.voiceUri = voiceUri;
    }

    public String getAppletName() {
        return appletName;
    }

    public void setAppletName(String appletName) {
        this.appletName = appletName;
    }

    public String getAppletIcon() {
        return appletIcon;
    }

    public void setAppletIcon(String appletIcon) {
        this.appletIcon = appletIcon;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getExpectCarDate() {
        return expectCarDate;
    }

    public void setExpectCarDate(String expectCarDate) {
        this.expectCarDate = expectCarDate;
    }

    public String getDriverCarInfoId() {
        return driverCarInfoId;
    }

    public void setDriverCarInfoId(String driverCarInfoId) {
        this.driverCarInfoId = driverCarInfoId;
    }

    public String getDriverCarName() {
        return driverCarName;
    }

    public void setDriverCarName(String driverCarName) {
        this.driverCarName = driverCarName;
    }

    public String getDriverCarDate() {
        return driverCarDate;
    }

    public void setDriverCarDate(String driverCarDate) {
        this.driverCarDate = driverCarDate;
    }

    public Message getRongMessage() {
        return rongMessage;
    }

    public void setRongMessage(Message rongMessage) {
        this.rongMessage = rongMessage;
    }

    public TIMMessage getTimMessage() {
        return timMessage;
    }

    public void setTimMessage(TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    /**
     * Leaves every field at its default: null strings, sentStatus 0, sentTime 0 and self false.
     */
    public SendMessageBean() {
    }

    /**
     * 位置消息：标题（dealerName）、地址、linkType、经纬度
     */
    public SendMessageBean(String dealerName, String address, String linkType, String longitude, String latitude) {
        // Stores the arguments as given, with no null or range check on the coordinates. Every
        // other field, including sentStatus and sentTime, keeps its default and must be set
        // afterwards if needed.
        this.dealerName = dealerName;
        this.address = address;
        this.linkType = linkType;
        this.longitude = longitude;
        this.latitude = latitude;
    }
}
