/*
 * Holds the details of one test drive as private strings, each with a plain getter and setter and
 * no logic. It covers booking data (customer, phone, date, time slot, plate), route points and
 * file, and driving figures such as mileage, speeds and event counts. Every value, numeric-looking
 * ones included, is text, so consumers must parse and check them. Fields start null, and nothing
 * ties one field to another.
 */
package com.lanvevel.crmapp.bean.drive;

public class AddTestDriveResultBean {

    private String modelName;
    /**
     * An upper-case name with an underscore: JavaBeans introspection leaves a name unchanged when
     * its first two letters are capitals, so the property key is EMPLOYEE_NAME. A name-based
     * mapper must use that exact spelling.
     */
    private String EMPLOYEE_NAME;
    /**
     * Numeric figure held as text with no unit or format enforced, so an empty or non-numeric
     * string passes through unchanged. The same applies to the speed, noise, consumption and count
     * fields below.
     */
    private String mileage;
    private String itemId;
    /**
     * Paired by name with drive_S_At, which is declared last in the list. Both are strings, so
     * comparing them or taking a difference needs parsing first.
     */
    private String drive_E_At;
    private String planLicense;
    private String planDate;
    /**
     * The route is stored as a start, an end and at most three intermediate points, each in its
     * own string field; there is no field for a fourth waypoint.
     */
    private String startPoint;
    private String endPoint;
    private String firstWayPoint;
    private String secondWayPoint;
    private String thirdWayPoint;
    private String averageFullConsumption;
    private String highestSpeed;
    private String planmobile;
    /**
     * The class carries both timeRange and a separate timeRangeName, and neither is derived from
     * the other. Setting one leaves the other unchanged, so a caller must keep them consistent.
     */
    private String timeRange;
    private String timeRangeName;
    private String averageSpeed;
    private String noise;
    private String brakmesNum;
    private String sharpTurn;
    private String speedUp;
    private String driveType;
    private String planStatus;
    /**
     * A flag stored as a string, not a boolean, so its getter is getIsEvaluation rather than an
     * is-prefixed accessor. Its value is whatever text was set, or null.
     */
    private String isEvaluation;
    private String planEmployeeNo;
    private String planModelName;
    private String travelTime;
    private String wayfile;
    private String gender;
    private String planCustomerName;
    private String customerUserId;
    private String cardfile;
    private String uploadfile;
    private String drive_S_At;

    /**
     * From here the accessors follow alphabetical order by property name rather than field order,
     * which has no effect at runtime.
     */
    public String getAverageFullConsumption() {
        return averageFullConsumption;
    }

    public void setAverageFullConsumption(String averageFullConsumption) {
        this.averageFullConsumption = averageFullConsumption;
    }

    public String getAverageSpeed() {
        return averageSpeed;
    }

    public void setAverageSpeed(String averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    public String getBrakmesNum() {
        return brakmesNum;
    }

    public void setBrakmesNum(String brakmesNum) {
        this.brakmesNum = brakmesNum;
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

    public String getDrive_E_At() {
        return drive_E_At;
    }

    public void setDrive_E_At(String drive_E_At) {
        this.drive_E_At = drive_E_At;
    }

    public String getDrive_S_At() {
        return drive_S_At;
    }

    public void setDrive_S_At(String drive_S_At) {
        this.drive_S_At = drive_S_At;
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

    public String getHighestSpeed() {
        return highestSpeed;
    }

    public void setHighestSpeed(String highestSpeed) {
        this.highestSpeed = highestSpeed;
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

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getNoise() {
        return noise;
    }

    public void setNoise(String noise) {
        this.noise = noise;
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

    public String getSharpTurn() {
        return sharpTurn;
    }

    public void setSharpTurn(String sharpTurn) {
        this.sharpTurn = sharpTurn;
    }

    public String getSpeedUp() {
        return speedUp;
    }

    public void setSpeedUp(String speedUp) {
        this.speedUp = speedUp;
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

    public String getTimeRangeName() {
        return timeRangeName;
    }

    public void setTimeRangeName(String timeRangeName) {
        this.timeRangeName = timeRangeName;
    }

    public String getTravelTime() {
        return travelTime;
    }

    public void setTravelTime(String travelTime) {
        this.travelTime = travelTime;
    }

    public String getUploadfile() {
        return uploadfile;
    }

    public void setUploadfile(String uploadfile) {
        this.uploadfile = uploadfile;
    }

    public String getWayfile() {
        return wayfile;
    }

    public void setWayfile(String wayfile) {
        this.wayfile = wayfile;
    }
}
