/*
 * Groups the four string inputs for a receive record: the potential customer id, the intended
 * series id and two remarks. None has a default, so unset fields stay null. Three of the names
 * match fields of ReceiveRecordBean, so the same values carry the same names on both sides.
 */
package com.lanvevel.crmapp.bean.submarine;

public class ReceiveRecordParamter {
    private String potentialCustomersId;
    private String intentSeriesId;
    private String receiveRemark;
    private String customerRemark;
    public String getPotentialCustomersId() {
        return potentialCustomersId;
    }

    public void setPotentialCustomersId(String potentialCustomersId) {
        this.potentialCustomersId = potentialCustomersId;
    }

    public String getIntentSeriesId() {
        return intentSeriesId;
    }

    public void setIntentSeriesId(String intentSeriesId) {
        this.intentSeriesId = intentSeriesId;
    }

    public String getReceiveRemark() {
        return receiveRemark;
    }

    public void setReceiveRemark(String receiveRemark) {
        this.receiveRemark = receiveRemark;
    }

    public String getCustomerRemark() {
        return customerRemark;
    }

    public void setCustomerRemark(String customerRemark) {
        this.customerRemark = customerRemark;
    }
}
