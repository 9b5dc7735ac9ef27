/*
 * Carries one order's detail as flat text fields covering identifiers, billing, vehicle
 * configuration, prices, handover arrangement and rating. Every getter returns its field and every
 * setter overwrites it with no check, so any field never set stays null. Nothing is computed or
 * converted here; any arithmetic, comparison or date handling on these values must parse them
 * first, outside this class.
 */
package com.lanvevel.crmapp.bean.order;

/**
 * 订单详情（订单信息、交付信息、评价）。金额、时间均为字符串。
 */
public class OrderItemBean {

    /**
     * orderNo and deliveryNo are separate fields; setting one never fills in the other.
     */
    private String orderNo;
    private String deliveryNo;  //交付单号
    private String billingTime;  //开单时间
    private String payStatusName;
    /**
     * Only display names are held for brand, series, model, colours and package, with no matching
     * codes anywhere in this class.
     */
    private String brandName;
    private String seriesName;
    private String modelName;
    private String exteriorColorName;
    private String interiorColorName;
    private String packageName;
    /**
     * Stored exactly as given; no length or character check is made on the VIN here.
     */
    private String vin;
    /**
     * productCode and productName are independent; nothing here keeps them matched.
     */
    private String productCode;
    private String productName;
    /**
     * Prices are strings, so parse them (for example with new BigDecimal) before adding; adding
     * the strings concatenates them, so "100" + "20" gives "10020", not "120".
     */
    private String carPrice;
    private String optionPrice;
    private String optionPersonalityDiscount;
    /**
     * Nothing here ties totalPrice to carPrice, optionPrice, optionPersonalityDiscount or
     * discountAmount; each value is stored independently as received.
     */
    private String discountAmount;
    private String totalPrice;
    /**
     * paidAmount and tailAmount are also independent of each other and of totalPrice; tailAmount
     * is not derived from totalPrice minus paidAmount in this class.
     */
    private String paidAmount;
    private String tailAmount;
    private String invoiceHead;
    /**
     * handoverCenter and handoverCenterName are set separately, so updating one leaves the other
     * unchanged.
     */
    private String handoverCenter;
    private String handoverCenterName;
    /**
     * Only the handover type's name is carried, with no type code beside it.
     */
    private String handoverTypeName;
    /**
     * Kept as text; comparing two such values as strings gives time order only when both use the
     * same fixed-width format, so parse them before sorting or checking order.
     */
    private String handoverBookTime;
    /**
     * handoverPeople/handoverPhone and handoverConsultantName/handoverConsultantPhone are two
     * separate contact pairs, each field set on its own.
     */
    private String handoverPeople;
    private String handoverPhone;
    private String handoverConsultantName;
    private String handoverConsultantPhone;
    private String evaluationResult;  //评价星级 0-5

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getDeliveryNo() {
        return deliveryNo;
    }

    public void setDeliveryNo(String deliveryNo) {
        this.deliveryNo = deliveryNo;
    }

    public String getBillingTime() {
        return billingTime;
    }

    public void setBillingTime(String billingTime) {
        this.billingTime = billingTime;
    }

    public String getPayStatusName() {
        return payStatusName;
    }

    public void setPayStatusName(String payStatusName) {
        this.payStatusName = payStatusName;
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

    public String getExteriorColorName() {
        return exteriorColorName;
    }

    public void setExteriorColorName(String exteriorColorName) {
        this.exteriorColorName = exteriorColorName;
    }

    public String getInteriorColorName() {
        return interiorColorName;
    }

    public void setInteriorColorName(String interiorColorName) {
        this.interiorColorName = interiorColorName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getCarPrice() {
        return carPrice;
    }

    public void setCarPrice(String carPrice) {
        this.carPrice = carPrice;
    }

    public String getOptionPrice() {
        return optionPrice;
    }

    public void setOptionPrice(String optionPrice) {
        this.optionPrice = optionPrice;
    }

    public String getOptionPersonalityDiscount() {
        return optionPersonalityDiscount;
    }

    public void setOptionPersonalityDiscount(String optionPersonalityDiscount) {
        this.optionPersonalityDiscount = optionPersonalityDiscount;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
    }

    public String getTailAmount() {
        return tailAmount;
    }

    public void setTailAmount(String tailAmount) {
        this.tailAmount = tailAmount;
    }

    public String getInvoiceHead() {
        return invoiceHead;
    }

    public void setInvoiceHead(String invoiceHead) {
        this.invoiceHead = invoiceHead;
    }

    public String getHandoverCenter() {
        return handoverCenter;
    }

    public void setHandoverCenter(String handoverCenter) {
        this.handoverCenter = handoverCenter;
    }

    public String getHandoverCenterName() {
        return handoverCenterName;
    }

    public void setHandoverCenterName(String handoverCenterName) {
        this.handoverCenterName = handoverCenterName;
    }

    public String getHandoverTypeName() {
        return handoverTypeName;
    }

    public void setHandoverTypeName(String handoverTypeName) {
        this.handoverTypeName = handoverTypeName;
    }

    public String getHandoverBookTime() {
        return handoverBookTime;
    }

    public void setHandoverBookTime(String handoverBookTime) {
        this.handoverBookTime = handoverBookTime;
    }

    public String getHandoverPeople() {
        return handoverPeople;
    }

    public void setHandoverPeople(String handoverPeople) {
        this.handoverPeople = handoverPeople;
    }

    public String getHandoverPhone() {
        return handoverPhone;
    }

    public void setHandoverPhone(String handoverPhone) {
        this.handoverPhone = handoverPhone;
    }

    public String getHandoverConsultantName() {
        return handoverConsultantName;
    }

    public void setHandoverConsultantName(String handoverConsultantName) {
        this.handoverConsultantName = handoverConsultantName;
    }

    public String getHandoverConsultantPhone() {
        return handoverConsultantPhone;
    }

    public void setHandoverConsultantPhone(String handoverConsultantPhone) {
        this.handoverConsultantPhone = handoverConsultantPhone;
    }

    /**
     * Returns the rating as text; Integer.parseInt throws NumberFormatException on null or
     * non-numeric input, so check the value before converting it.
     */
    public String getEvaluationResult() {
        return evaluationResult;
    }

    public void setEvaluationResult(String evaluationResult) {
        this.evaluationResult = evaluationResult;
    }
}
