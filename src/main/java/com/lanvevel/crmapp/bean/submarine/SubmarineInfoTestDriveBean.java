/*
 * Holds one test-drive record as plain String properties covering plan details, route, timing,
 * driving figures, rating scores and customer and employee data. Each getter and setter only reads
 * or assigns its field, so values arrive and leave as text and any number, date or status must be
 * parsed by the caller. No field is initialised, so everything is null until set. No method checks
 * formats, ranges or relations between fields.
 */
package com.lanvevel.crmapp.bean.submarine;

/**
 * Accessor names keep each field's exact spelling, mixing camelCase and upper snake case such as
 * getPROVINCE_NAME, so renaming a field means renaming its getter and setter to match.
 */
public class SubmarineInfoTestDriveBean {


    /**
     * The trailing comments on fields show example values; numeric ones are written unquoted, yet
     * the field is a String, so numbers are held here as text.
     */
    private String cardfile;// : 0,

    private String modelName;// : "A3",

    private String gender;// : "女",

    /**
     * Kept as a text code; no method maps it to a meaning or rejects unknown codes.
     */
    private String planStatus;// : "3",

    private String customerUserId;

    private String startPoint;// : "等等阿",

    /**
     * Stored as one string, for example a span like 9:00-12:00; nothing splits it, and
     * timeRangeName is set separately, so the two can disagree.
     */
    private String timeRange;// : "9:00-12:00",

    private String timeRangeName;// : "上午",

    private String endPoint;// : "切图标大顶峰",

    private String planEmployeeNo;

    /**
     * Although the example is a number, the id is a String, so compare ids with equals and parse
     * before any arithmetic.
     */
    private String itemId;// : 11809,

    /**
     * A String flag rather than a boolean, so callers must compare its text value; null means it
     * was never set.
     */
    private String isEvaluation;

    private String ADVICE;// : "测试用后续跟进方案",

    /**
     * uploadfile, wayfile and cardfile hold only text; nothing in this class opens, loads or
     * checks a file.
     */
    private String uploadfile;

    private String wayfile;

    /**
     * This getter sits above the field it returns; Java resolves fields declared later in the
     * class body, so the order does not matter.
     */
    public String getNoise() {
        return noise;
    }

    /**
     * noise, QUIET, sharpTurn, speedUp and COMFORT each hold a score as text with no range check;
     * a missing score stays null rather than zero.
     */
    private String noise;// : "3",

    /**
     * Mileage as text, so summing or comparing it needs a null check and parsing first.
     */
    private String mileage;// : "1005",

    private String QUIET;// : "1",

    private String sharpTurn;// : "3",

    private String speedUp;// : "3",

    public String getPROVINCE_NAME() {
        return PROVINCE_NAME;
    }

    public void setPROVINCE_NAME(String PROVINCE_NAME) {
        this.PROVINCE_NAME = PROVINCE_NAME;
    }

    private String PROVINCE_NAME;

    public String getCITY_NAME() {
        return CITY_NAME;
    }

    public void setCITY_NAME(String CITY_NAME) {
        this.CITY_NAME = CITY_NAME;
    }

    private String CITY_NAME;

    public String getVEHICLE() {
        return VEHICLE;
    }

    public void setVEHICLE(String VEHICLE) {
        this.VEHICLE = VEHICLE;
    }

    private String VEHICLE;

    public String getDRIVE_EXPECTATION() {
        return DRIVE_EXPECTATION;
    }

    public void setDRIVE_EXPECTATION(String DRIVE_EXPECTATION) {
        this.DRIVE_EXPECTATION = DRIVE_EXPECTATION;
    }

    private String DRIVE_EXPECTATION;


    public String getPlanmobile() {
        return planmobile;
    }

    public void setPlanmobile(String planmobile) {
        this.planmobile = planmobile;
    }

    /**
     * A free-form String; no format or length check is applied to the number.
     */
    private String planmobile;

