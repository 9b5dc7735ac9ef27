/*
 * Carries a flat record of 58 string properties on top of BaseEntity, with exactly one getter and
 * one setter per field and no other logic. Every setter stores its argument as given, with no
 * trimming, validation or conversion, and every getter returns that stored reference, so a field
 * reads null until its setter runs. No field depends on another, so setters can be called in any
 * order, and the bean makes no cross-field checks, for example between ORDER_AMOUNT and
 * TOTAL_AMOUNT or between a code and its matching name.
 */
package com.lanvevel.crmapp.bean.contract;

import com.app.kent.base.base.BaseEntity;

/**
 * All state this class adds is declared below, and none of its methods reads or writes anything
 * inherited from BaseEntity.
 */
public class ContractsBean extends BaseEntity{

    /**
     * Field names keep their upper-case underscore spelling, and each accessor repeats it exactly,
     * so BRAND_CODE gets getBRAND_CODE and setBRAND_CODE; under the JavaBeans Introspector rule a
     * name whose first two letters are capitals is not decapitalized, so the derived property name
     * stays BRAND_CODE.
     */
    private String BRAND_CODE;
    private String BRAND_NAME;
    /**
     * COLOR_NAME, EXTERIOR_COLOR_NAME and INTERIOR_COLOR_NAME are three independent fields, so a
     * caller that fills only the exterior and interior pair leaves COLOR_NAME null.
     */
    private String COLOR_NAME;
    private String COMMIT_MAN;
    private String COMMIT_TIME;
    private String COMPANY_CODE;
    private String COMPANY_NAME;
    private String CONSULTANT_CODE;
    private String CONSULTANT_NAME;
    private String CONTRACT_ID;
    private String CONTRACT_TYPE;
    private String CONTRACT_URLS;
    /**
     * contractStatus is the only camelCase field here; its accessors getContractStatus and
     * setContractStatus give the property name contractStatus, whereas every other property keeps
     * its upper-case form, so renaming either spelling changes the property name that bean-based
     * tooling sees.
     */
    private String contractStatus;
    private String CUSTOMER_CODE;
    private String CUSTOMER_GENDER;
    private String CUSTOMER_MOBILE;
    /**
     * CUSTOMER_MOBILE and CUSTOMER_MOBILE_ALL are stored separately, as are OWNER_PHONE with
     * OWNER_PHONE_ALL and PLACE_ORDER_MOBILE with PLACE_ORDER_MOBILE_ALL; setting one of a pair
     * never touches the other.
     */
    private String CUSTOMER_MOBILE_ALL;
    private String CUSTOMER_NAME;
    private String CUSTOMER_TYPE;
    /**
     * CUSTOMER_TYPE and CUSTOMER_TYPE_N are set on their own, so nothing here keeps them
     * consistent if only one is updated.
     */
    private String CUSTOMER_TYPE_N;
    private String DEALER_CODE;
    private String EXTERIOR_COLOR_CODE;
    private String EXTERIOR_COLOR_NAME;
    private String INTERIOR_COLOR_CODE;
    private String INTERIOR_COLOR_NAME;
    private String LICENSING_CITY;
    private String LICENSING_PROVINCE;
    private String MODEL_CODE;
    private String MODEL_NAME;
    private String MTOC;
    private String OPTION_NAMES;
    /**
     * ORDER_AMOUNT and TOTAL_AMOUNT are held as text, so no parsing or rounding happens here; a
     * caller doing arithmetic must parse them itself, for example new BigDecimal("12.50"), and
     * handle a null or non-numeric value, which the parse would reject.
     */
    private String ORDER_AMOUNT;
    private String ORDER_ID;
    private String ORDER_NO;
    private String ORDER_STATUS;
    /**
     * ORDER_STATUS and ORDER_STATUS_N, like ORDER_TYPE and ORDER_TYPE_N, are independent fields;
     * changing the status through setORDER_STATUS leaves ORDER_STATUS_N as it was.
     */
    private String ORDER_STATUS_N;
    private String ORDER_TYPE;
    private String ORDER_TYPE_N;
    private String ORDERITEM_ID;
    private String OWNER_CARD_ID;
    private String OWNER_NAME;
    private String OWNER_PHONE;
    private String OWNER_PHONE_ALL;
    private String PACKAGE_CODE;
    private String PACKAGE_NAME;
    private String PLACE_ORDER_CUSTOMER;
    private String PLACE_ORDER_MOBILE;
    private String PLACE_ORDER_MOBILE_ALL;
    /**
     * The three PLANNER_*_NEW fields form a code, mobile and name group in name only; each is set
     * and read on its own.
     */
    private String PLANNER_CODE_NEW;
    private String PLANNER_MOBILE_NEW;
    private String PLANNER_NAME_NEW;
    private String PRODUCT_CODE;
    private String PRODUCT_NAME;
    private String SERIES_CODE;
    private String SERIES_NAME;
    private String TOTAL_AMOUNT;
    private String TRIM_NAME;
    /**
     * VIN is stored as any string, with no length or format check, so an empty or malformed value
     * is kept as given.
     */
    private String VIN;

