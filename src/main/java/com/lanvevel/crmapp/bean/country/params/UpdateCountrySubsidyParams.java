/*
 * Holds the values for updating a subsidy record as public string fields, with no accessors,
 * checks or defaults. Callers read and assign fields directly, so every field starts null. Each
 * value, amounts and dates included, is text, so any parsing or validation has to happen wherever
 * these values are set or read.
 */
package com.lanvevel.crmapp.bean.country.params;

import java.io.Serializable;

public class UpdateCountrySubsidyParams implements Serializable {

    public String carCertificationNo;
    public String carOperateUnit;
    public String carPlate;
    public String city;
    /**
     * Amount kept as text: a caller must parse it before any arithmetic, and it may be null or
     * empty since nothing here checks it.
     */
    public String countrySubsidyAmount;
    public String cusProperty;
    public String customerMobile;
    public String customerName;
    public String driveLicense;
    public String driveLicenseAddr;
    public String driveLicenseDate;
    public String driveLicenseFile;
    public String electricalNo;
    public String invoiceCity;
    public String invoiceHeader;
    public String invoicePrice;
    public String invoicingTime;
    public String jsInvoiceNo;
    public String legalPerson;
    public String legalPersonPhone;
    public String licensingCity;
    public String licensingDistrict;
    public String licensingProvince;
    public String operateAddr;
    public String operateUnitAddr;
    public String province;
    public String purchaseInvoiceFile;
    public String subsidyId;
    public String certificateNo;
    public String invoiceCityName;
    public String district;
    public String useProperty;
    public String storagePlace;
    public String vehicleKind;
    public String vehiclePurpose;
    public String noticeModel;
    public String subsidyStatus;

}
