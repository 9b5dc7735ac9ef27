/*
 * Holds the values sent when a test drive is added, as private strings each exposed through a
 * plain getter and setter pair with no validation, conversion or defaults. A caller fills an
 * instance through the setters and reads it back through the getters. There is only the implicit
 * constructor, so every field starts as null and stays null unless set. No setter depends on
 * another, so they can be called in any order.
 */
package com.lanvevel.crmapp.bean.drive;

//添加试驾需要传的参数
public class AddTestDriveParameter {

    private String itemId;
    private String timeRange;
    private String planName;
    private String planLicense;
    private String planLine;
    /**
     * A plain string, so the date format is not enforced here, and a malformed or empty value is
     * stored unchanged.
     */
    private String planDate;      // 年月日
    private String planCustomerName;
    private String gender;
    /**
     * The lowercase m is kept in the accessors getPlanmobile and setPlanmobile, so any mapping by
     * field or property name sees exactly planmobile.
     */
    private String planmobile;
    private String driveType;
    private String cardfile;
    private String uploadfile;
    private String customerUserId;
    private String testDriveEscort;
    private String testDriveType;

    /**
     * 试驾员工编码
     */
    private String planEmployeeNo;

    /**
     * This and the two plan codes below are separate from the vehicle province and city codes
     * further down, and no setter copies one pair into the other. The planned place and the
     * vehicle's place can therefore differ and must each be set.
     */
    private String currentPositionCode;

    private String planProvinceCode;

    private String planCityCode;

    /**
     * Held as text rather than a number, so no range check applies and a non-numeric value is
     * accepted.
     */
    private String drivingAge;

    private String orgId;

    /**
     * These accessors come before the field they use; Java lets instance methods refer to a field
     * declared later in the class body, so the order has no effect.
     */
    public String getTestDriveMethod() {
        return testDriveMethod;
    }

    public void setTestDriveMethod(String testDriveMethod) {
        this.testDriveMethod = testDriveMethod;
    }

    private String testDriveMethod;


    /**
     * The vehicle province and city codes are declared below their accessors; like every field
     * here they start null until their setter is called.
     */
    public String getVehicleProvinceCode() {
        return vehicleProvinceCode;
    }

    public void setVehicleProvinceCode(String vehicleProvinceCode) {
        this.vehicleProvinceCode = vehicleProvinceCode;
    }

    public String getVehicleCityCode() {
        return vehicleCityCode;
    }

    public void setVehicleCityCode(String vehicleCityCode) {
        this.vehicleCityCode = vehicleCityCode;
    }

    /**
     * 试驾车辆所在省
     */
    private String vehicleProvinceCode;

    /**
     * 试驾车辆所在城市
     */
    private String vehicleCityCode;

    public String getDrive_S_At() {
        return drive_S_At;
    }

    public void setDrive_S_At(String drive_S_At) {
        this.drive_S_At = drive_S_At;
    }

    /**
     * JavaBeans introspection turns getDrive_S_At into the property name drive_S_At, because only
     * the first letter is lowercased when the second is lowercase, so the property key matches
     * this field's name.
     */
    private String drive_S_At;

    public String getTestDriveType() {
        return testDriveType;
    }

    public void setTestDriveType(String testDriveType) {
        this.testDriveType = testDriveType;
    }

    public String getTestDriveEscort() {
        return testDriveEscort;
    }

    public void setTestDriveEscort(String testDriveEscort) {
        this.testDriveEscort = testDriveEscort;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getDrivingAge() {
        return drivingAge;
    }

    public void setDrivingAge(String drivingAge) {
        this.drivingAge = drivingAge;
    }

    public String getPlanProvinceCode() {
        return planProvinceCode;
    }

    public void setPlanProvinceCode(String planProvinceCode) {
        this.planProvinceCode = planProvinceCode;
    }

    public String getPlanCityCode() {
        return planCityCode;
    }

    public void setPlanCityCode(String planCityCode) {
        this.planCityCode = planCityCode;
    }

    public String getCurrentPositionCode() {
        return currentPositionCode;
    }

    public void setCurrentPositionCode(String currentPositionCode) {
        this.currentPositionCode = currentPositionCode;
    }

    public String getPlanEmployeeNo() {
        return planEmployeeNo;
    }

    public void setPlanEmployeeNo(String planEmployeeNo) {
        this.planEmployeeNo = planEmployeeNo;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getPlanLicense() {
        return planLicense;
    }

    public void setPlanLicense(String planLicense) {
        this.planLicense = planLicense;
    }

    public String getPlanLine() {
        return planLine;
    }

    public void setPlanLine(String planLine) {
        this.planLine = planLine;
    }

    public String getPlanCustomerName() {
        return planCustomerName;
    }

    public void setPlanCustomerName(String planCustomerName) {
        this.planCustomerName = planCustomerName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getPlanmobile() {
        return planmobile;
    }

    public void setPlanmobile(String planmobile) {
        this.planmobile = planmobile;
    }

    public String getDriveType() {
        return driveType;
    }

    public void setDriveType(String driveType) {
        this.driveType = driveType;
    }

    public String getCardfile() {
        return cardfile;
    }

    public void setCardfile(String cardfile) {
        this.cardfile = cardfile;
    }

    public String getUploadfile() {
        return uploadfile;
    }

    public void setUploadfile(String uploadfile) {
        this.uploadfile = uploadfile;
    }

    public String getCustomerUserId() {
        return customerUserId;
    }

    public void setCustomerUserId(String customerUserId) {
        this.customerUserId = customerUserId;
    }

    public String getPlanDate() {
        return planDate;
    }

    public void setPlanDate(String planDate) {
        this.planDate = planDate;
    }

    public String getTimeRange() {
        return timeRange;
    }

    public void setTimeRange(String timeRange) {
        this.timeRange = timeRange;
    }
}