    /**
     * Each getter returns the field directly; since String is immutable, a caller cannot change
     * the bean's state through the returned value.
     */
    public String getBRAND_CODE() {
        return BRAND_CODE;
    }

    /**
     * Each setter overwrites the previous value and accepts null, so calling setBRAND_CODE(null)
     * clears the field rather than being ignored.
     */
    public void setBRAND_CODE(String BRAND_CODE) {
        this.BRAND_CODE = BRAND_CODE;
    }

    public String getBRAND_NAME() {
        return BRAND_NAME;
    }

    public void setBRAND_NAME(String BRAND_NAME) {
        this.BRAND_NAME = BRAND_NAME;
    }

    public String getCOLOR_NAME() {
        return COLOR_NAME;
    }

    public void setCOLOR_NAME(String COLOR_NAME) {
        this.COLOR_NAME = COLOR_NAME;
    }

    public String getCOMMIT_MAN() {
        return COMMIT_MAN;
    }

    public void setCOMMIT_MAN(String COMMIT_MAN) {
        this.COMMIT_MAN = COMMIT_MAN;
    }

    public String getCOMMIT_TIME() {
        return COMMIT_TIME;
    }

    public void setCOMMIT_TIME(String COMMIT_TIME) {
        this.COMMIT_TIME = COMMIT_TIME;
    }

    public String getCOMPANY_CODE() {
        return COMPANY_CODE;
    }

    public void setCOMPANY_CODE(String COMPANY_CODE) {
        this.COMPANY_CODE = COMPANY_CODE;
    }

    public String getCOMPANY_NAME() {
        return COMPANY_NAME;
    }

    public void setCOMPANY_NAME(String COMPANY_NAME) {
        this.COMPANY_NAME = COMPANY_NAME;
    }

    public String getCONSULTANT_CODE() {
        return CONSULTANT_CODE;
    }

    public void setCONSULTANT_CODE(String CONSULTANT_CODE) {
        this.CONSULTANT_CODE = CONSULTANT_CODE;
    }

    public String getCONSULTANT_NAME() {
        return CONSULTANT_NAME;
    }

    public void setCONSULTANT_NAME(String CONSULTANT_NAME) {
        this.CONSULTANT_NAME = CONSULTANT_NAME;
    }

    public String getCONTRACT_ID() {
        return CONTRACT_ID;
    }

    public void setCONTRACT_ID(String CONTRACT_ID) {
        this.CONTRACT_ID = CONTRACT_ID;
    }

    public String getCONTRACT_TYPE() {
        return CONTRACT_TYPE;
    }

    public void setCONTRACT_TYPE(String CONTRACT_TYPE) {
        this.CONTRACT_TYPE = CONTRACT_TYPE;
    }

