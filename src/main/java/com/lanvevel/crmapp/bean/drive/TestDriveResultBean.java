/*
 * Holds one test-drive result record as private String fields, each with a getter and setter.
 * Values pass through unchanged and stay null until set, and no method depends on another, so
 * calls may come in any order. Apart from EMPLOYEE_NAME, its fields share their names with the
 * camel-case group in TestDriveEvaluationBean, which also has license. Values for a shared field
 * can therefore be moved between the two classes by calling the matching accessors.
 */
package com.lanvevel.crmapp.bean.drive;

/**
 * 试驾成绩单实体
 */
public class TestDriveResultBean
{

    /**
     * Fields that read as measurements, such as averageSpeed, mileage and brakmesNum, are text;
     * parse them before arithmetic and expect null or non-numeric content.
     */
    private String averageFullConsumption;
    private String averageSpeed;
    private String brakmesNum;
    private String customerUserId;
    private String driveType;
    private String gender;
    private String highestSpeed;
    /**
     * isEvaluation is a String, so tests on it need equals on the text, and its accessors are
     * getIsEvaluation and setIsEvaluation.
     */
    private String isEvaluation;
    private String itemId;
    private String mileage;
    private String noise;
    private String planCustomerName;
    private String planEmployeeNo;
    private String planStatus;
    private String planmobile;
    private String sharpTurn;
    private String speedUp;
    private String travelTime;

    /**
     * These accessors sit ahead of their field's declaration and ahead of the other accessors;
     * where a field is declared does not change how methods reach it.
     */
    public String getEMPLOYEE_NAME() {
        return EMPLOYEE_NAME;
    }

    public void setEMPLOYEE_NAME(String EMPLOYEE_NAME) {
        this.EMPLOYEE_NAME = EMPLOYEE_NAME;
    }

    /**
     * EMPLOYEE_NAME is the only upper-case field here and the only one without a counterpart in
     * TestDriveEvaluationBean, so its accessors keep the upper-case name.
     */
    private String EMPLOYEE_NAME;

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

    /**
     * Stores the text as given; a value such as "12.5" is not checked, trimmed or rounded.
     */
    public void setMileage(String mileage) {
        this.mileage = mileage;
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

    public String getPlanEmployeeNo() {
        return planEmployeeNo;
    }

    public void setPlanEmployeeNo(String planEmployeeNo) {
        this.planEmployeeNo = planEmployeeNo;
    }

    public String getPlanmobile() {
        return planmobile;
    }

    public void setPlanmobile(String planmobile) {
        this.planmobile = planmobile;
    }

    public String getPlanStatus() {
        return planStatus;
    }

    public void setPlanStatus(String planStatus) {
        this.planStatus = planStatus;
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

    public String getTravelTime() {
        return travelTime;
    }

    public void setTravelTime(String travelTime) {
        this.travelTime = travelTime;
    }
}
