/*
 * Holds one test-drive evaluation record as private String fields, nearly all with a getter and
 * setter; there is no other logic. A caller fills it through the setters and reads it back through
 * the getters, and each getter returns the last value set, or null if none was set. Nothing is
 * validated, converted or derived, and no method depends on another, so the accessors may be
 * called in any order.
 */
package com.lanvevel.crmapp.bean.drive;

/**
 * 试驾记录页面（试驾评价结果）
 */
public class TestDriveEvaluationBean
{

    /**
     * Every field is stored as text, including ones that read as measurements such as mileage,
     * averageSpeed or highestSpeed, so a caller must parse them before doing arithmetic and must
     * handle null or non-numeric content itself.
     */
    private String averageFullConsumption;
    private String averageSpeed;
    private String brakmesNum;
    private String customerUserId;
    private String driveType;
    private String gender;
    private String highestSpeed;
    /**
     * isEvaluation is a String rather than a boolean, so code that tests it must compare text with
     * equals, and its accessors are named getIsEvaluation and setIsEvaluation.
     */
    private String isEvaluation;
    private String itemId;
    /**
     * license is the one field in this opening group with no counterpart in TestDriveResultBean;
     * the other fields from averageFullConsumption through travelTime match that class's field
     * names one for one.
     */
    private String license;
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
     * The upper-case fields keep their upper-case spelling in the accessor names, such as
     * getDRIVE_EXPECTATION and setVEHICLE, so renaming one of these fields means renaming the
     * methods every caller uses.
     */
    private String DRIVE_EXPECTATION;
    private String VEHICLE;
    private String modelName;
    private String ACCELERATION;
    private String ADVICE;
    private String ARRANGE_TIME;
    private String ARRANGE_WAY;
    private String COMFORT;
    /**
     * drive_E_At is one of a pair with drive_S_At, which is declared further down; both are plain
     * text, and nothing here checks their format or their order relative to each other.
     */
    private String drive_E_At;

    public String getDrive_E_At() {
        return drive_E_At;
    }

    /**
     * Like every setter in this class, this stores the argument as given: passing null clears the
     * value and an empty string is kept as an empty string.
     */
    public void setDrive_E_At(String drive_E_At) {
        this.drive_E_At = drive_E_At;
    }

    public String getDRIVE_EXPECTATION() {
        return DRIVE_EXPECTATION;
    }

    public void setDRIVE_EXPECTATION(String DRIVE_EXPECTATION) {
        this.DRIVE_EXPECTATION = DRIVE_EXPECTATION;
    }

    public String getVEHICLE() {
        return VEHICLE;
    }

    public void setVEHICLE(String VEHICLE) {
        this.VEHICLE = VEHICLE;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getACCELERATION() {
        return ACCELERATION;
    }

    public void setACCELERATION(String ACCELERATION) {
        this.ACCELERATION = ACCELERATION;
    }

    public String getADVICE() {
        return ADVICE;
    }

    public void setADVICE(String ADVICE) {
        this.ADVICE = ADVICE;
    }

    public String getARRANGE_TIME() {
        return ARRANGE_TIME;
    }

    public void setARRANGE_TIME(String ARRANGE_TIME) {
        this.ARRANGE_TIME = ARRANGE_TIME;
    }

    public String getARRANGE_WAY() {
        return ARRANGE_WAY;
    }

    public void setARRANGE_WAY(String ARRANGE_WAY) {
        this.ARRANGE_WAY = ARRANGE_WAY;
    }

    public String getAverageFullConsumption() {
        return averageFullConsumption;
    }

    /**
     * A value such as "7.5" is stored untouched; no rounding, unit handling or range check happens
     * here.
     */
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

    public String getCOMFORT() {
        return COMFORT;
    }

    public void setCOMFORT(String COMFORT) {
        this.COMFORT = COMFORT;
    }

    public String getCustomerUserId() {
        return customerUserId;
    }

    public void setCustomerUserId(String customerUserId) {
        this.customerUserId = customerUserId;
    }

    public String getDrive_S_At() {
        return drive_S_At;
    }

    public void setDrive_S_At(String drive_S_At) {
        this.drive_S_At = drive_S_At;
    }

    /**
     * drive_S_At is declared after the accessors above that read and write it, which Java permits
     * because a method can refer to any field of its class wherever that field is declared.
     */
    private String  drive_S_At;

    public String getDriveType() {
        return driveType;
    }

    public void setDriveType(String driveType) {
        this.driveType = driveType;
    }

    public String getEXPLAIN_VEHICLE() {
        return EXPLAIN_VEHICLE;
    }

    public void setEXPLAIN_VEHICLE(String EXPLAIN_VEHICLE) {
        this.EXPLAIN_VEHICLE = EXPLAIN_VEHICLE;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getHANDLING() {
        return HANDLING;
    }

    public void setHANDLING(String HANDLING) {
        this.HANDLING = HANDLING;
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

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getNoise() {
        return noise;
    }

    public void setNoise(String noise) {
        this.noise = noise;
    }

    public String getOVERALL_FEEL() {
        return OVERALL_FEEL;
    }

    public void setOVERALL_FEEL(String OVERALL_FEEL) {
        this.OVERALL_FEEL = OVERALL_FEEL;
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

    public String getPOTENTIAL() {
        return POTENTIAL;
    }

    public void setPOTENTIAL(String POTENTIAL) {
        this.POTENTIAL = POTENTIAL;
    }

    public String getQUIET() {
        return QUIET;
    }

    public void setQUIET(String QUIET) {
        this.QUIET = QUIET;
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

    /**
     * EXPLAIN_VEHICLE, HANDLING, OVERALL_FEEL, POTENTIAL and QUIET sit below the accessors that
     * use them; like every other field they start as null and change only through their setters.
     */
    private String EXPLAIN_VEHICLE;
    private String HANDLING;
    private String OVERALL_FEEL;
    private String POTENTIAL;
    private String QUIET;

}
