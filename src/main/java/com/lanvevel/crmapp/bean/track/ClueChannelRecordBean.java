package com.lanvevel.crmapp.bean.track;

import com.app.kent.base.base.BaseEntity;

/**
 * Flat clue record in which yes/no answers, ranges and codes all arrive as display text or numeric
 * strings rather than typed values.
 */
public class ClueChannelRecordBean extends BaseEntity{
    /**
     * CHANNEL_RECORD_ID : 888
     * CLUE_RECORD_ID : 888
     * CAN_INSTALL_CHARGING : 否
     * CARE_REASON : 刚需置换
     * CITY : 深圳
     * COMPETING_TYPE : 本品
     * HAVING_PARKING : 有
     * INTENT_BRAND : MPV
     * INTENT_MODEL : T7
     * INTENT_SERIES : A
     * IS_BY_STAGES : 是
     * IS_FIRST_BUYER : 是
     * IS_REPLACE : 是
     * PROVINCE : 广东
     * PURCHASE_PURPOSE : 自用
     * QUOTED_PRICE : 10000-15000
     * RECEIVED_DATE : 2018-05-31
     * USER_ID : 42080
     * VEHICLE_USER : 孩子
     * VEH_BUDGET : 10-20万
     * CLUE_SOURCE : 810
     * CLUE_SOURCE_TYPE : 800
     * CLUE_CREATED_BY : 42080
     * DISTRICT : 龙岗区
     */

    public String CHANNEL_RECORD_ID;
    public String CLUE_RECORD_ID;
    public String CAN_INSTALL_CHARGING;
    public String CARE_REASON;
    public String PROVINCE;
    public String CITY;
    public String DISTRICT;
    public String COMPETING_TYPE;
    public String HAVING_PARKING;
    public String INTENT_BRAND;
    public String INTENT_MODEL;
    public String INTENT_SERIES;
    /**
     * Flags hold text such as 是 or 否, not booleans.
     */
    public String IS_BY_STAGES;
    public String IS_FIRST_BUYER;
    public String IS_REPLACE;
    public String PURCHASE_PURPOSE;
    public String QQ;
    /**
     * A price range kept as one string, e.g. "10000-15000". Split it on "-" to get the bounds.
     */
    public String QUOTED_PRICE;
    public String RECEIVED_DATE;
    public String SELECT_DEALER;
    public String USER_ID;
    public String VEHICLE_USER;
    public String VEH_BUDGET;
    public String WECHAT;
    /**
     * Source codes such as 810 and 800 are numeric strings.
     */
    public String CLUE_SOURCE;
    public String CLUE_SOURCE_TYPE;
    public String MOBILE_PHONE;
    public String CLUE_CREATED_BY;
    public String PURCHASE_WAY;
}
