/*
 * Holds a potential customer's profile as flat strings plus a list of nested creation records.
 * Each accessor reads or overwrites one field without checks, so unset strings and the list are
 * null until set. Regions, clue sources and the consultant each appear both as a code or id and as
 * display text, and those pairs are separate fields that nothing here keeps in step. The nested
 * class is static, so its records can be created without a PotenCusInfo instance.
 */
package com.lanvevel.crmapp.bean.submarine;

import java.util.List;

/**
 * 潜客资料（编辑潜客页），creteMap 为潜客的创建记录。
 */
public class PotenCusInfo {

    /**
     * potentialCustomersId, userId and clueRecordId are independent ids; none is derived from
     * another here.
     */
    private String potentialCustomersId;
    private String userId;
    private String clueRecordId;
    private String customerName;
    /**
     * mobilePhone and phone are two separate fields; nothing here requires either one or checks
     * its format.
     */
    private String mobilePhone;
    private String phone;
    private String gender;
    private String customerType;
    /**
     * A single intent level is held here, unlike FollowHistoryBean, which also carries
     * originalLevel and factIntentLevel.
     */
    private String intentLevel;
    /**
     * province, city and district pair with provinceName, cityName and districtName; changing a
     * code leaves its name unchanged until that name is set too.
     */
    private String province;
    private String city;
    private String district;
    private String provinceName;
    private String cityName;
    private String districtName;
    /**
     * Free-text address, separate from the region fields.
     */
    private String address;
    private String potenCusRemark;
    /**
     * scene through purchaseWay are six free strings; no allowed-value set is enforced for any of
     * them.
     */
    private String scene;
    private String vehicularApplication;
    private String carFactor;
    private String carFeatures;
    private String competingGoods;
    private String purchaseWay;
    /**
     * consultant, consultantName, consultantPhone and consultantOrgName are four separate fields;
     * setting the id fills in none of the others.
     */
    private String consultant;
    private String consultantName;
    private String consultantPhone;
    private String consultantOrgName;
    /**
     * clueSource/clueSourceName and clueSourceType/clueSourceTypeName are two code-and-name pairs,
     * each field set on its own.
     */
    private String clueSource;
    private String clueSourceName;
    private String clueSourceType;
    private String clueSourceTypeName;
    /**
     * activeCode and activeSource are stored as given and not checked against each other.
     */
    private String activeCode;
    private String activeSource;
    /**
     * As in FollowHistoryBean, brand, series and model are ids, and only the series also has a
     * name.
     */
    private String intentBrandId;
    private String intentSeriesId;
    private String intentSeriesName;
    private String intentModelId;
    /**
     * Null until setCreteMap is called, so check for null before iterating, since a for-each over
     * null throws NullPointerException; the list is kept and returned by reference, so edits
     * through getCreteMap change this object.
     */
    private List<CreteMapBean> creteMap;

    public String getPotentialCustomersId() {
        return potentialCustomersId;
    }

