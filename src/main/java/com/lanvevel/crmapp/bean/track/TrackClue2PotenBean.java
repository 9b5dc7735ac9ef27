/*
 * Collects the form values gathered when a clue is completed into a potential-customer record. It
 * holds customer identity, contact, family and intent fields as camelCase text, plus a list of
 * intent entries. The class only holds values: it has no methods, and every field is public.
 */
package com.lanvevel.crmapp.bean.track;

import com.app.kent.base.base.BaseEntity;
import com.lanvevel.crmapp.bean.track.params.ClueIntentDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息完善参数实体
 */
public class TrackClue2PotenBean extends BaseEntity {

    /**
     * CONTACTINFO_DTO : [{"address":"string","certificateNo":"string","city":"string","district":"string","province":"string","mobilePhone":"string","phoneNo":"string","weChat":"string","qqNo":"string","email":"string","weibo":"string","zipCode":"string"}]
     * CUSTOMER_DTO : {"birthday":"string","name":"string","gender":"string","maritalStatus":"string","profession":"string","jobYear":"string","custFamilyCount":"string","educationLevel":"string","purchaseReason":"string","industryLevel2":"string","dealerCode":"string","ageLevel":"string","customerType":"string","customerProperties":"string","customerID":"string","ctCode":"string","eventContent":"string"}
     * INTENT_DTO : [{"potenCusRemark":"string","clueSource":"string","isBigCustomer":"string","bigCustomerProperties":"string","consultantAllotDate":"string","IS_directly_user":"string","clueSourceType":"string","competingGoods":"string","hobby":"string","customerFeatures":"string","industryCategory":"string","industrySmalCategory":"string","carFeatures":"string","initailLevel":"string","carFactor":"string","scene":"string","carBrand":"string","carSeries":"string","carSmallType":"string","vehicularApplication":"string","isNewly":"string","carBigType":"string"}]
     * CUSTOMER_ID : 1059
     * CLUE_RECORD_ID : SLS18070000027
     * POTENTIAL_CUSTOMERS_ID :
     */

    public String clueRecordId;
    /**
     * Kept as text and may be empty, as the sample shows. Nothing here checks it against
     * clueRecordId.
     */
    public String potentialCustomersId;


    /**
     * CUSTOMER_BUSINESS_ID : 1059
     */

    public String customerBusinessId;

    /**
     * customerName : 345
     * gender : 男
     * birthday : 78985
     * ctCode : ysdft1
     * certificateNo : 57889
     * phone :
     * mobilePhone : 12345678966
     * wechat : 345897
     * qq : 89778
     * eMail :
     * weibo : 345987
     * customerType : 8147
     * province : 广东省
     * city : 深圳市
     * district : 宝安区
     * address : 345897
     * zipCode : 0431
     */

    public String customerName;
    /**
     * Stored as whatever text is supplied. No code mapping is applied.
     */
    public String gender;
    public String birthday;
    public String ctCode;
    public String certificateNo;
    public String phone;
    public String mobilePhone;
    public String wechat;
    public String qq;
    public String eMail;
    public String weibo;
    public String customerType;
    public String province;
    public String city;
    public String district;
    public String address;
    public String zipCode;
    public String marriage;
    public String workingYears;
    public String eduLevel;
    public String familyNumber;

    /**
     * Starts as an empty list, so a fresh instance can have entries added without a null check.
     * Because the field is public, it can still be replaced with null.
     */
    public List<ClueIntentDTO> intentDTO=new ArrayList<>();

    /**
     * Despite the DTO name, this is a single String, so any nested structure must arrive already
     * serialized.
     */
    public String PcKeepVehicleDTO;
    public String ageLevel;
    public String consultantAllotDate;
    /**
     * A plain String, although the sample shows a list of contact objects, so any structure it
     * carries is not parsed here.
     */
    public String contactinfoDTO;
    public String industryCategory;
    public String initailLevel;
    public String isBigCustomer;
    public String dealerCode;
    public String nextActionDate;
    public String nextActionMode;
    public String carFactor;
    public String carFeatures;
    public String bigCustomerProperties;
    /**
     * Keys such as clueSource, scene and carFactor also appear in the sample INTENT_DTO entries.
     * Nothing here keeps these top-level copies in step with intentDTO.
     */
    public String clueSource;
    public String clueSourceType;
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
     * Kept as text, separate from consultant. Neither field is checked against the other.
     */
    public String userId;


    /**
     * The body is empty, so after construction every String is null and intentDTO is an empty list
     * from its initializer.
     */
    public TrackClue2PotenBean(){

    }


}
