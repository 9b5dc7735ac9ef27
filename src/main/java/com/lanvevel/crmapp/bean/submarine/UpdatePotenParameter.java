/*
 * Carries a flat set of public fields with no accessors or logic: one list of ClueIntentDTO
 * objects and otherwise Strings for contact, address, profile, assignment and follow-up data.
 * Callers read and write fields directly, so nothing is validated or defaulted and every String
 * starts null. Because it implements Serializable, serializing an instance with a non-empty list
 * throws NotSerializableException unless ClueIntentDTO is serializable too.
 */
package com.lanvevel.crmapp.bean.submarine;

import com.lanvevel.crmapp.bean.track.params.ClueIntentDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 在潜转为客户中，需要编辑的信息。
 */

public class UpdatePotenParameter implements Serializable
{

    /**
     * Starts as an empty ArrayList, so callers can add intents straight away; since the field is
     * public, reassigning it can still make it null.
     */
    public List<ClueIntentDTO> intentDTO = new ArrayList<>();
    public String address;
    public String city;
    public String ageLevel;
    public String clueRecordId;
    public String zipCode;
    public String consultantAllotDate;
    public String customerName;
    public String qq;
    public String nextActionMode;
    public String weibo;
    public String industrySmalCategory;
    public String ctCode;
    public String isAllotPlanner;
    public String eduLevel;
    public String followConsultant;
    public String industryCategory;
    public String wechat;
    public String province;
    public String district;
    public String userId;
    public String isBigCustomer;
    public String mobilePhone;
    public String customerType;
    public String potentialCustomersId;
    public String purchaseWay;
    public String vehicularApplication;
    public String familyNumber;
    public String carFactor;
    public String profession;
    public String competingGoods;
    public String hobby;
    public String gender;
    public String birthday;
    public String carFeatures;
    public String customerFeatures;
    public String scene;
    public String consultant;
    public String clueSource;
    public String eMail;
    public String clueSourceType;
    /**
     * Held as a plain String, not an object, so any structured content must be encoded by the
     * caller.
     */
    public String contactinfoDTO;
    public String certificateNo;
    public String dealerCode;
    public String bigCustomerProperties;
    public String potenCusRemark;
    public String nextActionDate;
    public String marriage;
    public String customerBusinessId;
    public String initailLevel;
    public String phone;
    public String workingYears;

    /**
     * Also a plain String whose capitalised name is kept exactly as declared.
     */
    public String PcKeepVehicleDTO;

}
