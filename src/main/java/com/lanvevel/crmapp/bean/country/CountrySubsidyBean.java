/*
 * Carries one subsidy application as flat strings: ids and status, the order and vehicle, the
 * customer, the planner, the region, and the car's brand, series, model and colour. It implements
 * Serializable and every field is a String, so the whole object can be written out and read back
 * in one piece. No serialVersionUID is declared, so the runtime computes one from the class shape,
 * and any change to the fields changes that value.
 */
package com.lanvevel.crmapp.bean.country;

import java.io.Serializable;

/**
 * 国补申请（列表的一行，传给详情页）。
 */
public class CountrySubsidyBean implements Serializable {

    private String subsidyId;
    /**
     * subsidyStatus and subsidyStatusName are stored separately. Nothing here keeps them in step,
     * so whoever sets one should also set the other.
     */
    private String subsidyStatus;
    private String subsidyStatusName;
    private String orderNo;
    /**
     * vin is a plain string with no length or format check.
     */
    private String vin;
    private String customerName;
    /**
     * customerMobile and customerGender are free-form strings. Gender is not an enum, so a
     * comparison must match the exact stored text.
     */
    private String customerMobile;
    private String customerGender;
    private String customerTypeName;
    private String plannerName;
    /**
     * Only names are held for the region and the vehicle, with no ids. This object cannot, by
     * itself, identify a province, city or model again for a new query.
     */
    private String provinceName;
    private String cityName;
    private String brandName;
    private String seriesName;
    private String modelName;
    private String colorName;

    public String getSubsidyId() {
        return subsidyId;
    }

    public void setSubsidyId(String subsidyId) {
        this.subsidyId = subsidyId;
    }

    public String getSubsidyStatus() {
        return subsidyStatus;
    }

    public void setSubsidyStatus(String subsidyStatus) {
        this.subsidyStatus = subsidyStatus;
    }

    public String getSubsidyStatusName() {
        return subsidyStatusName;
    }

    public void setSubsidyStatusName(String subsidyStatusName) {
        this.subsidyStatusName = subsidyStatusName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public String getCustomerGender() {
        return customerGender;
    }

    public void setCustomerGender(String customerGender) {
        this.customerGender = customerGender;
    }

    public String getCustomerTypeName() {
        return customerTypeName;
    }

    public void setCustomerTypeName(String customerTypeName) {
        this.customerTypeName = customerTypeName;
    }

    public String getPlannerName() {
        return plannerName;
    }

    public void setPlannerName(String plannerName) {
        this.plannerName = plannerName;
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

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }
}
