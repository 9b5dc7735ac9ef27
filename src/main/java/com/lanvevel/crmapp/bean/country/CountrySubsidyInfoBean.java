/*
 * Holds one country subsidy record in two parts: a DataBean with the record's own fields and a
 * list of CheckHistoryListBean entries. The outer class only stores these parts and hands back
 * references to them. It has no logic, no validation and no derived values, so no call has to come
 * before another. Every field in all three classes is a String that stays null until its setter
 * runs, so readers must handle null and parse any number or date themselves.
 */
package com.lanvevel.crmapp.bean.country;

import java.util.List;

public class CountrySubsidyInfoBean {

    /**
     * Null until setData is called; after that, getData returns this same object, so changes made
     * through it are seen by every holder of this bean.
     */
    private DataBean data;
    /**
     * Null, not an empty list, until setCheckHistoryList runs, so a caller that loops over it must
     * check for null first. Entries keep whatever order the caller supplied, because nothing here
     * sorts them.
     */
    private List<CheckHistoryListBean> checkHistoryList;

    /**
     * Never creates a DataBean on demand; returns null when none has been set.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference unchanged, so later changes to the passed DataBean show through this
     * bean as well.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing entries through the
     * result changes this bean's history.
     */
    public List<CheckHistoryListBean> getCheckHistoryList() {
        return checkHistoryList;
    }

    /**
     * Keeps the given reference as is: passing null clears the history, and passing a list shares
     * it with the caller.
     */
    public void setCheckHistoryList(List<CheckHistoryListBean> checkHistoryList) {
        this.checkHistoryList = checkHistoryList;
    }

    /**
     * Flat holder for the record's fields, with one plain getter and setter per field. Nothing
     * here checks formats, ranges or agreement between fields, so any string or null is stored
     * exactly as given.
     */
    public static class DataBean {

        /**
         * Each of these four fields ending in Name has a companion field without the suffix
         * further down. Each pair is stored separately, so setting one leaves the other untouched
         * and the two can disagree.
         */
        private String cusPropertyName;
        private String vehiclePurposeName;
        private String vehicleKindName;
        private String usePropertyName;

        private String legalPersonPhone;
        private String orderId;
        private String licensingDistrict;
        private String dr;
        /**
         * createdAt and updatedAt are plain text with no enforced format. compareTo orders them by
         * characters, not by time, so "9:00" sorts after "10:00".
         */
        private String createdAt;
        /**
         * Stored as text, so any version comparison needs parsing first; as strings, "10" sorts
         * before "9".
         */
        private String recordVersion;
        private String province;
        /**
         * The two fields ending in FileUrl sit beside driveLicenseFile and purchaseInvoiceFile
         * below. Each is set on its own, and nothing derives one from the other.
         */
        private String driveLicenseFileUrl;
        private String purchaseInvoiceFileUrl;
        private String vin;
        /**
         * Money values, like invoicePrice below, are text. A value such as "5000.00" must be
         * parsed before arithmetic, and the setter accepts non-numeric text without error.
         */
        private String countrySubsidyAmount;
        private String invoicePrice;
        private String updatedAt;
        private String driveLicenseFile;
        private String orderNo;
        private String updatedBy;
        private String driveLicenseAddr;
        private String certificateNo;
        private String customerName;
        private String invoiceCity;
        private String driveLicense;
        private String district;
        private String electricalNo;
        private String customerMobile;
        private String carCertificationNo;
        private String city;
        private String dealerCode;
        private String licensingCity;
        private String vehiclePurpose;
        /**
         * submitDate, invoicingTime and driveLicenseDate have no enforced layout either, so two
         * records can hold the same moment in different text forms.
         */
        private String submitDate;
        private String remark;
        private String carPlate;
        private String cusProperty;
        private String carOperateUnit;
        private String legalPerson;
        private String useProperty;
        private String subsidyId;
        private String licensingProvince;
        /**
         * Kept apart from the subsidyStatus values in CheckHistoryListBean; nothing here keeps
         * this field in step with the latest history entry.
         */
        private String subsidyStatus;
        private String invoicingTime;
        private String driveLicenseDate;
        private String storagePlace;
        /**
         * Companion of invoiceCity; the two are set independently and are never checked against
         * each other.
         */
        private String invoiceCityName;
        private String purchaseInvoiceFile;
        private String invoiceHeader;
        private String jsInvoiceNo;
        private String modelName;
        private String vehicleKind;
        private String createdBy;
        private String operateAddr;
        private String noticeModel;
        private String checkId;
        private String operateUnitAddr;

        /**
         * Returns null until the matching setter has been called; the same holds for every getter
         * in this class.
         */
        public String getCusPropertyName() {
            return cusPropertyName;
        }

        /**
         * Overwrites any earlier value without trimming or checking it; every setter below behaves
         * the same way.
         */
        public void setCusPropertyName(String cusPropertyName) {
            this.cusPropertyName = cusPropertyName;
        }

