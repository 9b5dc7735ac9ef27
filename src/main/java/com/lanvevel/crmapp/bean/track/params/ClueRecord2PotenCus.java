/*
 * Serializable holder of one clue record's customer profile and follow-up fields as public
 * strings, which stay null until assigned, plus a list of intent entries. Nothing here validates
 * formats or ties related fields together; callers fill the fields directly and the object carries
 * them as they are.
 */
package com.lanvevel.crmapp.bean.track.params;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ClueRecord2PotenCus implements Serializable {

    public String ageLevel;
    public String bigCustomerProperties;
    public String birthday;
    public String carFactor;
    public String carFeatures;
    public String certificateNo;
    public String city;
    public String clueRecordId;
    public String clueSource;
    public String clueSourceType;
    public String competingGoods;
    public String consultant;
    public String consultantAllotDate;
    /**
     * Typed as String despite its suffix, so it holds one text value rather than a nested object.
     */
    public String contactinfoDTO;
    public String ctCode;
    public String customerBusinessId;
    public String customerFeatures;
    public String customerName;
    public String customerType;
    public String dealerCode;
    public String district;
    public String eMail;
    public String eduLevel;
    public String familyNumber;
    public String gender;
    public String hobby;
    public String industryCategory;
    public String industrySmalCategory;
    public String initailLevel;
    public String isBigCustomer;
    public String marriage;
    public String mobilePhone;

    /**
     * Date and mode are plain strings, with no format enforced here.
     */
    public String nextActionDate;
    public String nextActionMode;
    /**
     * Also a plain String, not a nested object, despite its name.
     */
    public String PcKeepVehicleDTO;

    public String phone;
    public String profession;
    public String province;
    public String purchaseWay;
    public String qq;
    public String potenCusRemark;

    public String vehicularApplication;
    public String wechat;
    public String weibo;
    public String workingYears;
    public String zipCode;
    public  String potentialCustomersId ;

    public String userId;

    public String address ;

    public String  scene;



    /**
     * Starts as an empty mutable list rather than null, so intents can be added at once; unlike
     * the string fields, it is not null unless reassigned.
     */
    public List<ClueIntentDTO> intentDTO = new ArrayList<>();

}
