/*
 * Mutable holder for one customer follow-up record made of thirty-one String properties, each with
 * a plain getter and setter that store and return the reference unchanged. Every field except
 * IS_INTENTION_CUSTOMER starts as an empty string, so readers get "" rather than null until a
 * setter is handed null. No validation, conversion or cross-field logic runs, so dates, flags and
 * ids are kept exactly as supplied and setting one property never changes another.
 */
package com.lanvevel.crmapp.bean.submarine;

/**
 * Does not override equals or hashCode, so two records with identical field values are equal only
 * when they are the same object. It also does not implement Serializable, unlike the parameter
 * classes in this package.
 */
public class RecordBean {

    /**
     * Only field without an initializer, so it is null on a new instance and its getter returns
     * null until set. Callers comparing it must guard against null, unlike every other field here.
     */
    private String IS_INTENTION_CUSTOMER;
    /**
     * The empty-string default means an unset value reads as "" and isEmpty() is true. A caller
     * cannot tell a never-set field from one deliberately set to "", since both look the same.
     */
    private String ACTION_ID = "";
    /**
     * CITY and CITY_ID are stored independently: setting one never updates the other, so a caller
     * changing the city must set both to keep them consistent.
     */
    private String CITY = "";
    private String CITY_ID = "";
    private String CLUE_RECORD_ID = "";
    private String CLUE_SOURCE = "";
    private String CLUE_SOURCE_TYPE = "";
    private String CONSULTANT = "";
    private String CONSULTANT_PHONE = "";
    /**
     * Timestamp kept as text with no format enforced, so sorting or date arithmetic needs the
     * caller to parse it first.
     */
    private String CREATED_AT = "";
    private String CUSTOMER_BUSINESS_ID = "";
    private String CUSTOMER_NAME = "";//客户姓名
    private String CUSTOMER_TYPE = "";
    private String DEALER_CODE = "";
    /**
     * As with the city pair, DISTRICT and DISTRICT_ID, and PROVINCE and PROVINCE_ID below, are
     * separate values with no link kept between them.
     */
    private String DISTRICT = "";//区县id
    private String DISTRICT_ID = "";
    private String GENDER = "";
    private String INTENT_BRAND = "";//意向车型品牌
    private String INTENT_LEVEL = "";
    private String INTENT_MODEL = "";
    private String INTENT_SERIES = "";
    /**
     * IS_OVERDUE and IS_PHASE_1_ORDER are flag-named but typed String, so tests must compare
     * string values, and an unset flag is "" rather than false.
     */
    private String IS_OVERDUE = "";
    private String IS_PHASE_1_ORDER = "";
    private String MOBILE_PHONE = "";
    private String POTENTIAL_CUSTOMER_NO = "";
    private String POTENTIAL_CUSTOMERS_ID = "";
    private String PROVINCE = "";//省id
    private String PROVINCE_ID = "";//省id
    private String USER_ID = "";
    private String REMARK = "";//失败备注
    /**
     * Like CREATED_AT, plain text with no format check, so an empty value is the only sign that
     * nothing was set.
     */
    private String PLAN_ACTION_DATE = "";

    /**
     * Returns the stored reference as is, which is null on a fresh object.
     */
    public String getIS_INTENTION_CUSTOMER() {
        return IS_INTENTION_CUSTOMER;
    }

    public void setIS_INTENTION_CUSTOMER(String IS_INTENTION_CUSTOMER) {
        // Stores the argument directly; null is accepted without complaint.
        this.IS_INTENTION_CUSTOMER = IS_INTENTION_CUSTOMER;
    }

    public String getACTION_ID() {
        return ACTION_ID;
    }

    public void setACTION_ID(String ACTION_ID) {
        this.ACTION_ID = ACTION_ID;
    }

    public String getCITY() {
        return CITY;
    }

    public void setCITY(String CITY) {
        // Setters keep no history and trigger nothing else, so the last call wins. A null argument
        // replaces the "" default, and later getter calls then return null.
        this.CITY = CITY;
    }

    public String getCITY_ID() {
        return CITY_ID;
    }

    public void setCITY_ID(String CITY_ID) {
        this.CITY_ID = CITY_ID;
    }

    public String getCLUE_RECORD_ID() {
        return CLUE_RECORD_ID;
    }

    public void setCLUE_RECORD_ID(String CLUE_RECORD_ID) {
        this.CLUE_RECORD_ID = CLUE_RECORD_ID;
    }

    public String getCLUE_SOURCE() {
        return CLUE_SOURCE;
    }

    public void setCLUE_SOURCE(String CLUE_SOURCE) {
        this.CLUE_SOURCE = CLUE_SOURCE;
    }

    public String getCLUE_SOURCE_TYPE() {
        return CLUE_SOURCE_TYPE;
    }

    public void setCLUE_SOURCE_TYPE(String CLUE_SOURCE_TYPE) {
        this.CLUE_SOURCE_TYPE = CLUE_SOURCE_TYPE;
    }

    public String getCONSULTANT() {
        return CONSULTANT;
    }

    public void setCONSULTANT(String CONSULTANT) {
        this.CONSULTANT = CONSULTANT;
    }

