/*
 * Holds the full view of one test-drive appointment. It has the request fields, plus planner
 * details, driving age, test-drive method, escort and type, a second set of place codes and names
 * for the vehicle, and a way file and name. All fields are private Strings reached through getters
 * and setters that store and return values unchanged. Unset fields read back as null, and nothing
 * is parsed or checked. Unlike TestDriveCompleteBean, the route points here are single strings
 * with no paired Local field.
 */
package com.lanvevel.crmapp.bean.drive;

//请求信息
public class TestDriveDetailBean {
    /**
     * EMPLOYEE_NAME and PLANNER_NAME are separate slots, and nothing copies one into the other, so
     * each must be set on its own.
     */
    private String EMPLOYEE_NAME;
    private String PLANNER_NAME;
    /**
     * PLANNER_NO is independent of planEmployeeNo further down. Both may be set, and this class
     * does not keep them equal.
     */
    private String PLANNER_NO;
    /**
     * Held as a String, so any arithmetic on it requires the caller to parse it and to handle null
     * or non-numeric text.
     */
    private String DRIVING_AGE;

    /**
     * The province and city codes and names form one set of four independent strings. Setting a
     * code does not look up or fill in its name.
     */
    private String PROVINCE_NAME;
    private String PROVINCE_CODE;
    private String CITY_NAME;
    private String CITY_CODE;
    private String cardfile;
    private String planmobile;
    private String itemId;
    private String plan_S_At; //约驾开始日期
    private String plan_E_At; //约驾结束日期
    private String customerUserId;
    private String planLine;
    private String planLicense;
    private String uploadfile;
    private String gender;
    private String planCustomerName;

    private String firstWayPoint;
    private String secondWayPoint;
    private String thirdWayPoint;
    private String startPoint;
    private String endPoint;
    /**
     * driveType and testDriveType further down are distinct fields with their own accessors, so
     * setting one does not affect the other.
     */
    private String driveType;
    private String planDate;
    private String planEmployeeNo;
    private String planModelName;
    private String planStatus;
    /**
     * This is text rather than a boolean, so a test on it compares strings, and null means it was
     * never set.
     */
    private String isEvaluation;
    private String timeRangeName;
    /**
     * timeRange is stored apart from timeRangeName, and nothing keeps the pair in step.
     */
    private String timeRange;
    private String testDriveMethod;
    private String testDriveEscort;
    private String testDriveType;
    /**
     * This camelCase name differs from drive_S_At in TestDriveCompleteBean, so the two beans
     * expose the value through different accessor names: getDriveSAt here and getDrive_S_At there.
     */
    private String driveSAt;

    /**
     * The vehicle place codes and names are four strings separate from PROVINCE_CODE and CITY_CODE
     * above. Neither set is derived from the other.
     */
    private String vehicleProvinceCode;
    private String vehicleCityCode;
    private String vehicleProvinceName;
    private String vehicleCityName;

    /**
     * Returns null unless setVehicleProvinceName was called. It is not looked up from
     * vehicleProvinceCode.
     */
    public String getVehicleProvinceName() {
        return vehicleProvinceName;
    }

    public void setVehicleProvinceName(String vehicleProvinceName) {
        this.vehicleProvinceName = vehicleProvinceName;
    }

    public String getVehicleCityName() {
        return vehicleCityName;
    }

    public void setVehicleCityName(String vehicleCityName) {
        this.vehicleCityName = vehicleCityName;
    }

    public String getVehicleCityCode() {
        return vehicleCityCode;
    }

    public void setVehicleCityCode(String vehicleCityCode) {
        this.vehicleCityCode = vehicleCityCode;
    }

    public String getVehicleProvinceCode() {
        return vehicleProvinceCode;
    }

    public void setVehicleProvinceCode(String vehicleProvinceCode) {
        this.vehicleProvinceCode = vehicleProvinceCode;
    }

    public String getDriveSAt() {
        return driveSAt;
    }

    public void setDriveSAt(String driveSAt) {
        this.driveSAt = driveSAt;
    }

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

    public String getTestDriveMethod() {
        return testDriveMethod;
    }

    public void setTestDriveMethod(String testDriveMethod) {
        this.testDriveMethod = testDriveMethod;
    }

    public String getPLANNER_NAME() {
        return PLANNER_NAME;
    }

    public void setPLANNER_NAME(String PLANNER_NAME) {
        this.PLANNER_NAME = PLANNER_NAME;
    }

    public String getPLANNER_NO() {
        return PLANNER_NO;
    }

    public void setPLANNER_NO(String PLANNER_NO) {
        this.PLANNER_NO = PLANNER_NO;
    }

    public String getDRIVING_AGE() {
        return DRIVING_AGE;
    }

    public void setDRIVING_AGE(String DRIVING_AGE) {
        this.DRIVING_AGE = DRIVING_AGE;
    }

    public String getPROVINCE_NAME() {
        return PROVINCE_NAME;
    }

