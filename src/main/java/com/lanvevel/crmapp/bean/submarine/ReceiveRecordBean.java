/*
 * Holds one receive record as strings: remarks, receiver, series and date, plus record and series
 * ids. It extends BaseEntity, so it also carries whatever that base class defines. Its own members
 * are plain getter and setter pairs with no defaults, so each field is null until set.
 */
package com.lanvevel.crmapp.bean.submarine;

import com.app.kent.base.base.BaseEntity;

public class ReceiveRecordBean extends BaseEntity {

    private String customerRemark;
    private String receiverName;
    /**
     * seriesName and intentSeriesId are stored separately. Setting one does not look up or update
     * the other, so they can disagree.
     */
    private String seriesName;
    private String receiveRemark;
    /**
     * receiveDate is a raw string, so any parsing or ordering of records by date happens in the
     * caller.
     */
    private String receiveDate;
    /**
     * receiverNo and receiverName are independent fields, and neither is derived from the other.
     */
    private String receiverNo;
    private String receiveRecordId;
    /**
     * intentSeriesId, receiveRemark and customerRemark use the same names as fields of
     * ReceiveRecordParamter. Renaming one side breaks that match.
     */
    private String intentSeriesId;

    public String getCustomerRemark() {
        return customerRemark;
    }

    public void setCustomerRemark(String customerRemark) {
        this.customerRemark = customerRemark;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getReceiveRemark() {
        return receiveRemark;
    }

    public void setReceiveRemark(String receiveRemark) {
        this.receiveRemark = receiveRemark;
    }

    public String getReceiveDate() {
        return receiveDate;
    }

    public void setReceiveDate(String receiveDate) {
        this.receiveDate = receiveDate;
    }

    public String getReceiverNo() {
        return receiverNo;
    }

    public void setReceiverNo(String receiverNo) {
        this.receiverNo = receiverNo;
    }

    public String getReceiveRecordId() {
        return receiveRecordId;
    }

    public void setReceiveRecordId(String receiveRecordId) {
        this.receiveRecordId = receiveRecordId;
    }

    public String getIntentSeriesId() {
        return intentSeriesId;
    }

    public void setIntentSeriesId(String intentSeriesId) {
        this.intentSeriesId = intentSeriesId;
    }
}
