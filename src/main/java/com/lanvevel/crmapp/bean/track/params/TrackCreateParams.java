/*
 * Serializable set of public string fields covering customer, region, contact, intended vehicle
 * and consultant data for one new record.
 */
package com.lanvevel.crmapp.bean.track.params;

import java.io.Serializable;

public class TrackCreateParams implements Serializable {

    /**
     * This is the only field with a preset value; every other field stays null until assigned, so
     * a caller that never sets it sends this default.
     */
    public String channelSource = "15611004";

    public String isValidFollow;

    public String arrivedDate;

    public String clueSourceType;

    public String customerName;

    public String gender;

    public String customerType;

    public String province;

    public String city;

    public String district;

    public String mobilePhone;

    public String isReplace;

    public String address;

    public String clueSource;

    public String clueRecordId;

    public String dealerCode;

    public String clueNo;

    public String intentBrandId;

    public String intentModelId;

    public String intentSeriesId;

    public String isByStages;

    public String quotedPrice;

    public String qq;

    public String wechat;

    public String remark;

    public String consultant;


}
