/*
 * Carries one financing order as flat strings: order number and status, customer contact, vehicle
 * identity and model names, commit time and total amount. None of these values is typed or
 * checked.
 */
package com.lanvevel.crmapp.bean.financial;

/**
 * 金融方案订单（列表的一行）。
 */
public class FinancialBean {

    private String orderNo;
    /**
     * orderStatus is a raw string with no display-name field beside it, so any label shown for it
     * has to come from somewhere other than this bean.
     */
    private String orderStatus;
    private String customerName;
    private String customerMobile;
    private String customerGender;
    private String vin;
    private String brandName;
    private String seriesName;
    private String modelName;
    /**
     * The time is kept as text, so sorting or comparing orders by time depends on the string's
     * format, not on a parsed date.
     */
    private String commitTime;  //开单时间
    /**
     * The amount is a string, not a number. Any arithmetic needs a parse first, for example into
     * BigDecimal, and a null or empty value must be handled before that parse.
     */
    private String totalAmount;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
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

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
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

    public String getCommitTime() {
        return commitTime;
    }

    public void setCommitTime(String commitTime) {
        this.commitTime = commitTime;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
