/*
 * Serializable set of public string fields for customer, region and intended vehicle data, all
 * null until assigned.
 */
package com.lanvevel.crmapp.bean.track.params;

import java.io.Serializable;

/**
 * 跟进 - 创建网络线索
 */
public class CommunityClueRecordParams implements Serializable {


    public String clueSource;
    public String clueSourceType;
    public String customerType;
    public String customerName;
    public String province;
    public String city;
    public String district;
    /**
     * These name fields sit beside the province, city and district codes above, and nothing here
     * keeps the two sets in step.
     */
    public String provinceName;
    public String cityName;
    public String districtName;
    public String address;
    public String intentSeriesId;
    public String intentBrandId;
    public String intentModelId;
    public String quotedPrice;
    public String remark;
    public String gender;
    public String userId;
    public String clueRecordId;

}
