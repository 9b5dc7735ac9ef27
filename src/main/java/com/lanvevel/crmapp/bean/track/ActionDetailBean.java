/*
 * Holds one follow-up record as a bag of text values and adds no behaviour beyond what it inherits
 * from BaseEntity. Every field is a public String with a matching getter and setter, so code can
 * read or write it directly or through the accessor, and both reach the same storage. Nothing
 * parses, validates or converts a value. Dates, ids and status codes all stay as raw text, and
 * every field is null until something assigns it.
 */
package com.lanvevel.crmapp.bean.track;

import com.app.kent.base.base.BaseEntity;

/**
 * 跟踪详情
 */
public class ActionDetailBean extends BaseEntity {

    /**
     * CLUE_NO : SLS180600000001
     * POTENTIAL_CUSTOMER_NO : SLS180600000001
     * SELECT_DEALER : null
     * DEALER_CODE : SZTY001
     * CREATED_BY : 42080
     * ACTION_TYPE : NORMAL
     * FACT_ACTION_DATE : 2018-06-26
     * GENDER : M
     * IS_VALID_INVITE : 0
     * TEAM_ORGANIZATION_ID : 370
     * INTENT_BRAND : HENGCHI
     * ACTION_STATUS : LOST_FOLLOW
     * NEXT_ACTION_DATE : 2019-02-28
     * LOSE_REASON : PRICE,MODE_FEATURE,
     * LOSE_REASON_NAME : 价格高,车型问题,
     * ORIGINAL_LEVEL : A
     * FACT_ACTION_MODE : LOSE_FOLLOW
     * NEXT_ACTION_MODE : NORMAL_FOLLOW
     * PLAN_ACTION_MODE : null
     * INTENT_SERIES : C05L
     * INTENT_MODEL : H6
     * SCENE : PCALENDER
     * PLAN_ACTION_DATE : null
     * FACT_INTENT_LEVEL : E
     * REVIEW_PERSON : null
     * REVIEW_RESULT : null
     * REVIEW_TIME : null
     */

    public String CLUE_NO;
    /**
     * Held apart from CLUE_NO. Nothing here links or checks the two numbers, so a record may carry
     * either, both or neither of them.
     */
    public String POTENTIAL_CUSTOMER_NO;
    /**
     * Any string is accepted, including an empty one, and no trimming or length limit applies.
     */
    public String CUSTOMER_NAME;

    public String DEALER_CODE;

    public String ACTION_TYPE;
    /**
     * The date stays as unparsed text. An empty or malformed value is stored without complaint and
     * only fails where some caller parses it.
     */
    public String FACT_ACTION_DATE;
    public String GENDER;
    /**
     * Kept as a String, so no numeric range, overflow or leading-zero loss applies in this class.
     */
    public String TEAM_ORGANIZATION_ID;
    public String INTENT_BRAND;
    /**
     * Status is free text rather than an enum, so any code is accepted, and comparisons need
     * equals() rather than ==.
     */
    public String ACTION_STATUS;
    public String NEXT_ACTION_DATE;
    /**
     * One String carries the whole list of reason codes, so splitting it and handling a trailing
     * separator is left to whoever reads it. LOSE_REASON_NAME is set on its own and is not kept in
     * step with this field.
     */
    public String LOSE_REASON;
    public String LOSE_REASON_NAME;
    /**
     * The original and actual intent levels are separate fields, and no ordering or relation
     * between them is enforced.
     */
    public String ORIGINAL_LEVEL;
    /**
     * The actual, next and planned modes are independent. Setting one leaves the other two
     * unchanged.
     */
    public String FACT_ACTION_MODE;
    public String NEXT_ACTION_MODE;
    public String PLAN_ACTION_MODE;
    /**
     * Stored as text with no format check, so spaces, prefixes or an empty value pass through
     * unchanged.
     */
    public String MOBILE_PHONE;
    public String INTENT_SERIES;
    public String INTENT_MODEL;
    public String CONSULTANT;
    public String SCENE;
    /**
     * May stay null, as in the sample record. Callers reading it need a null check.
     */
    public String PLAN_ACTION_DATE;
    public String FACT_INTENT_LEVEL;
    /**
     * The three review fields are written one by one, so a record can hold a reviewer with no
     * result or time.
     */
    public String REVIEW_PERSON;
    public String REVIEW_RESULT;
    public String REVIEW_TIME;

    /**
     * Each accessor here is a plain pass-through with no side effects. Because the fields are
     * public as well, direct assignment bypasses nothing.
     */
    public String getACTION_STATUS() {
        return ACTION_STATUS;
    }

    /**
     * Stores the given reference as is. A null clears the value, and no copy or trim is made.
     */
    public void setACTION_STATUS(String ACTION_STATUS) {
        this.ACTION_STATUS = ACTION_STATUS;
    }

    public String getACTION_TYPE() {
        return ACTION_TYPE;
    }

    public void setACTION_TYPE(String ACTION_TYPE) {
        this.ACTION_TYPE = ACTION_TYPE;
    }

    public String getCLUE_NO() {
        return CLUE_NO;
    }

