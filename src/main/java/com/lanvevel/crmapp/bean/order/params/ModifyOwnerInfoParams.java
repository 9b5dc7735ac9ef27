/*
 * Collects the values for an owner update as sixteen camel-case strings with plain accessors and
 * no validation, so whatever is set is what a caller reads back and unset fields are null. The
 * fields match OwnerManageById's ORDER_ID through REMARK except the three *_NAME region texts, and
 * there are no company or handover fields; copying from that record maps each upper-case getter to
 * its camel-case setter, for example getCT_CODE to setCtCode.
 */
package com.lanvevel.crmapp.bean.order.params;

/**
 * 修改车主信息的请求体。
 */
public class ModifyOwnerInfoParams {

    private String orderId;
    /**
     * Spelled orderItemId here, while OwnerManageById uses ORDERITEM_ID and OrderUserInfoBean uses
     * orderitemId.
     */
    private String orderItemId;
    private String ownerNo;
    private String vin;
    private String ownerName;
    private String ownerProperty;
    private String gender;
    private String mobile;
    /**
     * ctCode and certificateNo are stored independently; no check ties the number's format to the
     * code.
     */
    private String ctCode;
    private String certificateNo;
    private String vehicleType;
    /**
     * These are the only region fields, with no name counterparts; they line up with PROVINCE,
     * CITY and DISTRICT in OwnerManageById rather than its *_NAME fields.
     */
    private String province;
    private String city;
    private String district;
    private String address;
    private String remark;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderItemId() {
        return orderItemId;
    }

    public void setOrderItemId(String orderItemId) {
        this.orderItemId = orderItemId;
    }

    public String getOwnerNo() {
        return ownerNo;
    }

    public void setOwnerNo(String ownerNo) {
        this.ownerNo = ownerNo;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerProperty() {
        return ownerProperty;
    }

    public void setOwnerProperty(String ownerProperty) {
        this.ownerProperty = ownerProperty;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
