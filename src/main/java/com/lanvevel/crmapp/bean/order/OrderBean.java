/*
 * Represents one order as returned by an order query. It holds ids and numbers for the order and
 * its order line, status codes and names, consultant and planner, company, vehicle series, model,
 * color and vin, customer and owner details, licensing city and province, and prices. It extends
 * BaseEntity and adds only String fields with matching getters and setters. Every value stays
 * exactly as given, with no parsing, defaults or checks, so each field is null until its setter
 * runs. Several fields look alike but are stored apart, and no method keeps them in step.
 */
package com.lanvevel.crmapp.bean.order;

import com.app.kent.base.base.BaseEntity;

/**
 * 订单查询
 */
public class OrderBean extends BaseEntity {
    /**
     * 订单id
     */
    private String orderId;
    /**
     * 订单号
     */
    private String orderNo;
    /**
     * 订单状态
     */
    private String orderStatusCode;
    /**
     * 订单行id
     */
    private String orderitemId;
    /**
     * 订单状态
     */
    private String orderStatusName;
    /**
     * 顾问编码
     */
    private String consultantCode;
    /**
     * 投资公司名称
     */
    private String companyName;
    /**
     * 车系名称
     */
    private String seriesName;

    /**
     * 车辆颜色名称
     */
    private String colorName;
    /**
     * MTOC
     */
    private String mtoc;
    /**
     * 一级机构ID
     */
    private String ORG_ID;
    /**
     * 一级机构代码
     */
    private String ORG_CODE;
    /**
     * 一级机构名称
     */
    private String ORG_NAME;

    /**
     * 用户姓名
     */
    private String consultantName;

    /**
     * 计调员工编码
     */
    private String plannerCode;
    /**
     * 计调员工姓名
     */
    private String plannerName;
    /**
     * 提交订单时间
     */
    private String commitTime;
    /**
     * 客户姓名/外部用户
     */
    private String customerName;
    /**
     * 投资公司代码
     */
    private String companyCode;
    /**
     *车主电话
     */
    private String ownerPhone;
    /**
     * 车型名称
     */
    private String modelName;
    /**
     * 客户类型代码
     */
    private String customerTypeCode;
    /**
     * lqShop所在市
     */
    private String licensingCity;
    /**
     * lqShop所在市编码
     */
    private String licensingCityCode;
    /**
     * lqShop所在省
     */
    private String licensingProvince;
    /**
     * lqShop所在省编码
     */
    private String licensingProvinceCode;
    /**
     * brandName through deliveryNo carry no description. Like the documented fields above, each is
     * a plain String held as given.
     */
    private String brandName;
    /**
     * APPROVAL_STATUS and approvalStatus are two separate fields with separate accessors. Setting
     * one leaves the other unchanged, so a reader sees only what was stored in the field it reads.
     */
    private String APPROVAL_STATUS;
    private String demandOrderNo;
    // 提交状态
    private String approvalStatus;
    private String gender;
    /**
     * customerMobile is held apart from ownerPhone, and ownerName apart from customerName. None of
     * them is copied into another.
     */
    private String customerMobile;
    private String handoverPayOrderNo;
    private String isCreatedVehicle;
    private String isDemand;
    private String ownerName;
    /**
     * ownerCardId is kept exactly as given, with no format check.
     */
    private String ownerCardId;
    /**
     * totalPrice is a String, so any sum or comparison needs parsing by the caller; this class
     * performs none.
     */
    private String totalPrice;
    private String vin;
    private String deliveryNo;



    /**
     * Returns only ownerPhone and never falls back to customerMobile when it is null.
     */
    public String getOwnerPhone() {
        return ownerPhone;
    }

    public void setOwnerPhone(String ownerPhone) {
        this.ownerPhone = ownerPhone;
    }

    /**
     * licensingCity and licensingCityCode are stored apart, so neither the code nor the city name
     * is derived from the other.
     */
    public String getLicensingCity() {
        return licensingCity;
    }

    public void setLicensingCity(String licensingCity) {
        this.licensingCity = licensingCity;
    }

    public String getLicensingCityCode() {
        return licensingCityCode;
    }

    public void setLicensingCityCode(String licensingCityCode) {
        this.licensingCityCode = licensingCityCode;
    }

    /**
     * The getter and setter names keep the uppercase field spelling, so getAPPROVAL_STATUS returns
     * APPROVAL_STATUS and not approvalStatus.
     */
    public String getAPPROVAL_STATUS() {
        return APPROVAL_STATUS;
    }

    public void setAPPROVAL_STATUS(String APPROVAL_STATUS) {
        this.APPROVAL_STATUS = APPROVAL_STATUS;
    }

    /**
     * Returns the lower-case approvalStatus field only. It does not fall back to APPROVAL_STATUS
     * when this field is null.
     */
    public String getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public String getCommitTime() {
        return commitTime;
    }

