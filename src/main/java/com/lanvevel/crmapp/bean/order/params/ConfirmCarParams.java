/*
 * Holds the string fields sent when confirming a vehicle against an order item: order and item
 * ids, order number, VIN, two protectors, the real customer and real user contacts, vehicle type
 * and a status. Every field starts null, and the class has only getters and setters with no checks
 * or derived values. A caller must set each field the receiver needs before passing the object on.
 */
package com.lanvevel.crmapp.bean.order.params;

/**
 * The setters never keep related fields in step. For example, setting mainProtectorId leaves
 * mainProtectorName and mainProtectorCode exactly as they were, so a caller changing a protector
 * must set all three.
 */
public class ConfirmCarParams {
    private String orderId;
    private String orderItemId;
    private String orderNo;
    private String vin;
    /**
     * Each protector is described by an id, a name and a code, held in three separate fields. The
     * main set and the second set are fully independent, so the second protector may be left null
     * while the main one is filled.
     */
    private String mainProtectorId;
    private String secondProtectorId;
    private String mainProtectorName;
    private String secondProtectorName;
    /**
     * The real customer name and phone are a different pair from the real user name and phone
     * further down. Nothing copies one pair into the other, so both must be set when both are
     * wanted.
     */
    private String realCustomerName;
    private String realCustomerPhone;
    private String vehicleType;
    private String realUserName;
    private String realUserPhone;
    /**
     * Status is a free-form string. This class defines and checks no set of allowed values, so
     * whatever the caller passes is sent unchanged.
     */
    private String status;
    private String mainProtectorCode;
    private String secondProtectorCode;

    public String getMainProtectorId() {
        return mainProtectorId;
    }

    public void setMainProtectorId(String mainProtectorId) {
        this.mainProtectorId = mainProtectorId;
    }

    public String getSecondProtectorId() {
        return secondProtectorId;
    }

    public void setSecondProtectorId(String secondProtectorId) {
        this.secondProtectorId = secondProtectorId;
    }

    public String getRealCustomerName() {
        return realCustomerName;
    }

    public void setRealCustomerName(String realCustomerName) {
        this.realCustomerName = realCustomerName;
    }

    public String getRealCustomerPhone() {
        return realCustomerPhone;
    }

    public void setRealCustomerPhone(String realCustomerPhone) {
        this.realCustomerPhone = realCustomerPhone;
    }

    public String getRealUserName() {
        return realUserName;
    }

    public void setRealUserName(String realUserName) {
        this.realUserName = realUserName;
    }

    public String getRealUserPhone() {
        return realUserPhone;
    }

    public void setRealUserPhone(String realUserPhone) {
        this.realUserPhone = realUserPhone;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getOrderItemId() {
        return orderItemId;
    }

    public void setOrderItemId(String orderItemId) {
        this.orderItemId = orderItemId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMainProtectorCode() {
        return mainProtectorCode;
    }

    public void setMainProtectorCode(String mainProtectorCode) {
        this.mainProtectorCode = mainProtectorCode;
    }

    public String getMainProtectorName() {
        return mainProtectorName;
    }

    public void setMainProtectorName(String mainProtectorName) {
        this.mainProtectorName = mainProtectorName;
    }


    public String getSecondProtectorCode() {
        return secondProtectorCode;
    }

    public void setSecondProtectorCode(String secondProtectorCode) {
        this.secondProtectorCode = secondProtectorCode;
    }

    public String getSecondProtectorName() {
        return secondProtectorName;
    }

    public void setSecondProtectorName(String secondProtectorName) {
        this.secondProtectorName = secondProtectorName;
    }
}
