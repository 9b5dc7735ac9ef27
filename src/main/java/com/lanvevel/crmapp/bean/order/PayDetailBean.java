/*
 * Holds one payment record as twelve String fields with plain getters and setters, storing each
 * value exactly as given and starting each one at null. Codes and their display names, such as
 * PAY_STATUS and PAY_STATUS_NAME or PAY_TYPE and PAY_TYPE_NAME, are separate fields that the bean
 * never reconciles, so a caller that updates a code must set its name too.
 */
package com.lanvevel.crmapp.bean.order;

public class PayDetailBean {
    private String BUSI_ID;
    private String CAR_ORDER_BASE_ID;
    private String ID;
    /**
     * MONEY is text, so "100" and "100.00" stay distinct, and a caller summing payments must parse
     * each value itself.
     */
    private String MONEY;
    private String PAY_DATE;
    private String PAY_STATUS;
    private String PAY_STATUS_NAME;
    private String PAY_TYPE;
    private String PAY_TYPE_NAME;
    private String PAYMENT_TYPE;
    private String PAYMENT_TYPE_NAME;
    /**
     * RECORD_VERSION is only stored: the bean never increments or compares it, so any version
     * handling lies with the code that sets and reads it.
     */
    private String RECORD_VERSION;

    public String getBUSI_ID() {
        return BUSI_ID;
    }

    public void setBUSI_ID(String BUSI_ID) {
        this.BUSI_ID = BUSI_ID;
    }

    public String getCAR_ORDER_BASE_ID() {
        return CAR_ORDER_BASE_ID;
    }

    public void setCAR_ORDER_BASE_ID(String CAR_ORDER_BASE_ID) {
        this.CAR_ORDER_BASE_ID = CAR_ORDER_BASE_ID;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getMONEY() {
        return MONEY;
    }

    public void setMONEY(String MONEY) {
        this.MONEY = MONEY;
    }

    public String getPAY_DATE() {
        return PAY_DATE;
    }

    public void setPAY_DATE(String PAY_DATE) {
        this.PAY_DATE = PAY_DATE;
    }

    public String getPAY_STATUS() {
        return PAY_STATUS;
    }

    public void setPAY_STATUS(String PAY_STATUS) {
        this.PAY_STATUS = PAY_STATUS;
    }

    public String getPAY_STATUS_NAME() {
        return PAY_STATUS_NAME;
    }

    public void setPAY_STATUS_NAME(String PAY_STATUS_NAME) {
        this.PAY_STATUS_NAME = PAY_STATUS_NAME;
    }

    public String getPAY_TYPE() {
        return PAY_TYPE;
    }

    public void setPAY_TYPE(String PAY_TYPE) {
        this.PAY_TYPE = PAY_TYPE;
    }

    public String getPAY_TYPE_NAME() {
        return PAY_TYPE_NAME;
    }

    public void setPAY_TYPE_NAME(String PAY_TYPE_NAME) {
        this.PAY_TYPE_NAME = PAY_TYPE_NAME;
    }

    public String getPAYMENT_TYPE() {
        return PAYMENT_TYPE;
    }

    public void setPAYMENT_TYPE(String PAYMENT_TYPE) {
        this.PAYMENT_TYPE = PAYMENT_TYPE;
    }

    public String getPAYMENT_TYPE_NAME() {
        return PAYMENT_TYPE_NAME;
    }

    public void setPAYMENT_TYPE_NAME(String PAYMENT_TYPE_NAME) {
        this.PAYMENT_TYPE_NAME = PAYMENT_TYPE_NAME;
    }

    public String getRECORD_VERSION() {
        return RECORD_VERSION;
    }

    public void setRECORD_VERSION(String RECORD_VERSION) {
        this.RECORD_VERSION = RECORD_VERSION;
    }
}
