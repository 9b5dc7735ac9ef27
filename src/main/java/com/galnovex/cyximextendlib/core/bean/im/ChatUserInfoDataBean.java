/*
 * Holds what is known about the customer in a chat: identity and contact details, labels and
 * intent, clue and channel ids, and six materiel fields. The class is Serializable, so it can be
 * passed whole in an Intent extra, and because every field is a String or an int, default Java
 * serialization covers all of them. There is no logic here, and unset Strings stay null.
 */
package com.galnovex.cyximextendlib.core.bean.im;

import java.io.Serializable;

/**
 * 聊天对象（客户）信息（getChatUserInfo）
 */
public class ChatUserInfoDataBean implements Serializable {

    private String nickname;
    /**
     * mobilePhone, sex and intentCarName have the same spelling as key strings in
     * Constants.BuildeCardDetail, but renaming a field here does not change those keys.
     */
    private String mobilePhone;
    private String headimgurl;
    private String sex;
    /**
     * labelName is text and customerLabel is an int; they are kept separately, and nothing here
     * keeps them in step.
     */
    private String labelName;
    /**
     * Reads 0 when absent, so an unset label cannot be told apart from a label of 0.
     */
    private int customerLabel;
    private String intentLevel;
    private String intentCarName;
    /**
     * Kept as the text received; this class does no date parsing.
     */
    private String expectSaleTime;
    private String remark;
    /**
     * imClueRecordId and imChannel are Strings even when they hold digits, so compare them with
     * equals.
     */
    private String imClueRecordId;
    private String imChannel;
    private String unionid;
    /**
     * The six materiel fields are set and read one by one, so a bean can hold some of them and not
     * others.
     */
    private String materielId;
    private String materielType;
    private String materielName;
    private String materielSource;
    private String materielDetailUrl;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public int getCustomerLabel() {
        return customerLabel;
    }

    public void setCustomerLabel(int customerLabel) {
        this.customerLabel = customerLabel;
    }

    public String getIntentLevel() {
        return intentLevel;
    }

    public void setIntentLevel(String intentLevel) {
        this.intentLevel = intentLevel;
    }

    public String getIntentCarName() {
        return intentCarName;
    }

    public void setIntentCarName(String intentCarName) {
        this.intentCarName = intentCarName;
    }

    public String getExpectSaleTime() {
        return expectSaleTime;
    }

    public void setExpectSaleTime(String expectSaleTime) {
        this.expectSaleTime = expectSaleTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getImClueRecordId() {
        return imClueRecordId;
    }

    public void setImClueRecordId(String imClueRecordId) {
        this.imClueRecordId = imClueRecordId;
    }

    public String getImChannel() {
        return imChannel;
    }

    public void setImChannel(String imChannel) {
        this.imChannel = imChannel;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getMaterielId() {
        return materielId;
    }

    public void setMaterielId(String materielId) {
        this.materielId = materielId;
    }

    public String getMaterielType() {
        return materielType;
    }

    public void setMaterielType(String materielType) {
        this.materielType = materielType;
    }

    public String getMaterielName() {
        return materielName;
    }

    public void setMaterielName(String materielName) {
        this.materielName = materielName;
    }

    public String getMaterielSource() {
        return materielSource;
    }

    public void setMaterielSource(String materielSource) {
        this.materielSource = materielSource;
    }

    public String getMaterielDetailUrl() {
        return materielDetailUrl;
    }

    public void setMaterielDetailUrl(String materielDetailUrl) {
        this.materielDetailUrl = materielDetailUrl;
    }
}