    public void setPROVINCE_NAME(String PROVINCE_NAME) {
        this.PROVINCE_NAME = PROVINCE_NAME;
    }

    public String getCITY_NAME() {
        return CITY_NAME;
    }

    public void setCITY_NAME(String CITY_NAME) {
        this.CITY_NAME = CITY_NAME;
    }

    public String getCITY_CODE() {
        return CITY_CODE;
    }

    public void setCITY_CODE(String CITY_CODE) {
        this.CITY_CODE = CITY_CODE;
    }

    public String getPROVINCE_CODE() {
        return PROVINCE_CODE;
    }

    public void setPROVINCE_CODE(String PROVINCE_CODE) {
        this.PROVINCE_CODE = PROVINCE_CODE;
    }

    public String getTimeRangeName() {
        return timeRangeName;
    }

    public void setTimeRangeName(String timeRangeName) {
        this.timeRangeName = timeRangeName;
    }

    public String getCardfile() {
        return cardfile;
    }

    public void setCardfile(String cardfile) {
        this.cardfile = cardfile;
    }

    public String getCustomerUserId() {
        return customerUserId;
    }

    public void setCustomerUserId(String customerUserId) {
        this.customerUserId = customerUserId;
    }

    public String getDriveType() {
        return driveType;
    }

    public void setDriveType(String driveType) {
        this.driveType = driveType;
    }

    public String getEMPLOYEE_NAME() {
        return EMPLOYEE_NAME;
    }

    public void setEMPLOYEE_NAME(String EMPLOYEE_NAME) {
        this.EMPLOYEE_NAME = EMPLOYEE_NAME;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public String getFirstWayPoint() {
        return firstWayPoint;
    }

    public void setFirstWayPoint(String firstWayPoint) {
        this.firstWayPoint = firstWayPoint;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getIsEvaluation() {
        return isEvaluation;
    }

    public void setIsEvaluation(String isEvaluation) {
        this.isEvaluation = isEvaluation;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getPlan_E_At() {
        return plan_E_At;
    }

    /**
     * Stores the end value as given, with no check against plan_S_At. A start later than the end
     * is accepted unchanged.
     */
    public void setPlan_E_At(String plan_E_At) {
        this.plan_E_At = plan_E_At;
    }

    public String getPlan_S_At() {
        return plan_S_At;
    }

    public void setPlan_S_At(String plan_S_At) {
        this.plan_S_At = plan_S_At;
    }

    public String getPlanCustomerName() {
        return planCustomerName;
    }

    public void setPlanCustomerName(String planCustomerName) {
        this.planCustomerName = planCustomerName;
    }

    public String getPlanDate() {
        return planDate;
    }

    public void setPlanDate(String planDate) {
        this.planDate = planDate;
    }

    public String getPlanEmployeeNo() {
        return planEmployeeNo;
    }

    public void setPlanEmployeeNo(String planEmployeeNo) {
        this.planEmployeeNo = planEmployeeNo;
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

    public String getPlanmobile() {
        return planmobile;
    }

    public void setPlanmobile(String planmobile) {
        this.planmobile = planmobile;
    }

    public String getPlanModelName() {
        return planModelName;
    }

    public void setPlanModelName(String planModelName) {
        this.planModelName = planModelName;
    }

    /**
     * The status is returned as stored. No set of statuses is defined here, so callers interpret
     * the text themselves.
     */
    public String getPlanStatus() {
        return planStatus;
    }

    public void setPlanStatus(String planStatus) {
        this.planStatus = planStatus;
    }

    public String getSecondWayPoint() {
        return secondWayPoint;
    }

    public void setSecondWayPoint(String secondWayPoint) {
        this.secondWayPoint = secondWayPoint;
    }

    public String getStartPoint() {
        return startPoint;
    }

    public void setStartPoint(String startPoint) {
        this.startPoint = startPoint;
    }

    public String getThirdWayPoint() {
        return thirdWayPoint;
    }

    public void setThirdWayPoint(String thirdWayPoint) {
        this.thirdWayPoint = thirdWayPoint;
    }

    public String getTimeRange() {
        return timeRange;
    }

    public void setTimeRange(String timeRange) {
        this.timeRange = timeRange;
    }

    public String getUploadfile() {
        return uploadfile;
    }

    public void setUploadfile(String uploadfile) {
        this.uploadfile = uploadfile;
    }

    /**
     * Reads a field declared at the end of the class. Java lets a method body use a field declared
     * later in the class, so this order has no effect.
     */
    public String getWayfile() {
        return wayfile;
    }

    public void setWayfile(String wayfile) {
        this.wayfile = wayfile;
    }

    public String getWayName() {
        return wayName;
    }

    public void setWayName(String wayName) {
        this.wayName = wayName;
    }

    /**
     * These two fields are declared after the accessors that use them. Like every other field,
     * they start as null until their setters run.
     */
    private String wayfile;
    private String wayName;

}
