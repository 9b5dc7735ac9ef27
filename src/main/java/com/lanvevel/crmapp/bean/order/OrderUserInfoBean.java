/*
 * Holds an order's customer details as independent strings with no validation and no derived
 * values. Each setter simply overwrites its field, so anything not set stays null.
 */
package com.lanvevel.crmapp.bean.order;

/**
 * 订单客户信息。
 */
public class OrderUserInfoBean {

    /**
     * The accessors are spelled getOrderitemId and setOrderitemId with a lower-case i, unlike
     * orderItemId in ModifyOwnerInfoParams; code that matches properties by name must use this
     * exact spelling.
     */
    private String orderitemId;
    private String customerName;
    private String customerMobile;
    /**
     * gender and customerType are plain strings; no set of allowed values is enforced here.
     */
    private String gender;
    private String customerType;
    /**
     * Only region names are carried, with no province, city or district codes beside them.
     */
    private String provinceName;
    private String cityName;
    private String districtName;
    /**
     * Only the planner's name is kept, with no id or phone for that person.
     */
    private String plannerName;
    private String remark;

    public String getOrderitemId() {
        return orderitemId;
    }

    public void setOrderitemId(String orderitemId) {
        this.orderitemId = orderitemId;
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

    public String getPlannerName() {
        return plannerName;
    }

    public void setPlannerName(String plannerName) {
        this.plannerName = plannerName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