    public String getCONTRACT_URLS() {
        return CONTRACT_URLS;
    }

    public void setCONTRACT_URLS(String CONTRACT_URLS) {
        this.CONTRACT_URLS = CONTRACT_URLS;
    }

    /**
     * Returns contractStatus unchanged; no default status is supplied, so an unset bean yields
     * null here.
     */
    public String getContractStatus() {
        return contractStatus;
    }

    /**
     * Stores the status text as given; no set of allowed values is enforced.
     */
    public void setContractStatus(String contractStatus) {
        this.contractStatus = contractStatus;
    }

    public String getCUSTOMER_CODE() {
        return CUSTOMER_CODE;
    }

    public void setCUSTOMER_CODE(String CUSTOMER_CODE) {
        this.CUSTOMER_CODE = CUSTOMER_CODE;
    }

    public String getCUSTOMER_GENDER() {
        return CUSTOMER_GENDER;
    }

    public void setCUSTOMER_GENDER(String CUSTOMER_GENDER) {
        this.CUSTOMER_GENDER = CUSTOMER_GENDER;
    }

    public String getCUSTOMER_MOBILE() {
        return CUSTOMER_MOBILE;
    }

    public void setCUSTOMER_MOBILE(String CUSTOMER_MOBILE) {
        this.CUSTOMER_MOBILE = CUSTOMER_MOBILE;
    }

    public String getCUSTOMER_MOBILE_ALL() {
        return CUSTOMER_MOBILE_ALL;
    }