        public String getVehiclePurposeName() {
            return vehiclePurposeName;
        }

        public void setVehiclePurposeName(String vehiclePurposeName) {
            this.vehiclePurposeName = vehiclePurposeName;
        }

        public String getVehicleKindName() {
            return vehicleKindName;
        }

        public void setVehicleKindName(String vehicleKindName) {
            this.vehicleKindName = vehicleKindName;
        }

        public String getUsePropertyName() {
            return usePropertyName;
        }

        public void setUsePropertyName(String usePropertyName) {
            this.usePropertyName = usePropertyName;
        }

        public String getLegalPersonPhone() {
            return legalPersonPhone;
        }

        public void setLegalPersonPhone(String legalPersonPhone) {
            this.legalPersonPhone = legalPersonPhone;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getLicensingDistrict() {
            return licensingDistrict;
        }

        public void setLicensingDistrict(String licensingDistrict) {
            this.licensingDistrict = licensingDistrict;
        }

        public String getDr() {
            return dr;
        }

        public void setDr(String dr) {
            this.dr = dr;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getRecordVersion() {
            return recordVersion;
        }

        public void setRecordVersion(String recordVersion) {
            this.recordVersion = recordVersion;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getDriveLicenseFileUrl() {
            return driveLicenseFileUrl;
        }

        public void setDriveLicenseFileUrl(String driveLicenseFileUrl) {
            this.driveLicenseFileUrl = driveLicenseFileUrl;
        }

        public String getPurchaseInvoiceFileUrl() {
            return purchaseInvoiceFileUrl;
        }

        public void setPurchaseInvoiceFileUrl(String purchaseInvoiceFileUrl) {
            this.purchaseInvoiceFileUrl = purchaseInvoiceFileUrl;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        /**
         * Returns the text exactly as stored. A caller doing arithmetic needs something like new
         * BigDecimal(getCountrySubsidyAmount()), which throws on null or on non-numeric text.
         */
        public String getCountrySubsidyAmount() {
            return countrySubsidyAmount;
        }

        public void setCountrySubsidyAmount(String countrySubsidyAmount) {
            this.countrySubsidyAmount = countrySubsidyAmount;
        }

        public String getInvoicePrice() {
            return invoicePrice;
        }

        /**
         * Accepts any string, so a price and a subsidy amount written in different formats can sit
         * in the same record.
         */
        public void setInvoicePrice(String invoicePrice) {
            this.invoicePrice = invoicePrice;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public String getDriveLicenseFile() {
            return driveLicenseFile;
        }

        public void setDriveLicenseFile(String driveLicenseFile) {
            this.driveLicenseFile = driveLicenseFile;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getUpdatedBy() {
            return updatedBy;
        }

        public void setUpdatedBy(String updatedBy) {
            this.updatedBy = updatedBy;
        }

        public String getDriveLicenseAddr() {
            return driveLicenseAddr;
        }

        public void setDriveLicenseAddr(String driveLicenseAddr) {
            this.driveLicenseAddr = driveLicenseAddr;
        }

        public String getCertificateNo() {
            return certificateNo;
        }

        public void setCertificateNo(String certificateNo) {
            this.certificateNo = certificateNo;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getInvoiceCity() {
            return invoiceCity;
        }

        public void setInvoiceCity(String invoiceCity) {
            this.invoiceCity = invoiceCity;
        }

        public String getDriveLicense() {
            return driveLicense;
        }

        public void setDriveLicense(String driveLicense) {
            this.driveLicense = driveLicense;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getElectricalNo() {
            return electricalNo;
        }

        public void setElectricalNo(String electricalNo) {
            this.electricalNo = electricalNo;
        }

        public String getCustomerMobile() {
            return customerMobile;
        }

        public void setCustomerMobile(String customerMobile) {
            this.customerMobile = customerMobile;
        }

        public String getCarCertificationNo() {
            return carCertificationNo;
        }

        public void setCarCertificationNo(String carCertificationNo) {
            this.carCertificationNo = carCertificationNo;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDealerCode() {
            return dealerCode;
        }

        public void setDealerCode(String dealerCode) {
            this.dealerCode = dealerCode;
        }

        public String getLicensingCity() {
            return licensingCity;
        }

        public void setLicensingCity(String licensingCity) {
            this.licensingCity = licensingCity;
        }

        public String getVehiclePurpose() {
            return vehiclePurpose;
        }

        public void setVehiclePurpose(String vehiclePurpose) {
            this.vehiclePurpose = vehiclePurpose;
        }

        public String getSubmitDate() {
            return submitDate;
        }

        public void setSubmitDate(String submitDate) {
            this.submitDate = submitDate;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCarPlate() {
            return carPlate;
        }

        public void setCarPlate(String carPlate) {
            this.carPlate = carPlate;
        }

        public String getCusProperty() {
            return cusProperty;
        }

        public void setCusProperty(String cusProperty) {
            this.cusProperty = cusProperty;
        }

        public String getCarOperateUnit() {
            return carOperateUnit;
        }

        public void setCarOperateUnit(String carOperateUnit) {
            this.carOperateUnit = carOperateUnit;
        }

        public String getLegalPerson() {
            return legalPerson;
        }

        public void setLegalPerson(String legalPerson) {
            this.legalPerson = legalPerson;
        }

        public String getUseProperty() {
            return useProperty;
        }

        public void setUseProperty(String useProperty) {
            this.useProperty = useProperty;
        }

        public String getSubsidyId() {
            return subsidyId;
        }

        public void setSubsidyId(String subsidyId) {
            this.subsidyId = subsidyId;
        }

        public String getLicensingProvince() {
            return licensingProvince;
        }

        public void setLicensingProvince(String licensingProvince) {
            this.licensingProvince = licensingProvince;
        }

        public String getSubsidyStatus() {
            return subsidyStatus;
        }

        /**
         * Changes only this record's status. The entries in the history list are separate objects
         * and are not updated.
         */
        public void setSubsidyStatus(String subsidyStatus) {
            this.subsidyStatus = subsidyStatus;
        }

        public String getInvoicingTime() {
            return invoicingTime;
        }

        public void setInvoicingTime(String invoicingTime) {
            this.invoicingTime = invoicingTime;
        }

        public String getDriveLicenseDate() {
            return driveLicenseDate;
        }

        public void setDriveLicenseDate(String driveLicenseDate) {
            this.driveLicenseDate = driveLicenseDate;
        }

        public String getStoragePlace() {
            return storagePlace;
        }

        public void setStoragePlace(String storagePlace) {
            this.storagePlace = storagePlace;
        }

        public String getInvoiceCityName() {
            return invoiceCityName;
        }

        public void setInvoiceCityName(String invoiceCityName) {
            this.invoiceCityName = invoiceCityName;
        }

        public String getPurchaseInvoiceFile() {
            return purchaseInvoiceFile;
        }

        public void setPurchaseInvoiceFile(String purchaseInvoiceFile) {
            this.purchaseInvoiceFile = purchaseInvoiceFile;
        }

        public String getInvoiceHeader() {
            return invoiceHeader;
        }

        public void setInvoiceHeader(String invoiceHeader) {
            this.invoiceHeader = invoiceHeader;
        }

        public String getJsInvoiceNo() {
            return jsInvoiceNo;
        }

        public void setJsInvoiceNo(String jsInvoiceNo) {
            this.jsInvoiceNo = jsInvoiceNo;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public String getVehicleKind() {
            return vehicleKind;
        }

        public void setVehicleKind(String vehicleKind) {
            this.vehicleKind = vehicleKind;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public String getOperateAddr() {
            return operateAddr;
        }

        public void setOperateAddr(String operateAddr) {
            this.operateAddr = operateAddr;
        }

        public String getNoticeModel() {
            return noticeModel;
        }

        public void setNoticeModel(String noticeModel) {
            this.noticeModel = noticeModel;
        }

        public String getCheckId() {
            return checkId;
        }

        public void setCheckId(String checkId) {
            this.checkId = checkId;
        }

        public String getOperateUnitAddr() {
            return operateUnitAddr;
        }

        public void setOperateUnitAddr(String operateUnitAddr) {
            this.operateUnitAddr = operateUnitAddr;
        }
    }

    /**
     * One entry of the check history: a single status step with its date, auditor and remark. An
     * entry holds no reference back to the DataBean or to other entries, so its position in the
     * enclosing list is the only order the entries have.
     */
    public static class CheckHistoryListBean {
        /**
         * Text with no enforced format, so sorting entries by this field orders them by characters
         * rather than by time.
         */
        private String operateDate;
        /**
         * Stored separately from subsidyStatus below, so setting one does not update the other.
         */
        private String subsidyStatusName;
        private String auditor;
        private String auditRemark;
        private String subsidyStatus;

        /**
         * Returns null until setOperateDate has been called; the same holds for the other getters
         * in this class.
         */
        public String getOperateDate() {
            return operateDate;
        }

        public void setOperateDate(String operateDate) {
            this.operateDate = operateDate;
        }

        public String getSubsidyStatusName() {
            return subsidyStatusName;
        }

        public void setSubsidyStatusName(String subsidyStatusName) {
            this.subsidyStatusName = subsidyStatusName;
        }

        public String getAuditor() {
            return auditor;
        }

        public void setAuditor(String auditor) {
            this.auditor = auditor;
        }

        public String getAuditRemark() {
            return auditRemark;
        }

        public void setAuditRemark(String auditRemark) {
            this.auditRemark = auditRemark;
        }

        public String getSubsidyStatus() {
            return subsidyStatus;
        }

        /**
         * Changes only this entry. The DataBean's subsidyStatus is a separate field and stays as
         * it was.
         */
        public void setSubsidyStatus(String subsidyStatus) {
            this.subsidyStatus = subsidyStatus;
        }
    }
}
