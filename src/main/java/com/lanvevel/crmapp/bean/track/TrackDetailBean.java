/*
 * Mutable holder for the details of one clue. Every field is a String that its accessor reads or
 * writes directly. Unlike SubmarineDetailedBean, it does not implement Serializable, so it cannot
 * be passed as a Serializable extra without conversion.
 */
package com.lanvevel.crmapp.bean.track;

/**
 * 线索详情（跟进线索页）。
 */
public class TrackDetailBean {

    /**
     * clueRecordId, userId and dealerCode are independent strings, and none is derived from
     * another here.
     */
    private String clueRecordId;
    private String userId;
    private String dealerCode;
    private String customerName;
    private String mobilePhone;
    /**
     * gender and customerType hold codes as text, and they are not checked against any fixed set
     * of values.
     */
    private String gender;
    private String customerType;
    /**
     * province, city and district pair with the three *Name fields below. Nothing keeps each pair
     * in step, so changing a code without its name leaves the two describing different places.
     */
    private String province;
    private String city;
    private String district;
    private String provinceName;
    private String cityName;
    private String districtName;
    /**
     * Free text kept apart from the region fields and never built from them.
     */
    private String address;
    /**
     * consultant and consultantName form another pair that is not kept in sync, so update both
     * together.
     */
    private String consultant;
    private String consultantName;
    private String clueFounder;  //线索创建人
    /**
     * Held as text, so compare dates only after parsing unless the format is known to be
     * fixed-width.
     */
    private String clueCreatedDate;
    /**
     * clueSource and clueSourceType are set separately and are never checked against each other.
     */
    private String clueSource;
    private String clueSourceType;
    /**
     * A String code. Compare it with equals against the full code string; null and any other value
     * do not match.
     */
    private String isGacNioSeries;  //10041001 = 是

    public String getClueRecordId() {
        return clueRecordId;
    }

    public void setClueRecordId(String clueRecordId) {
        this.clueRecordId = clueRecordId;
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

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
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

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getClueFounder() {
        return clueFounder;
    }

    public void setClueFounder(String clueFounder) {
        this.clueFounder = clueFounder;
    }

    public String getClueCreatedDate() {
        return clueCreatedDate;
    }

    public void setClueCreatedDate(String clueCreatedDate) {
        this.clueCreatedDate = clueCreatedDate;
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

    public String getIsGacNioSeries() {
        return isGacNioSeries;
    }

    public void setIsGacNioSeries(String isGacNioSeries) {
        this.isGacNioSeries = isGacNioSeries;
    }
}