    public void setCommitTime(String commitTime) {
        this.commitTime = commitTime;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getConsultantCode() {
        return consultantCode;
    }

    public void setConsultantCode(String consultantCode) {
        this.consultantCode = consultantCode;
    }

    public String getConsultantName() {
        return consultantName;
    }

    public void setConsultantName(String consultantName) {
        this.consultantName = consultantName;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerTypeCode() {
        return customerTypeCode;
    }

    public void setCustomerTypeCode(String customerTypeCode) {
        this.customerTypeCode = customerTypeCode;
    }

    public String getDeliveryNo() {
        return deliveryNo;
    }

    public void setDeliveryNo(String deliveryNo) {
        this.deliveryNo = deliveryNo;
    }

    /**
     * demandOrderNo, handoverPayOrderNo and deliveryNo are further numbers held only as text. This
     * class does not relate any of them to orderNo.
     */
    public String getDemandOrderNo() {
        return demandOrderNo;
    }

    public void setDemandOrderNo(String demandOrderNo) {
        this.demandOrderNo = demandOrderNo;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getHandoverPayOrderNo() {
        return handoverPayOrderNo;
    }

    public void setHandoverPayOrderNo(String handoverPayOrderNo) {
        this.handoverPayOrderNo = handoverPayOrderNo;
    }

    /**
     * isCreatedVehicle and isDemand are Strings rather than booleans, so they hold whatever text
     * was set, and null when unset.
     */
    public String getIsCreatedVehicle() {
        return isCreatedVehicle;
    }

    public void setIsCreatedVehicle(String isCreatedVehicle) {
        this.isCreatedVehicle = isCreatedVehicle;
    }

    public String getIsDemand() {
        return isDemand;
    }

    public void setIsDemand(String isDemand) {
        this.isDemand = isDemand;
    }

    /**
     * licensingProvince and licensingProvinceCode follow the same rule as the city pair: each is
     * set on its own and neither is looked up from the other.
     */
    public String getLicensingProvince() {
        return licensingProvince;
    }

    public void setLicensingProvince(String licensingProvince) {
        this.licensingProvince = licensingProvince;
    }

    public String getLicensingProvinceCode() {
        return licensingProvinceCode;
    }

    public void setLicensingProvinceCode(String licensingProvinceCode) {
        this.licensingProvinceCode = licensingProvinceCode;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    /**
     * Returns mtoc exactly as stored; the class neither splits nor validates it.
     */
    public String getMtoc() {
        return mtoc;
    }

    public void setMtoc(String mtoc) {
        this.mtoc = mtoc;
    }

    /**
     * orderId, orderNo and orderitemId are stored independently, and the bean does not derive a
     * number from an id.
     */
    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderitemId() {
        return orderitemId;
    }

    public void setOrderitemId(String orderitemId) {
        this.orderitemId = orderitemId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * orderStatusCode and orderStatusName are set separately; the name is not looked up from the
     * code.
     */
    public String getOrderStatusCode() {
        return orderStatusCode;
    }

    public void setOrderStatusCode(String orderStatusCode) {
        this.orderStatusCode = orderStatusCode;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public void setOrderStatusName(String orderStatusName) {
        this.orderStatusName = orderStatusName;
    }

    /**
     * The ORG_ accessors mirror their uppercase fields, and getORG_CODE, getORG_ID and getORG_NAME
     * each return only their own field.
     */
    public String getORG_CODE() {
        return ORG_CODE;
    }

    public void setORG_CODE(String ORG_CODE) {
        this.ORG_CODE = ORG_CODE;
    }

    public String getORG_ID() {
        return ORG_ID;
    }

    public void setORG_ID(String ORG_ID) {
        this.ORG_ID = ORG_ID;
    }

    public String getORG_NAME() {
        return ORG_NAME;
    }

    public void setORG_NAME(String ORG_NAME) {
        this.ORG_NAME = ORG_NAME;
    }

    public String getOwnerCardId() {
        return ownerCardId;
    }

    public void setOwnerCardId(String ownerCardId) {
        this.ownerCardId = ownerCardId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getPlannerCode() {
        return plannerCode;
    }

    public void setPlannerCode(String plannerCode) {
        this.plannerCode = plannerCode;
    }

    public String getPlannerName() {
        return plannerName;
    }

    public void setPlannerName(String plannerName) {
        this.plannerName = plannerName;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    /**
     * Returns the stored text unchanged. A null here means no total was set, not zero.
     */
    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getVin() {
        return vin;
    }

    /**
     * Like every other setter here, this simply overwrites the field, so a later call replaces an
     * earlier vin.
     */
    public void setVin(String vin) {
        this.vin = vin;
    }
}
