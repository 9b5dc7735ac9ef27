/*
 * Carries the fields of one follow-up review as private String properties with plain getters and
 * setters. Unlike RecordBean, no field has an initializer, so every getter returns null until its
 * setter is called. Nothing is parsed, validated or derived, and setting one field never changes
 * another. Most property names match, in upper-case form, the camelCase public fields of
 * ReviewPotenCusRecordParameter, so moving data between the two is a field-by-field copy.
 */
package com.lanvevel.crmapp.bean.submarine;

import com.app.kent.base.base.BaseEntity;

/**
 * Inherits from BaseEntity, but none of the accessors below call into the superclass, so the state
 * they manage lives only in the fields declared here.
 */
public class ReviewInfoBean extends BaseEntity {

    /**
     * The four LOSE_* fields are filled independently: LOSE_TYPE is never derived from LOSE_REASON
     * or the reverse, so a caller must set each one it needs.
     */
    private String LOSE_MODEL;//二销失败中流失原因是车系车型转向购买原因车系车型
    private String LOSE_REASON;//二销失败中流失原因
    private String LOSE_REASON_REMARK;//二销失败中流失原因备注
    private String LOSE_TYPE;//二销一级流失原因

    /**
     * ACTION_ID and OLD_ACTION_ID below are separate values. The bean never copies one into the
     * other, so any relation between them is kept by the caller.
     */
    private String ACTION_ID;
    private String ACTION_STATUS;
    private String ACTION_TYPE;
    private String ACTIONED_REMARK;
    /**
     * Has a same-named counterpart, businessLoseId, in both ReviewAssignParameter and
     * ReviewPotenCusRecordParameter.
     */
    private String BUSINESS_LOSE_ID;
    private String CLUE_RECORD_ID;
    /**
     * Holds no companion name field, while ReviewPotenCusRecordParameter keeps both consultant and
     * consultantName.
     */
    private String CONSULTANT;
    private String CUSTOMER_BUSINESS_ID;
    /**
     * CUSTOMER_NAME, GENDER, the INTENT_* fields, IS_OVERDUE, IS_PHASE_1_ORDER, MOBILE_PHONE and
     * POTENTIAL_CUSTOMER_NO have no same-named field in ReviewPotenCusRecordParameter. Code
     * mapping between the two must handle them separately.
     */
    private String CUSTOMER_NAME;
    private String DEALER_CODE;
    /**
     * FACT_ACTION_DATE, NEXT_ACTION_DATE, PLAN_ACTION_DATE and REVIEW_TIME are held as text with
     * no parsing or format check. Ordering or comparing them needs explicit parsing by the caller.
     */
    private String FACT_ACTION_DATE;
    private String FACT_ACTION_MODE;
    private String FACT_INTENT_LEVEL;
    private String GENDER;
    private String INTENT_BRAND;
    private String INTENT_LEVEL;
    private String INTENT_MODEL;
    private String INTENT_SERIES;
    /**
     * IS_OVERDUE and IS_PHASE_1_ORDER are flag-named but typed String, so an unset flag is null,
     * not false, and checks need a null-safe string comparison.
     */
    private String IS_OVERDUE;
    private String IS_PHASE_1_ORDER;
    private String MOBILE_PHONE;
    private String NEXT_ACTION_DATE;
    private String NEXT_ACTION_MODE;
    private String OLD_ACTION_ID;
    private String ORIGINAL_LEVEL;
    private String PLAN_ACTION_DATE;
    private String PLAN_ACTION_MODE;
    private String POTENTIAL_CUSTOMER_NO;
    private String POTENTIAL_CUSTOMERS_ID;
    private String REVIEW_PERSON;
    /**
     * The REVIEW_* fields are independent like the rest: storing a REVIEW_RESULT does not fill
     * REVIEW_PERSON or REVIEW_TIME.
     */
    private String REVIEW_RESULT;
    private String REVIEW_TIME;
    private String REVIEW_TYPE;
    /**
     * A free String; nothing in this class limits it to particular values.
     */
    private String SCENE;
    private String USER_ID;

    /**
     * Getters return the stored reference unchanged, including null when the matching setter was
     * never called.
     */
    public String getLOSE_MODEL() {
        return LOSE_MODEL;
    }