    public String getCOMFORT() {


        return COMFORT;
    }

    public void setCOMFORT(String COMFORT) {
        this.COMFORT = COMFORT;
    }

    private String COMFORT;

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getCardfile() {
        return cardfile;
    }

    public void setCardfile(String cardfile) {
        this.cardfile = cardfile;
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

    public String getPlanStatus() {
        return planStatus;
    }

    public void setPlanStatus(String planStatus) {
        this.planStatus = planStatus;
    }

    public String getQUIET() {
        return QUIET;
    }

    public void setQUIET(String QUIET) {
        this.QUIET = QUIET;
    }

    public String getDrive_S_At() {
        return drive_S_At;
    }

    public void setDrive_S_At(String drive_S_At) {
        this.drive_S_At = drive_S_At;
    }

    /**
     * drive_S_At and drive_E_At hold two times of the drive as separate strings; nothing checks
     * that one follows the other, and travelTime is its own field, not derived from them.
     */
    private String drive_S_At;

    public String getBrakmesNum() {
        return brakmesNum;
    }

    public void setBrakmesNum(String brakmesNum) {
        this.brakmesNum = brakmesNum;
    }

    private String brakmesNum;

    public String getHighestSpeed() {
        return highestSpeed;
    }

    public void setHighestSpeed(String highestSpeed) {
        this.highestSpeed = highestSpeed;
    }

    /**
     * highestSpeed, averageSpeed and averageFullConsumption are stored values, not calculated from
     * mileage or times, so they stay null unless set.
     */
    private String highestSpeed;


    public String getWayfile() {
        return wayfile;
    }

    public void setWayfile(String wayfile) {
        this.wayfile = wayfile;
    }





    public String getEXPLAIN_VEHICLE() {
        return EXPLAIN_VEHICLE;
    }

    public void setEXPLAIN_VEHICLE(String EXPLAIN_VEHICLE) {
        this.EXPLAIN_VEHICLE = EXPLAIN_VEHICLE;
    }

    private String EXPLAIN_VEHICLE;

    public String getIsEvaluation() {
        return isEvaluation;
    }

    public void setIsEvaluation(String isEvaluation) {
        this.isEvaluation = isEvaluation;
    }

    public String getOVERALL_FEEL() {
        return OVERALL_FEEL;
    }

    public void setOVERALL_FEEL(String OVERALL_FEEL) {
        this.OVERALL_FEEL = OVERALL_FEEL;
    }

    private String OVERALL_FEEL;

    public void setNoise(String noise) {
        this.noise = noise;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getTimeRange() {
        return timeRange;
    }

    public void setTimeRange(String timeRange) {
        this.timeRange = timeRange;
    }

    public String getHANDLING() {
        return HANDLING;
    }

    public void setHANDLING(String HANDLING) {
        this.HANDLING = HANDLING;
    }

    private String HANDLING;

    public String getPlanEmployeeNo() {
        return planEmployeeNo;
    }

    public void setPlanEmployeeNo(String planEmployeeNo) {
        this.planEmployeeNo = planEmployeeNo;
    }

    public String getTravelTime() {
        return travelTime;
    }

    public void setTravelTime(String travelTime) {
        this.travelTime = travelTime;
    }

    private String travelTime;

    public String getPOTENTIAL() {
        return POTENTIAL;
    }

    public void setPOTENTIAL(String POTENTIAL) {
        this.POTENTIAL = POTENTIAL;
    }

    private String POTENTIAL;

    public String getDriveType() {
        return driveType;
    }

    public void setDriveType(String driveType) {
        this.driveType = driveType;
    }

    private String driveType;

    public String getSecondWayPoint() {
        return secondWayPoint;
    }

    public void setSecondWayPoint(String secondWayPoint) {
        this.secondWayPoint = secondWayPoint;
    }

    private String secondWayPoint;

    public String getStartPoint() {
        return startPoint;
    }

    public void setStartPoint(String startPoint) {
        this.startPoint = startPoint;
    }

    public String getADVICE() {
        return ADVICE;
    }

    public void setADVICE(String ADVICE) {
        this.ADVICE = ADVICE;
    }

    public String getAverageSpeed() {
        return averageSpeed;
    }

    public void setAverageSpeed(String averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    private String averageSpeed;

    public String getARRANGE_WAY() {
        return ARRANGE_WAY;
    }

    public void setARRANGE_WAY(String ARRANGE_WAY) {
        this.ARRANGE_WAY = ARRANGE_WAY;
    }

    private String ARRANGE_WAY;

    public String getEMPLOYEE_NAME() {
        return EMPLOYEE_NAME;
    }

    public void setEMPLOYEE_NAME(String EMPLOYEE_NAME) {
        this.EMPLOYEE_NAME = EMPLOYEE_NAME;
    }

    private String EMPLOYEE_NAME;

    public String getTimeRangeName() {
        return timeRangeName;
    }

    public void setTimeRangeName(String timeRangeName) {
        this.timeRangeName = timeRangeName;
    }


    public String getAverageFullConsumption() {
        return averageFullConsumption;
    }

    public void setAverageFullConsumption(String averageFullConsumption) {
        this.averageFullConsumption = averageFullConsumption;
    }

    private String averageFullConsumption;

    public String getPlanDate() {
        return planDate;
    }

    public void setPlanDate(String planDate) {
        this.planDate = planDate;
    }

    private String planDate;

    public String getFirstWayPoint() {
        return firstWayPoint;
    }

    public void setFirstWayPoint(String firstWayPoint) {
        this.firstWayPoint = firstWayPoint;
    }

    /**
     * The three waypoints are fixed, separate fields rather than a list, so a route with more
     * stops has no slot, and unused ones remain null.
     */
    private String firstWayPoint;

    public String getACCELERATION() {
        return ACCELERATION;
    }

    public void setACCELERATION(String ACCELERATION) {
        this.ACCELERATION = ACCELERATION;
    }

    private String ACCELERATION;

    public String getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    /**
     * license and planLicense, like modelName and planModelName, are independent fields; no code
     * copies one into the other, so each pair must be set on its own.
     */
    private String license;

    public String getUploadfile() {
        return uploadfile;
    }

    public void setUploadfile(String uploadfile) {
        this.uploadfile = uploadfile;
    }



    public String getThirdWayPoint() {
        return thirdWayPoint;
    }

    public void setThirdWayPoint(String thirdWayPoint) {
        this.thirdWayPoint = thirdWayPoint;
    }

    private String thirdWayPoint;

    public String getPlanCustomerName() {
        return planCustomerName;
    }

    public void setPlanCustomerName(String planCustomerName) {
        this.planCustomerName = planCustomerName;
    }

    private String planCustomerName;

    public String getCustomerUserId() {
        return customerUserId;
    }

    public void setCustomerUserId(String customerUserId) {
        this.customerUserId = customerUserId;
    }

    public String getPlanModelName() {
        return planModelName;
    }

    public void setPlanModelName(String planModelName) {
        this.planModelName = planModelName;
    }

    private String planModelName;

    public String getARRANGE_TIME() {
        return ARRANGE_TIME;
    }

    public void setARRANGE_TIME(String ARRANGE_TIME) {
        this.ARRANGE_TIME = ARRANGE_TIME;
    }

    /**
     * Held as text like the other times here, so its format is whatever the setter received.
     */
    private String ARRANGE_TIME;

    public String getPlanLicense() {
        return planLicense;
    }

    public void setPlanLicense(String planLicense) {
        this.planLicense = planLicense;
    }

    private String planLicense;


    public String getDrive_E_At() {
        return drive_E_At;
    }

    public void setDrive_E_At(String drive_E_At) {
        this.drive_E_At = drive_E_At;
    }

    private String drive_E_At;




}
