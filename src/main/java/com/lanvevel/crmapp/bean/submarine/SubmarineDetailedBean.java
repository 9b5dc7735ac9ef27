/*
 * Serializable holder for one potential customer's details, so the object can be passed as a
 * Serializable extra in an Intent or Bundle. Every field, including dates, flags and codes, is a
 * String that is not parsed or validated, and each accessor reads or writes its field directly.
 */
package com.lanvevel.crmapp.bean.submarine;

import java.io.Serializable;

/**
 * 潜客详情。
 */
public class SubmarineDetailedBean implements Serializable {

    /**
     * The five identifier fields are independent strings. This class never derives one from
     * another, so each must be set on its own.
     */
    private String potentialCustomersId;
    private String customerBusinessId;
    private String userId;
    private String dealerCode;
    private String clueRecordId;
    private String customerName;
    private String mobilePhone;
    /**
     * Kept as text with no format check, so it may be null or empty.
     */
    private String gender;
    private String intentLevel;
    /**
     * Only display names of the region are stored here, without the matching codes that
     * TrackDetailBean also keeps.
     */
    private String provinceName;
    private String cityName;
    /**
     * Held as text, so sorting or comparing by date needs parsing first. String order matches time
     * order only for a fixed-width format.
     */
    private String consultantAllotDate;  //分配时间
    /**
     * Free text that may be null.
     */
    private String potenCusRemark;
    /**
     * clueSource and clueSourceType are set separately, and nothing here keeps them consistent
     * with each other.
     */
    private String clueSource;
    private String clueSourceType;
    /**
     * This is a String, not a boolean. Test it with "1".equals(value), which is false for null and
     * for any other value.
     */
    private String isOverdue;  //"1" = 已逾期
    /**
     * This is also a String code. Compare the full code string with equals instead of parsing it
     * to a number.
     */
    private String isPhase1Order;  //10041001 = 已盲订
    /**
     * Plain text with no URL check, so whatever opens it must handle null or malformed values.
     */
    private String phaseMessage;  //盲订信息页地址

    public String getPotentialCustomersId() {
        return potentialCustomersId;
    }

    public void setPotentialCustomersId(String potentialCustomersId) {
        this.potentialCustomersId = potentialCustomersId;
    }

    public String getCustomerBusinessId() {
        return customerBusinessId;
    }

    public void setCustomerBusinessId(String customerBusinessId) {
        this.customerBusinessId = customerBusinessId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public String getClueRecordId() {
        return clueRecordId;
    }

    public void setClueRecordId(String clueRecordId) {
        this.clueRecordId = clueRecordId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getIntentLevel() {
        return intentLevel;
    }

    public void setIntentLevel(String intentLevel) {
        this.intentLevel = intentLevel;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getConsultantAllotDate() {
        return consultantAllotDate;
    }

    public void setConsultantAllotDate(String consultantAllotDate) {
        this.consultantAllotDate = consultantAllotDate;
    }

    public String getPotenCusRemark() {
        return potenCusRemark;
    }

    public void setPotenCusRemark(String potenCusRemark) {
        this.potenCusRemark = potenCusRemark;
    }

    public String getClueSource() {
        return clueSource;
    }

    public void setClueSource(String clueSource) {
        this.clueSource = clueSource;
    }

    public String getClueSourceType() {
        return clueSourceType;
    }

    public void setClueSourceType(String clueSourceType) {
        this.clueSourceType = clueSourceType;
    }

    public String getIsOverdue() {
        return isOverdue;
    }

    public void setIsOverdue(String isOverdue) {
        this.isOverdue = isOverdue;
    }

    public String getIsPhase1Order() {
        return isPhase1Order;
    }

    public void setIsPhase1Order(String isPhase1Order) {
        this.isPhase1Order = isPhase1Order;
    }

    public String getPhaseMessage() {
        return phaseMessage;
    }

    public void setPhaseMessage(String phaseMessage) {
        this.phaseMessage = phaseMessage;
    }
}