    public void setLOSE_MODEL(String LOSE_MODEL) {
        // Setters store the argument as given, with no trimming or null check, and the last call
        // wins.
        this.LOSE_MODEL = LOSE_MODEL;
    }

    public String getLOSE_REASON() {
        return LOSE_REASON;
    }

    public void setLOSE_REASON(String LOSE_REASON) {
        this.LOSE_REASON = LOSE_REASON;
    }

    public String getLOSE_REASON_REMARK() {
        return LOSE_REASON_REMARK;
    }

    public void setLOSE_REASON_REMARK(String LOSE_REASON_REMARK) {
        this.LOSE_REASON_REMARK = LOSE_REASON_REMARK;
    }

    public String getLOSE_TYPE() {
        return LOSE_TYPE;
    }

    public void setLOSE_TYPE(String LOSE_TYPE) {
        this.LOSE_TYPE = LOSE_TYPE;
    }


    public String getACTION_ID() {
        return ACTION_ID;
    }

    public void setACTION_ID(String ACTION_ID) {
        this.ACTION_ID = ACTION_ID;
    }

    public String getACTION_STATUS() {
        return ACTION_STATUS;
    }

    public void setACTION_STATUS(String ACTION_STATUS) {
        this.ACTION_STATUS = ACTION_STATUS;
    }

    public String getACTION_TYPE() {
        return ACTION_TYPE;
    }

    public void setACTION_TYPE(String ACTION_TYPE) {
        this.ACTION_TYPE = ACTION_TYPE;
    }

    public String getACTIONED_REMARK() {
        return ACTIONED_REMARK;
    }

    public void setACTIONED_REMARK(String ACTIONED_REMARK) {
        this.ACTIONED_REMARK = ACTIONED_REMARK;
    }

    public String getBUSINESS_LOSE_ID() {
        return BUSINESS_LOSE_ID;
    }

    public void setBUSINESS_LOSE_ID(String BUSINESS_LOSE_ID) {
        this.BUSINESS_LOSE_ID = BUSINESS_LOSE_ID;
    }

    public String getCLUE_RECORD_ID() {
        return CLUE_RECORD_ID;
    }

    public void setCLUE_RECORD_ID(String CLUE_RECORD_ID) {
        this.CLUE_RECORD_ID = CLUE_RECORD_ID;
    }

    public String getCONSULTANT() {
        return CONSULTANT;
    }

    public void setCONSULTANT(String CONSULTANT) {
        this.CONSULTANT = CONSULTANT;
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

    public String getOLD_ACTION_ID() {
        return OLD_ACTION_ID;
    }

    public void setOLD_ACTION_ID(String OLD_ACTION_ID) {
        this.OLD_ACTION_ID = OLD_ACTION_ID;
    }

    public String getORIGINAL_LEVEL() {
        return ORIGINAL_LEVEL;
    }

    public void setORIGINAL_LEVEL(String ORIGINAL_LEVEL) {
        this.ORIGINAL_LEVEL = ORIGINAL_LEVEL;
    }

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

    public String getPOTENTIAL_CUSTOMERS_ID() {
        return POTENTIAL_CUSTOMERS_ID;
    }

    public void setPOTENTIAL_CUSTOMERS_ID(String POTENTIAL_CUSTOMERS_ID) {
        this.POTENTIAL_CUSTOMERS_ID = POTENTIAL_CUSTOMERS_ID;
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

    public String getREVIEW_TIME() {
        return REVIEW_TIME;
    }

    public void setREVIEW_TIME(String REVIEW_TIME) {
        this.REVIEW_TIME = REVIEW_TIME;
    }

    public String getREVIEW_TYPE() {
        return REVIEW_TYPE;
    }

    public void setREVIEW_TYPE(String REVIEW_TYPE) {
        this.REVIEW_TYPE = REVIEW_TYPE;
    }

    public String getSCENE() {
        return SCENE;
    }

    public void setSCENE(String SCENE) {
        this.SCENE = SCENE;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        // The last setter follows the same rule: USER_ID is replaced outright by the argument,
        // null included.
        this.USER_ID = USER_ID;
    }
}
