/*
 * Carries the text values for creating a potential customer from a clue. It covers customer
 * contact details, intent, and separate clue-side and customer-side follow-up data. Every field is
 * a public String with no accessors or checks, so flag fields such as IS_CREATED_ORDER are text
 * rather than booleans.
 */
package com.lanvevel.crmapp.bean.track;

import com.app.kent.base.base.BaseEntity;

/**
 * 潜客创建实体类
 */
public class TrackCreateBean extends BaseEntity{

    /**
     * POTENTIAL_CUSTOMER_NO : S-00039
     * IS_CREATED_ORDER : 1
     *"CLUE_NO": "SLS180600000001"
     */


    public String POTENTIAL_CUSTOMER_NO;
    /**
     * A text flag whose value is not interpreted here. Callers must compare strings, not test a
     * boolean.
     */
    public String IS_CREATED_ORDER;
    /**
     * CLUE_RECORD_ID and CLUE_NO are distinct fields with no link enforced between them.
     */
    public String CLUE_RECORD_ID;
    public String CLUE_NO;
    public String CUSTOMER_NAME;
    public String GENDER;
    public String MOBILE_PHONE;
    public String WECHAT;
    public String QQ;
    public String WEIBO;
    public String CUSTOMER_TYPE;
    public String PROVINCE;
    public String CITY;
    public String DISTRICT;
    public String ADDRESS;
    public String INTENT_BRAND;
    public String INTENT_SERIES;
    public String INTENT_MODEL;
    public String CLUE_SOURCE_TYPE;
    public String CLUE_SOURCE;
    public String IS_BY_STAGES;
    public String QUOTED_PRICE;
    public String IS_REPLACE;
    public String HAVING_PARKING;
    public String IS_FIRST_BUYER;
    public String VEHICLE_USER;
    public String PURCHASE_PURPOSE;
    public String COMPETING_TYPE;
    public String CARE_REASON;
    public String CAN_INSTALL_CHARGING;
    public String VEH_BUDGET;
    /**
     * Clue-prefixed and customer-prefixed follow-up fields are kept apart, so updating one side
     * never changes the other.
     */
    public String CLUE_ACTION_STATUS;
    public String CLUE_NEXT_ACTION_MODE;
    public String CLUE_NEXT_ACTION_DATE;
    public String CUSTOMER_NEXT_ACTION_MODE;
    public String CUSTOMER_NEXT_ACTION_DATE;
    public String CLUE_REMARK;
    public String CUSTOMER_REMARK;
    public String CLUE_FACT_ACTION_MODE;
    public String CLUE_FACT_ACTION_DATE;
    public String CUSTOMER_FACT_ACTION_MODE;
    public String CUSTOMER_FACT_ACTION_DATE;
    public String RETURN_VISIT_TIME;
    public String CLUE_CURRENT_STATUS;
    /**
     * INTENT_LEVEL and INITAIL_LEVEL are separate values, and nothing here ties them together.
     */
    public String INTENT_LEVEL;
    public String IS_VALID_FOLLOW;
    public String IS_CREATE_POTECUS;
    public String CONSULTANT_ALLOT_DATE;
    public String IS_PHASE_1_ORDER;
    public String CLUE_CONSULTANT;
    public String DEALER_SHORTNAME;
    public String CLUE_CREATED_DATE;
    public String CUSTOMER_ACTION_STATUS;
    public String CUSTOMER_CONSULTANT_ALLOT_DATE;
    public String CUSTOMER_CONSULTANT;
    /**
     * A flag kept as text, so any value, including empty or null, is accepted.
     */
    public String IS_VALID_INVITE;
    public String CLUE_CREATED_BY;
    public String CREATED_POTENTIAL_DATE;
    public String CONSULTANT_ORGANIZATION_ID;
    public String INVITE_DATE;
    public String INITAIL_LEVEL;


}
