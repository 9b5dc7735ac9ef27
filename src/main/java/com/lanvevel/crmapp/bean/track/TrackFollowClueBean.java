/*
 * Holds the text fields sent when following up a clue: contact, next action, customer profile and
 * intent values. It is a plain public-field holder with no methods. Its intent list is untyped and
 * has no initializer, so it is null until assigned.
 */
package com.lanvevel.crmapp.bean.track;

import com.app.kent.base.base.BaseEntity;

import java.util.List;

/**
 * 信息完善参数实体
 */
public class TrackFollowClueBean extends BaseEntity{


    public String clueRecordId;
    public String gender;
    public String mobilePhone;
    public String wechat;
    public String qq;
    public String eMail;
    public String weibo;
    public String province;
    public String city;
    public String district;
    public String address;
    public String clueSourceType;
    public String clueSource;

    /**
     * The next action mode and date are independent text values. Neither is required or checked
     * against the other.
     */
    public String nextActionMode;
    public String nextActionDate;

    public String customerName;
    public String birthday;
    public String ctCode;
    public String certificateNo;
    public String phone;
    public String customerType;
    public String zipCode;
    public String marriage;
    public String workingYears;
    public String eduLevel;
    public String familyNumber;

    /**
     * Declared as List<Object> with no initializer, so it starts null. Unlike TrackClue2PotenBean,
     * entries are untyped and need a cast when read.
     */
    public List<Object> intentDTO;
    public String PcKeepVehicleDTO;
    public String ageLevel;
    public String consultantAllotDate;
    public String contactinfoDTO;
    public String industryCategory;
    public String initailLevel;
    public String isBigCustomer;
    public String dealerCode;


    public String carFactor;
    public String carFeatures;
    public String bigCustomerProperties;
    public String competingGoods;
    public String potenCusRemark;
    public String scene;
    public String vehicularApplication;
    public String hobby;
    public String customerFeatures;
    public String industrySmalCategory;
    public String consultant;
    public String profession;
    public String purchaseWay;
    /**
     * userId and consultant are separate strings, and no relation between them is checked here.
     */
    public String userId;
    public String customerBusinessId;
    /**
     * Starts null, and no link to customerBusinessId is enforced.
     */
    public String potentialCustomersId;


}