    public void setPotentialCustomersId(String potentialCustomersId) {
        this.potentialCustomersId = potentialCustomersId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getClueRecordId() {
        return clueRecordId;
    }

    public void setClueRecordId(String clueRecordId) {
        this.clueRecordId = clueRecordId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getIntentLevel() {
        return intentLevel;
    }

    public void setIntentLevel(String intentLevel) {
        this.intentLevel = intentLevel;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPotenCusRemark() {
        return potenCusRemark;
    }

    public void setPotenCusRemark(String potenCusRemark) {
        this.potenCusRemark = potenCusRemark;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getVehicularApplication() {
        return vehicularApplication;
    }

    public void setVehicularApplication(String vehicularApplication) {
        this.vehicularApplication = vehicularApplication;
    }

    public String getCarFactor() {
        return carFactor;
    }

    public void setCarFactor(String carFactor) {
        this.carFactor = carFactor;
    }

    public String getCarFeatures() {
        return carFeatures;
    }

    public void setCarFeatures(String carFeatures) {
        this.carFeatures = carFeatures;
    }

    public String getCompetingGoods() {
        return competingGoods;
    }

    public void setCompetingGoods(String competingGoods) {
        this.competingGoods = competingGoods;
    }

    public String getPurchaseWay() {
        return purchaseWay;
    }

    public void setPurchaseWay(String purchaseWay) {
        this.purchaseWay = purchaseWay;
    }

    public String getConsultant() {
        return consultant;
    }

    public void setConsultant(String consultant) {
        this.consultant = consultant;
    }

    public String getConsultantName() {
        return consultantName;
    }

    public void setConsultantName(String consultantName) {
        this.consultantName = consultantName;
    }

    public String getConsultantPhone() {
        return consultantPhone;
    }

    public void setConsultantPhone(String consultantPhone) {
        this.consultantPhone = consultantPhone;
    }

    public String getConsultantOrgName() {
        return consultantOrgName;
    }

    public void setConsultantOrgName(String consultantOrgName) {
        this.consultantOrgName = consultantOrgName;
    }

    public String getClueSource() {
        return clueSource;
    }

    public void setClueSource(String clueSource) {
        this.clueSource = clueSource;
    }

    public String getClueSourceName() {
        return clueSourceName;
    }

    public void setClueSourceName(String clueSourceName) {
        this.clueSourceName = clueSourceName;
    }

    public String getClueSourceType() {
        return clueSourceType;
    }

    public void setClueSourceType(String clueSourceType) {
        this.clueSourceType = clueSourceType;
    }

    public String getClueSourceTypeName() {
        return clueSourceTypeName;
    }

    public void setClueSourceTypeName(String clueSourceTypeName) {
        this.clueSourceTypeName = clueSourceTypeName;
    }

    public String getActiveCode() {
        return activeCode;
    }

    public void setActiveCode(String activeCode) {
        this.activeCode = activeCode;
    }

    public String getActiveSource() {
        return activeSource;
    }

    public void setActiveSource(String activeSource) {
        this.activeSource = activeSource;
    }

    public String getIntentBrandId() {
        return intentBrandId;
    }

    public void setIntentBrandId(String intentBrandId) {
        this.intentBrandId = intentBrandId;
    }

    public String getIntentSeriesId() {
        return intentSeriesId;
    }

    public void setIntentSeriesId(String intentSeriesId) {
        this.intentSeriesId = intentSeriesId;
    }

    public String getIntentSeriesName() {
        return intentSeriesName;
    }

    public void setIntentSeriesName(String intentSeriesName) {
        this.intentSeriesName = intentSeriesName;
    }

    public String getIntentModelId() {
        return intentModelId;
    }

    public void setIntentModelId(String intentModelId) {
        this.intentModelId = intentModelId;
    }

    public List<CreteMapBean> getCreteMap() {
        return creteMap;
    }

    public void setCreteMap(List<CreteMapBean> creteMap) {
        this.creteMap = creteMap;
    }

    /**
     * 创建记录：跟进顾问和创建人。
     */
    public static class CreteMapBean {

        /**
         * followConsultant and followConsultantName are separate fields; setting one leaves the
         * other unchanged.
         */
        private String followConsultant;
        private String followConsultantName;
        /**
         * The four createdBy* strings are each stored independently, with no format check on
         * createdByMobile.
         */
        private String createdByName;
        private String createdByMobile;
        private String createdByPositionName;
        private String createdByOrgName;

        public String getFollowConsultant() {
            return followConsultant;
        }

        public void setFollowConsultant(String followConsultant) {
            this.followConsultant = followConsultant;
        }

        public String getFollowConsultantName() {
            return followConsultantName;
        }

        public void setFollowConsultantName(String followConsultantName) {
            this.followConsultantName = followConsultantName;
        }

        public String getCreatedByName() {
            return createdByName;
        }

        public void setCreatedByName(String createdByName) {
            this.createdByName = createdByName;
        }

        public String getCreatedByMobile() {
            return createdByMobile;
        }

        public void setCreatedByMobile(String createdByMobile) {
            this.createdByMobile = createdByMobile;
        }

        public String getCreatedByPositionName() {
            return createdByPositionName;
        }

        public void setCreatedByPositionName(String createdByPositionName) {
            this.createdByPositionName = createdByPositionName;
        }

        public String getCreatedByOrgName() {
            return createdByOrgName;
        }

        public void setCreatedByOrgName(String createdByOrgName) {
            this.createdByOrgName = createdByOrgName;
        }
    }
}