    public String getCONSULTANT_PHONE() {
        return CONSULTANT_PHONE;
    }

    public void setCONSULTANT_PHONE(String CONSULTANT_PHONE) {
        this.CONSULTANT_PHONE = CONSULTANT_PHONE;
    }

    public String getCREATED_AT() {
        return CREATED_AT;
    }

    public void setCREATED_AT(String CREATED_AT) {
        this.CREATED_AT = CREATED_AT;
    }

    public String getCUSTOMER_BUSINESS_ID() {
        return CUSTOMER_BUSINESS_ID;
    }

    public void setCUSTOMER_BUSINESS_ID(String CUSTOMER_BUSINESS_ID) {
        this.CUSTOMER_BUSINESS_ID = CUSTOMER_BUSINESS_ID;
    }

    public String getCUSTOMER_NAME() {
        return CUSTOMER_NAME;
    }

    public void setCUSTOMER_NAME(String CUSTOMER_NAME) {
        this.CUSTOMER_NAME = CUSTOMER_NAME;
    }

    public String getCUSTOMER_TYPE() {
        return CUSTOMER_TYPE;
    }

    public void setCUSTOMER_TYPE(String CUSTOMER_TYPE) {
        this.CUSTOMER_TYPE = CUSTOMER_TYPE;
    }

    public String getDEALER_CODE() {
        return DEALER_CODE;
    }

    public void setDEALER_CODE(String DEALER_CODE) {
        this.DEALER_CODE = DEALER_CODE;
    }

    public String getDISTRICT() {
        return DISTRICT;
    }

    public void setDISTRICT(String DISTRICT) {
        this.DISTRICT = DISTRICT;
    }

    public String getDISTRICT_ID() {
        return DISTRICT_ID;
    }

    public void setDISTRICT_ID(String DISTRICT_ID) {
        this.DISTRICT_ID = DISTRICT_ID;
    }

    public String getGENDER() {
        return GENDER;
    }

    public void setGENDER(String GENDER) {
        this.GENDER = GENDER;
    }

    public String getINTENT_BRAND() {
        return INTENT_BRAND;
    }

    public void setINTENT_BRAND(String INTENT_BRAND) {
        this.INTENT_BRAND = INTENT_BRAND;
    }

    public String getINTENT_LEVEL() {
        return INTENT_LEVEL;
    }

    public void setINTENT_LEVEL(String INTENT_LEVEL) {
        this.INTENT_LEVEL = INTENT_LEVEL;
    }

    public String getINTENT_MODEL() {
        return INTENT_MODEL;
    }

    public void setINTENT_MODEL(String INTENT_MODEL) {
        this.INTENT_MODEL = INTENT_MODEL;
    }

    public String getINTENT_SERIES() {
        return INTENT_SERIES;
    }

    public void setINTENT_SERIES(String INTENT_SERIES) {
        this.INTENT_SERIES = INTENT_SERIES;
    }

    public String getIS_OVERDUE() {
        return IS_OVERDUE;
    }

    public void setIS_OVERDUE(String IS_OVERDUE) {
        this.IS_OVERDUE = IS_OVERDUE;
    }

    public String getIS_PHASE_1_ORDER() {
        return IS_PHASE_1_ORDER;
    }

    public void setIS_PHASE_1_ORDER(String IS_PHASE_1_ORDER) {
        this.IS_PHASE_1_ORDER = IS_PHASE_1_ORDER;
    }

    public String getMOBILE_PHONE() {
        return MOBILE_PHONE;
    }

    public void setMOBILE_PHONE(String MOBILE_PHONE) {
        this.MOBILE_PHONE = MOBILE_PHONE;
    }

    public String getPOTENTIAL_CUSTOMER_NO() {
        return POTENTIAL_CUSTOMER_NO;
    }

    public void setPOTENTIAL_CUSTOMER_NO(String POTENTIAL_CUSTOMER_NO) {
        this.POTENTIAL_CUSTOMER_NO = POTENTIAL_CUSTOMER_NO;
    }

    public String getPOTENTIAL_CUSTOMERS_ID() {
        return POTENTIAL_CUSTOMERS_ID;
    }

    public void setPOTENTIAL_CUSTOMERS_ID(String POTENTIAL_CUSTOMERS_ID) {
        this.POTENTIAL_CUSTOMERS_ID = POTENTIAL_CUSTOMERS_ID;
    }

    public String getPROVINCE() {
        return PROVINCE;
    }

    public void setPROVINCE(String PROVINCE) {
        this.PROVINCE = PROVINCE;
    }

    public String getPROVINCE_ID() {
        return PROVINCE_ID;
    }

    public void setPROVINCE_ID(String PROVINCE_ID) {
        this.PROVINCE_ID = PROVINCE_ID;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    public String getPLAN_ACTION_DATE() {
        return PLAN_ACTION_DATE;
    }

    public void setPLAN_ACTION_DATE(String PLAN_ACTION_DATE) {
        // The final setter follows the same pattern: no check, and the value replaces whatever was
        // there.
        this.PLAN_ACTION_DATE = PLAN_ACTION_DATE;
    }

}
