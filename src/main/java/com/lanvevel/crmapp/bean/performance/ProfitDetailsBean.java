/*
 * Holds one profit detail row as strings. The field names are upper case with underscores, and the
 * accessors keep that exact spelling, for example getCREATED_AT and setPROFIT_PRICE. Renaming a
 * field or an accessor therefore changes the property name that anything mapping by name would
 * see. There is no logic beyond plain getting and setting.
 */
package com.lanvevel.crmapp.bean.performance;

public class ProfitDetailsBean {
    private String CREATED_AT;
    private String CUSTOMER_NAME;
    private String DEALER_CODE;
    private String FOLLOW_CONSULTANT;
    /**
     * IS_DEFEAT and IS_DELIVERY_CAR are flags held as text rather than booleans. Callers must
     * compare string values, and this class defines no accepted values.
     */
    private String IS_DEFEAT;
    private String IS_DELIVERY_CAR;
    private String LOG_TYPE_NAME;
    private String MOBILE_PHONE;
    /**
     * PROFIT_PRICE is an amount stored as a String. Any arithmetic needs parsing by the caller,
     * and a null or malformed value only fails at that point, not here.
     */
    private String PROFIT_PRICE;

    public String getCREATED_AT() {
        return CREATED_AT;
    }

    public void setCREATED_AT(String CREATED_AT) {
        this.CREATED_AT = CREATED_AT;
    }

    public String getCUSTOMER_NAME() {
        return CUSTOMER_NAME;
    }

    public void setCUSTOMER_NAME(String CUSTOMER_NAME) {
        this.CUSTOMER_NAME = CUSTOMER_NAME;
    }

    public String getDEALER_CODE() {
        return DEALER_CODE;
    }

    public void setDEALER_CODE(String DEALER_CODE) {
        this.DEALER_CODE = DEALER_CODE;
    }

    public String getFOLLOW_CONSULTANT() {
        return FOLLOW_CONSULTANT;
    }

    public void setFOLLOW_CONSULTANT(String FOLLOW_CONSULTANT) {
        this.FOLLOW_CONSULTANT = FOLLOW_CONSULTANT;
    }

    public String getIS_DEFEAT() {
        return IS_DEFEAT;
    }

    public void setIS_DEFEAT(String IS_DEFEAT) {
        this.IS_DEFEAT = IS_DEFEAT;
    }

    public String getIS_DELIVERY_CAR() {
        return IS_DELIVERY_CAR;
    }

    public void setIS_DELIVERY_CAR(String IS_DELIVERY_CAR) {
        this.IS_DELIVERY_CAR = IS_DELIVERY_CAR;
    }

    public String getLOG_TYPE_NAME() {
        return LOG_TYPE_NAME;
    }

    public void setLOG_TYPE_NAME(String LOG_TYPE_NAME) {
        this.LOG_TYPE_NAME = LOG_TYPE_NAME;
    }

    public String getMOBILE_PHONE() {
        return MOBILE_PHONE;
    }

    public void setMOBILE_PHONE(String MOBILE_PHONE) {
        this.MOBILE_PHONE = MOBILE_PHONE;
    }

    public String getPROFIT_PRICE() {
        return PROFIT_PRICE;
    }

    public void setPROFIT_PRICE(String PROFIT_PRICE) {
        this.PROFIT_PRICE = PROFIT_PRICE;
    }
}