    public void setCLUE_NO(String CLUE_NO) {
        this.CLUE_NO = CLUE_NO;
    }

    public String getCONSULTANT() {
        return CONSULTANT;
    }

    public void setCONSULTANT(String CONSULTANT) {
        this.CONSULTANT = CONSULTANT;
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

    public String getFACT_ACTION_DATE() {
        return FACT_ACTION_DATE;
    }

    public void setFACT_ACTION_DATE(String FACT_ACTION_DATE) {
        this.FACT_ACTION_DATE = FACT_ACTION_DATE;
    }

    /**
     * Returns whatever was last assigned, whether by this setter or by direct field access.
     */
    public String getFACT_ACTION_MODE() {
        return FACT_ACTION_MODE;
    }

    public void setFACT_ACTION_MODE(String FACT_ACTION_MODE) {
        this.FACT_ACTION_MODE = FACT_ACTION_MODE;
    }

    public String getFACT_INTENT_LEVEL() {
        return FACT_INTENT_LEVEL;
    }

    public void setFACT_INTENT_LEVEL(String FACT_INTENT_LEVEL) {
        this.FACT_INTENT_LEVEL = FACT_INTENT_LEVEL;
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

    /**
     * Returns the raw combined reason string without splitting it.
     */
    public String getLOSE_REASON() {
        return LOSE_REASON;
    }

    public void setLOSE_REASON(String LOSE_REASON) {
        this.LOSE_REASON = LOSE_REASON;
    }

    public String getLOSE_REASON_NAME() {
        return LOSE_REASON_NAME;
    }

    public void setLOSE_REASON_NAME(String LOSE_REASON_NAME) {
        this.LOSE_REASON_NAME = LOSE_REASON_NAME;
    }

    public String getMOBILE_PHONE() {
        return MOBILE_PHONE;
    }

    public void setMOBILE_PHONE(String MOBILE_PHONE) {
        this.MOBILE_PHONE = MOBILE_PHONE;
    }

    public String getNEXT_ACTION_DATE() {
        return NEXT_ACTION_DATE;
    }

    public void setNEXT_ACTION_DATE(String NEXT_ACTION_DATE) {
        this.NEXT_ACTION_DATE = NEXT_ACTION_DATE;
    }

    public String getNEXT_ACTION_MODE() {
        return NEXT_ACTION_MODE;
    }

    public void setNEXT_ACTION_MODE(String NEXT_ACTION_MODE) {
        this.NEXT_ACTION_MODE = NEXT_ACTION_MODE;
    }

    public String getORIGINAL_LEVEL() {
        return ORIGINAL_LEVEL;
    }

    public void setORIGINAL_LEVEL(String ORIGINAL_LEVEL) {
        this.ORIGINAL_LEVEL = ORIGINAL_LEVEL;
    }

    /**
     * May return null when no planned date was set.
     */
    public String getPLAN_ACTION_DATE() {
        return PLAN_ACTION_DATE;
    }

    public void setPLAN_ACTION_DATE(String PLAN_ACTION_DATE) {
        this.PLAN_ACTION_DATE = PLAN_ACTION_DATE;
    }

    public String getPLAN_ACTION_MODE() {
        return PLAN_ACTION_MODE;
    }

    public void setPLAN_ACTION_MODE(String PLAN_ACTION_MODE) {
        this.PLAN_ACTION_MODE = PLAN_ACTION_MODE;
    }

    public String getPOTENTIAL_CUSTOMER_NO() {
        return POTENTIAL_CUSTOMER_NO;
    }

    public void setPOTENTIAL_CUSTOMER_NO(String POTENTIAL_CUSTOMER_NO) {
        this.POTENTIAL_CUSTOMER_NO = POTENTIAL_CUSTOMER_NO;
    }

    public String getREVIEW_PERSON() {
        return REVIEW_PERSON;
    }

    public void setREVIEW_PERSON(String REVIEW_PERSON) {
        this.REVIEW_PERSON = REVIEW_PERSON;
    }

    public String getREVIEW_RESULT() {
        return REVIEW_RESULT;
    }

    public void setREVIEW_RESULT(String REVIEW_RESULT) {
        this.REVIEW_RESULT = REVIEW_RESULT;
    }

    /**
     * Returns the review time as unparsed text.
     */
    public String getREVIEW_TIME() {
        return REVIEW_TIME;
    }

    public void setREVIEW_TIME(String REVIEW_TIME) {
        this.REVIEW_TIME = REVIEW_TIME;
    }

    public String getSCENE() {
        return SCENE;
    }

    public void setSCENE(String SCENE) {
        this.SCENE = SCENE;
    }

    /**
     * Returns the id as text. Converting it to a number, and handling any failure, is up to the
     * caller.
     */
    public String getTEAM_ORGANIZATION_ID() {
        return TEAM_ORGANIZATION_ID;
    }

    public void setTEAM_ORGANIZATION_ID(String TEAM_ORGANIZATION_ID) {
        this.TEAM_ORGANIZATION_ID = TEAM_ORGANIZATION_ID;
    }

}
