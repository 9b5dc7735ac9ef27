/*
 * Holds a potential customer's latest follow-up state as thirty flat strings covering identity and
 * address, clue source, consultant, previous action, loss reason, intent levels and intended
 * vehicle. Every accessor only reads or overwrites its field, so values come back exactly as set
 * and unset ones are null. Codes and their display names, such as loseReason and loseReasonName,
 * are separate fields that nothing here keeps in step.
 */
package com.lanvevel.crmapp.bean.submarine;

/**
 * 潜客最近一次跟进的信息，用于填写新的跟进记录。
 */
public class FollowHistoryBean {

    /**
     * potentialCustomersId, customerBusinessId and userId are independent ids; none is derived
     * from another in this class.
     */
    private String potentialCustomersId;
    private String customerBusinessId;  //门店客户id
    private String userId;
    private String customerName;
    private String gender;
    private String customerType;
    private String ctCode;  //证件类型
    /**
     * ctCode and certificateNo are stored separately, with no format check of the number against
     * its type.
     */
    private String certificateNo;
    /**
     * Regions are held only as province, city and district values, with no name fields beside
     * them.
     */
    private String province;
    private String city;
    private String district;
    private String address;
    /**
     * clueRecordId, clueSource and clueSourceType are stored independently; no rule ties the type
     * to the source here.
     */
    private String clueRecordId;
    private String clueSource;
    private String clueSourceType;
    /**
     * consultant and consultantName are separate; setting one does not fill in the other.
     */
    private String consultant;
    private String consultantName;
    /**
     * Only held, never compared or transformed by this class.
     */
    private String oldActionId;
    /**
     * actionStatus and actionType are plain strings with no allowed values enforced here.
     */
    private String actionStatus;
    private String actionType;
    private String loseReason;
    private String loseReasonName;
    /**
     * intentLevel, originalLevel and factIntentLevel are three separate strings with no ordering
     * or comparison defined here; nothing in this class picks one over the others.
     */
    private String intentLevel;
    private String originalLevel;
    private String factIntentLevel;
    /**
     * factActionMode is kept as given and not checked against actionType.
     */
    private String factActionMode;
    /**
     * The intended brand, series and model are held as ids, and only the series also carries a
     * name, in intentSeriesName.
     */
    private String intentBrandId;
    private String intentSeriesId;
    private String intentSeriesName;
    private String intentModelId;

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

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getCtCode() {
        return ctCode;
    }

    public void setCtCode(String ctCode) {
        this.ctCode = ctCode;
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getClueRecordId() {
        return clueRecordId;
    }

    public void setClueRecordId(String clueRecordId) {
        this.clueRecordId = clueRecordId;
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

    public String getConsultant() {
        return consultant;
    }

    public void setConsultant(String consultant) {
        this.consultant = consultant;
    }

    public String getConsultantName() {
        return consultantName;
    }

    public void setConsultantName(String consultantName) {
        this.consultantName = consultantName;
    }

    public String getOldActionId() {
        return oldActionId;
    }

    public void setOldActionId(String oldActionId) {
        this.oldActionId = oldActionId;
    }

    public String getActionStatus() {
        return actionStatus;
    }

    public void setActionStatus(String actionStatus) {
        this.actionStatus = actionStatus;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getLoseReason() {
        return loseReason;
    }

    public void setLoseReason(String loseReason) {
        this.loseReason = loseReason;
    }

    public String getLoseReasonName() {
        return loseReasonName;
    }

    public void setLoseReasonName(String loseReasonName) {
        this.loseReasonName = loseReasonName;
    }

    public String getIntentLevel() {
        return intentLevel;
    }

    public void setIntentLevel(String intentLevel) {
        this.intentLevel = intentLevel;
    }

    public String getOriginalLevel() {
        return originalLevel;
    }

    public void setOriginalLevel(String originalLevel) {
        this.originalLevel = originalLevel;
    }

    public String getFactIntentLevel() {
        return factIntentLevel;
    }

    public void setFactIntentLevel(String factIntentLevel) {
        this.factIntentLevel = factIntentLevel;
    }

    public String getFactActionMode() {
        return factActionMode;
    }

    public void setFactActionMode(String factActionMode) {
        this.factActionMode = factActionMode;
    }

    public String getIntentBrandId() {
        return intentBrandId;
    }

    public void setIntentBrandId(String intentBrandId) {
        this.intentBrandId = intentBrandId;
    }

    public String getIntentSeriesId() {
        return intentSeriesId;
    }

    public void setIntentSeriesId(String intentSeriesId) {
        this.intentSeriesId = intentSeriesId;
    }

    public String getIntentSeriesName() {
        return intentSeriesName;
    }

    public void setIntentSeriesName(String intentSeriesName) {
        this.intentSeriesName = intentSeriesName;
    }

    public String getIntentModelId() {
        return intentModelId;
    }

    public void setIntentModelId(String intentModelId) {
        this.intentModelId = intentModelId;
    }
}
