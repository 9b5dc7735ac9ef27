/*
 * Holds one test-drive plan record as private strings with getter and setter pairs and no logic.
 * It covers booking data, route points with a route name and file, planner and location details,
 * plan times, status and an evaluation flag. Field names mix camel case with upper-case
 * underscored names, and each accessor keeps its field's exact spelling, so any mapping by name
 * must match both styles. All fields start null.
 */
package com.lanvevel.crmapp.bean.drive;

public class CancelTestDriveBean {
    private String itemId;
    private String timeRange;
    private String planLicense;
    private String planLine;
    private String planDate;
    private String planCustomerName;
    private String gender;
    private String planmobile;
    private String driveType;
    private String uploadfile;
    private String cardfile;
    private String customerUserId;
    /**
     * Kept next to timeRange but not derived from it; setting one leaves the other unchanged.
     */
    private String timeRangeName;
    /**
     * The route is a start, an end and at most three waypoints, one string each, with wayName and
     * wayfile held separately.
     */
    private String startPoint;
    private String endPoint;
    private String firstWayPoint;
    private String secondWayPoint;
    private String thirdWayPoint;
    private String wayName;
    /**
     * The upper-case fields from here to PROVINCE_CODE keep their names in the accessors.
     * Introspection leaves names starting with two capitals unchanged, so their property keys are
     * exactly PLANNER_NO, EMPLOYEE_NAME, CITY_NAME, CITY_CODE, PROVINCE_NAME and PROVINCE_CODE.
     */
    private String PLANNER_NO;
    private String EMPLOYEE_NAME;
    /**
     * City and province each come as a name and a code in separate fields. Setting one does not
     * update the other, so a caller must keep each pair consistent.
     */
    private String CITY_NAME;
    private String CITY_CODE;
    private String PROVINCE_NAME;
    private String PROVINCE_CODE;
    /**
     * Stored apart from PLANNER_NO above; the class neither links nor compares the two values.
     */
    private String planEmployeeNo;
    /**
     * Paired with plan_E_At; both are strings, so no order between them is enforced here.
     * Introspection maps getPlan_S_At to the property plan_S_At, matching the field.
     */
    private String plan_S_At;
    private String plan_E_At;
    private String wayfile;
    private String planModelName;
    private String planStatus;

    /**
     * Accessors are listed alphabetically, ignoring case, rather than in field order; this has no
     * runtime effect.
     */
    public String getCardfile() {
        return cardfile;
    }

    public void setCardfile(String cardfile) {
        this.cardfile = cardfile;
    }

    public String getCITY_CODE() {
        return CITY_CODE;
    }

    public void setCITY_CODE(String CITY_CODE) {
        this.CITY_CODE = CITY_CODE;
    }

    public String getCITY_NAME() {
        return CITY_NAME;
    }

    public void setCITY_NAME(String CITY_NAME) {
        this.CITY_NAME = CITY_NAME;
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

    /**
     * Reads isEvaluation, which is declared at the bottom of the class; Java allows methods to use
     * fields declared later.
     */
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

    public String getPLANNER_NO() {
        return PLANNER_NO;
    }

    public void setPLANNER_NO(String PLANNER_NO) {
        this.PLANNER_NO = PLANNER_NO;
    }

    public String getPlanStatus() {
        return planStatus;
    }

    public void setPlanStatus(String planStatus) {
        this.planStatus = planStatus;
    }

    public String getPROVINCE_CODE() {
        return PROVINCE_CODE;
    }

    public void setPROVINCE_CODE(String PROVINCE_CODE) {
        this.PROVINCE_CODE = PROVINCE_CODE;
    }

    public String getPROVINCE_NAME() {
        return PROVINCE_NAME;
    }

    public void setPROVINCE_NAME(String PROVINCE_NAME) {
        this.PROVINCE_NAME = PROVINCE_NAME;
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

    public String getTimeRangeName() {
        return timeRangeName;
    }

    public void setTimeRangeName(String timeRangeName) {
        this.timeRangeName = timeRangeName;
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

    public String getWayName() {
        return wayName;
    }

    public void setWayName(String wayName) {
        this.wayName = wayName;
    }

    /**
     * A string rather than a boolean, so its getter uses the get prefix and returns whatever text
     * was set, or null by default.
     */
    private String isEvaluation;

}
