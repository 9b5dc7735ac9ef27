/*
 * Holds one test-drive plan entry as eleven private String fields with a getter and setter for
 * each. Values pass through unchanged and stay null until set, so the accessors may be called in
 * any order.
 */
package com.lanvevel.crmapp.bean.drive;

/**
 * 获取预约试驾计划信息
 */
public class TestDrivePlanByMobileBean
{

    /**
     * Codes and their display names are stored side by side: CITY_CODE with CITY_NAME,
     * PROVINCE_CODE with PROVINCE_NAME, TIME_RANGE with TIME_RANGE_NAME. Nothing here keeps a pair
     * consistent, so a caller that changes one value must set its partner too.
     */
    private String CITY_CODE;
    private String CITY_NAME;
    private String CUSTOMER_NAME;
    private String ITEM_ID;
    private String MOBILE;
    /**
     * PLAN_DATE and PLAN_STATUS are plain text, so any date parsing or status test is left to the
     * caller, using equals when comparing status text.
     */
    private String PLAN_DATE;
    private String PLAN_STATUS;
    private String PROVINCE_CODE;
    private String PROVINCE_NAME;
    private String TIME_RANGE;
    private String TIME_RANGE_NAME;

    /**
     * The accessor names copy the upper-case field names exactly, so callers use
     * getTIME_RANGE_NAME rather than a camel-case form.
     */
    public String getTIME_RANGE_NAME() {
        return TIME_RANGE_NAME;
    }

    public void setTIME_RANGE_NAME(String TIME_RANGE_NAME) {
        this.TIME_RANGE_NAME = TIME_RANGE_NAME;
    }

    public String getCITY_CODE() {
        return CITY_CODE;
    }

    public void setCITY_CODE(String CITY_CODE) {
        this.CITY_CODE = CITY_CODE;
    }

    public String getCITY_NAME() {
        return CITY_NAME;
    }

    public void setCITY_NAME(String CITY_NAME) {
        this.CITY_NAME = CITY_NAME;
    }

    public String getCUSTOMER_NAME() {
        return CUSTOMER_NAME;
    }

    public void setCUSTOMER_NAME(String CUSTOMER_NAME) {
        this.CUSTOMER_NAME = CUSTOMER_NAME;
    }

    public String getITEM_ID() {
        return ITEM_ID;
    }

    public void setITEM_ID(String ITEM_ID) {
        this.ITEM_ID = ITEM_ID;
    }

    public String getMOBILE() {
        return MOBILE;
    }

    public void setMOBILE(String MOBILE) {
        this.MOBILE = MOBILE;
    }

    public String getPLAN_DATE() {
        return PLAN_DATE;
    }

    public void setPLAN_DATE(String PLAN_DATE) {
        this.PLAN_DATE = PLAN_DATE;
    }

    public String getPLAN_STATUS() {
        return PLAN_STATUS;
    }

    public void setPLAN_STATUS(String PLAN_STATUS) {
        this.PLAN_STATUS = PLAN_STATUS;
    }

    public String getPROVINCE_CODE() {
        return PROVINCE_CODE;
    }

    public void setPROVINCE_CODE(String PROVINCE_CODE) {
        this.PROVINCE_CODE = PROVINCE_CODE;
    }

    public String getPROVINCE_NAME() {
        return PROVINCE_NAME;
    }

    public void setPROVINCE_NAME(String PROVINCE_NAME) {
        this.PROVINCE_NAME = PROVINCE_NAME;
    }

    public String getTIME_RANGE() {
        return TIME_RANGE;
    }

    public void setTIME_RANGE(String TIME_RANGE) {
        this.TIME_RANGE = TIME_RANGE;
    }
}
