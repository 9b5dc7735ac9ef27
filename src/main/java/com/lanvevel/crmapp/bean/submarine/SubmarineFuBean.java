/*
 * Carries one follow-up record as text: planned, actual and next action dates and modes, original
 * and current intent levels, review details, customer and consultant identifiers, plus
 * consultantName and orgName. Each field is private and reached only through its own getter and
 * setter, which store and return values unchanged with no checks or conversions. No field has an
 * initializer, so every getter returns null until its setter runs, unlike SubmarineBean, where
 * most strings start empty. Many field names repeat those in SubmarineBean, yet nothing in either
 * class copies values between them.
 */
package com.lanvevel.crmapp.bean.submarine;

/**
 * Declares no superclass and no constructor, so it gets only Object's members and Java's implicit
 * no-argument constructor.
 */
public class SubmarineFuBean {
    /**
     * No default value: this and every other field start as null, so callers must check for null
     * before using any getter's result.
     */
    private String ACTION_ID;
    private String ACTION_STATUS;
    private String ACTION_TYPE;
    private String ACTIONED_REMARK;//跟进备注
    private String BUSINESS_LOSE_ID;
    private String CLUE_RECORD_ID;
    private String CONSULTANT;
    private String CUSTOMER_BUSINESS_ID;
    private String CUSTOMER_NAME;
    private String DEALER_CODE;
    /**
     * Dates here are strings; nothing in the class parses or orders them, so comparing
     * FACT_ACTION_DATE with PLAN_ACTION_DATE is left to callers.
     */
    private String FACT_ACTION_DATE;//最近一次跟单日期
    private String FACT_ACTION_MODE;//最近一次跟单方式
    /**
     * Held separately from ORIGINAL_LEVEL; setting one never changes the other, so both can be
     * kept and compared after a follow-up.
     */
    private String FACT_INTENT_LEVEL;//本次意向等级
    private String GENDER;//性别
    private String INTENT_BRAND;//意向品牌
    private String INTENT_MODEL;//意向车型
    private String INTENT_SERIES;//意向车系
    private String IS_INTENTION_CUSTOMER;//是否为意向客户
    private String IS_OVERDUE;//是否逾期
    private String IS_PHASE_1_ORDER;//是否一阶段跟进
    private String MOBILE_PHONE;//电话
    /**
     * Set independently of NEXT_ACTION_MODE; a record can carry a date with a null mode, or the
     * reverse.
     */
    private String NEXT_ACTION_DATE;//下次预约回访时间
    private String NEXT_ACTION_MODE;//下次跟进方式
    private String OLD_ACTION_ID;//原跟进id
    private String ORIGINAL_LEVEL;//原始意向等级
    private String PLAN_ACTION_DATE;//跟进时间
    private String PLAN_ACTION_MODE;//原跟进方式
    private String POTENTIAL_CUSTOMER_NO;
    private String POTENTIAL_CUSTOMERS_ID;
    /**
     * The four REVIEW_ fields are set and read one by one, and nothing keeps them consistent, so
     * REVIEW_RESULT can hold a value while REVIEW_TIME is still null.
     */
    private String REVIEW_PERSON;
    private String REVIEW_RESULT;
    private String REVIEW_TIME;
    private String REVIEW_TYPE;
    private String SCENE;
    private String USER_ID;//首要责任人编码
    /**
     * Lower-case name beside the upper-case CONSULTANT: the two are separate fields, and setting
     * one leaves the other unchanged.
     */
    private String consultantName;
    /**
     * Like consultantName, this has no upper-case counterpart here and is set only through
     * setOrgName.
     */
    private String orgName;
    /**
     * Returns null until setConsultantName runs; getCONSULTANT() does not fall back to it.
     */
    public String getConsultantName() {
        return consultantName;
    }

    public void setConsultantName(String consultantName) {
        this.consultantName = consultantName;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    /**
     * Returns the flag as text, null when unset; the class gives no meaning to the values it
     * holds.
     */
    public String getIS_INTENTION_CUSTOMER() {
        return IS_INTENTION_CUSTOMER;
    }

    public void setIS_INTENTION_CUSTOMER(String IS_INTENTION_CUSTOMER) {
        this.IS_INTENTION_CUSTOMER = IS_INTENTION_CUSTOMER;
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

    /**
     * Stores the follow-up remark as given; passing null clears it, and nothing limits its length.
     */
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

    /**
     * Returns the stored text, null if never set; no check ties this date to PLAN_ACTION_DATE or
     * FACT_ACTION_DATE.
     */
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

    /**
     * Stores the earlier follow-up id alongside ACTION_ID; nothing here checks that the two differ
     * or that either is set.
     */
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

    /**
     * Like every setter in this class, it overwrites the previous value with the argument, null
     * included, so the last call wins.
     */
    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }


}