    public void setCUSTOMER_MOBILE_ALL(String CUSTOMER_MOBILE_ALL) {
        this.CUSTOMER_MOBILE_ALL = CUSTOMER_MOBILE_ALL;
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

    public String getCUSTOMER_TYPE_N() {
        return CUSTOMER_TYPE_N;
    }

    public void setCUSTOMER_TYPE_N(String CUSTOMER_TYPE_N) {
        this.CUSTOMER_TYPE_N = CUSTOMER_TYPE_N;
    }

    public String getDEALER_CODE() {
        return DEALER_CODE;
    }

    public void setDEALER_CODE(String DEALER_CODE) {
        this.DEALER_CODE = DEALER_CODE;
    }

    public String getEXTERIOR_COLOR_CODE() {
        return EXTERIOR_COLOR_CODE;
    }

    public void setEXTERIOR_COLOR_CODE(String EXTERIOR_COLOR_CODE) {
        this.EXTERIOR_COLOR_CODE = EXTERIOR_COLOR_CODE;
    }

    public String getEXTERIOR_COLOR_NAME() {
        return EXTERIOR_COLOR_NAME;
    }

    public void setEXTERIOR_COLOR_NAME(String EXTERIOR_COLOR_NAME) {
        this.EXTERIOR_COLOR_NAME = EXTERIOR_COLOR_NAME;
    }

    public String getINTERIOR_COLOR_CODE() {
        return INTERIOR_COLOR_CODE;
    }

    public void setINTERIOR_COLOR_CODE(String INTERIOR_COLOR_CODE) {
        this.INTERIOR_COLOR_CODE = INTERIOR_COLOR_CODE;
    }

    public String getINTERIOR_COLOR_NAME() {
        return INTERIOR_COLOR_NAME;
    }

    public void setINTERIOR_COLOR_NAME(String INTERIOR_COLOR_NAME) {
        this.INTERIOR_COLOR_NAME = INTERIOR_COLOR_NAME;
    }

    public String getLICENSING_CITY() {
        return LICENSING_CITY;
    }

    public void setLICENSING_CITY(String LICENSING_CITY) {
        this.LICENSING_CITY = LICENSING_CITY;
    }

    public String getLICENSING_PROVINCE() {
        return LICENSING_PROVINCE;
    }

    public void setLICENSING_PROVINCE(String LICENSING_PROVINCE) {
        this.LICENSING_PROVINCE = LICENSING_PROVINCE;
    }

    public String getMODEL_CODE() {
        return MODEL_CODE;
    }

    public void setMODEL_CODE(String MODEL_CODE) {
        this.MODEL_CODE = MODEL_CODE;
    }

    public String getMODEL_NAME() {
        return MODEL_NAME;
    }

    public void setMODEL_NAME(String MODEL_NAME) {
        this.MODEL_NAME = MODEL_NAME;
    }

    public String getMTOC() {
        return MTOC;
    }

    public void setMTOC(String MTOC) {
        this.MTOC = MTOC;
    }

    public String getOPTION_NAMES() {
        return OPTION_NAMES;
    }

    public void setOPTION_NAMES(String OPTION_NAMES) {
        this.OPTION_NAMES = OPTION_NAMES;
    }

    /**
     * Returns the amount exactly as it was set, so "100" and "100.00" come back as different
     * strings.
     */
    public String getORDER_AMOUNT() {
        return ORDER_AMOUNT;
    }

    public void setORDER_AMOUNT(String ORDER_AMOUNT) {
        this.ORDER_AMOUNT = ORDER_AMOUNT;
    }

    public String getORDER_ID() {
        return ORDER_ID;
    }

    public void setORDER_ID(String ORDER_ID) {
        this.ORDER_ID = ORDER_ID;
    }

    public String getORDER_NO() {
        return ORDER_NO;
    }

    public void setORDER_NO(String ORDER_NO) {
        this.ORDER_NO = ORDER_NO;
    }

    /**
     * Returns ORDER_STATUS only; ORDER_STATUS_N must be read through its own getter.
     */
    public String getORDER_STATUS() {
        return ORDER_STATUS;
    }

    public void setORDER_STATUS(String ORDER_STATUS) {
        this.ORDER_STATUS = ORDER_STATUS;
    }

    public String getORDER_STATUS_N() {
        return ORDER_STATUS_N;
    }

    public void setORDER_STATUS_N(String ORDER_STATUS_N) {
        this.ORDER_STATUS_N = ORDER_STATUS_N;
    }

    public String getORDER_TYPE() {
        return ORDER_TYPE;
    }

    public void setORDER_TYPE(String ORDER_TYPE) {
        this.ORDER_TYPE = ORDER_TYPE;
    }

    public String getORDER_TYPE_N() {
        return ORDER_TYPE_N;
    }

    public void setORDER_TYPE_N(String ORDER_TYPE_N) {
        this.ORDER_TYPE_N = ORDER_TYPE_N;
    }

    public String getORDERITEM_ID() {
        return ORDERITEM_ID;
    }

    public void setORDERITEM_ID(String ORDERITEM_ID) {
        this.ORDERITEM_ID = ORDERITEM_ID;
    }

    public String getOWNER_CARD_ID() {
        return OWNER_CARD_ID;
    }

    public void setOWNER_CARD_ID(String OWNER_CARD_ID) {
        this.OWNER_CARD_ID = OWNER_CARD_ID;
    }

    public String getOWNER_NAME() {
        return OWNER_NAME;
    }

    public void setOWNER_NAME(String OWNER_NAME) {
        this.OWNER_NAME = OWNER_NAME;
    }

    public String getOWNER_PHONE() {
        return OWNER_PHONE;
    }

    public void setOWNER_PHONE(String OWNER_PHONE) {
        this.OWNER_PHONE = OWNER_PHONE;
    }

    public String getOWNER_PHONE_ALL() {
        return OWNER_PHONE_ALL;
    }

    public void setOWNER_PHONE_ALL(String OWNER_PHONE_ALL) {
        this.OWNER_PHONE_ALL = OWNER_PHONE_ALL;
    }

    public String getPACKAGE_CODE() {
        return PACKAGE_CODE;
    }

    public void setPACKAGE_CODE(String PACKAGE_CODE) {
        this.PACKAGE_CODE = PACKAGE_CODE;
    }

    public String getPACKAGE_NAME() {
        return PACKAGE_NAME;
    }

    public void setPACKAGE_NAME(String PACKAGE_NAME) {
        this.PACKAGE_NAME = PACKAGE_NAME;
    }

    public String getPLACE_ORDER_CUSTOMER() {
        return PLACE_ORDER_CUSTOMER;
    }

    public void setPLACE_ORDER_CUSTOMER(String PLACE_ORDER_CUSTOMER) {
        this.PLACE_ORDER_CUSTOMER = PLACE_ORDER_CUSTOMER;
    }

    public String getPLACE_ORDER_MOBILE() {
        return PLACE_ORDER_MOBILE;
    }

    public void setPLACE_ORDER_MOBILE(String PLACE_ORDER_MOBILE) {
        this.PLACE_ORDER_MOBILE = PLACE_ORDER_MOBILE;
    }

    public String getPLACE_ORDER_MOBILE_ALL() {
        return PLACE_ORDER_MOBILE_ALL;
    }

    public void setPLACE_ORDER_MOBILE_ALL(String PLACE_ORDER_MOBILE_ALL) {
        this.PLACE_ORDER_MOBILE_ALL = PLACE_ORDER_MOBILE_ALL;
    }

    public String getPLANNER_CODE_NEW() {
        return PLANNER_CODE_NEW;
    }

    public void setPLANNER_CODE_NEW(String PLANNER_CODE_NEW) {
        this.PLANNER_CODE_NEW = PLANNER_CODE_NEW;
    }

    public String getPLANNER_MOBILE_NEW() {
        return PLANNER_MOBILE_NEW;
    }

    public void setPLANNER_MOBILE_NEW(String PLANNER_MOBILE_NEW) {
        this.PLANNER_MOBILE_NEW = PLANNER_MOBILE_NEW;
    }

    public String getPLANNER_NAME_NEW() {
        return PLANNER_NAME_NEW;
    }

    public void setPLANNER_NAME_NEW(String PLANNER_NAME_NEW) {
        this.PLANNER_NAME_NEW = PLANNER_NAME_NEW;
    }

    public String getPRODUCT_CODE() {
        return PRODUCT_CODE;
    }

    public void setPRODUCT_CODE(String PRODUCT_CODE) {
        this.PRODUCT_CODE = PRODUCT_CODE;
    }

    public String getPRODUCT_NAME() {
        return PRODUCT_NAME;
    }

    public void setPRODUCT_NAME(String PRODUCT_NAME) {
        this.PRODUCT_NAME = PRODUCT_NAME;
    }

    public String getSERIES_CODE() {
        return SERIES_CODE;
    }

    public void setSERIES_CODE(String SERIES_CODE) {
        this.SERIES_CODE = SERIES_CODE;
    }

    public String getSERIES_NAME() {
        return SERIES_NAME;
    }

    public void setSERIES_NAME(String SERIES_NAME) {
        this.SERIES_NAME = SERIES_NAME;
    }

    /**
     * Returns TOTAL_AMOUNT as stored; it is never computed from ORDER_AMOUNT or any other field.
     */
    public String getTOTAL_AMOUNT() {
        return TOTAL_AMOUNT;
    }

    public void setTOTAL_AMOUNT(String TOTAL_AMOUNT) {
        this.TOTAL_AMOUNT = TOTAL_AMOUNT;
    }

    public String getTRIM_NAME() {
        return TRIM_NAME;
    }

    public void setTRIM_NAME(String TRIM_NAME) {
        this.TRIM_NAME = TRIM_NAME;
    }

    public String getVIN() {
        return VIN;
    }

    /**
     * Last setter of the bean; like every other setter it keeps whatever string it receives,
     * including null.
     */
    public void setVIN(String VIN) {
        this.VIN = VIN;
    }

}
