/*
 * Gathers the data of one test-drive appointment in a single object: customer details, dealer and
 * employee, planned dates and time range, province and city codes and names, and a route of a
 * start point, an end point and three way points. Every field is a private String with a matching
 * getter and setter that store and return the value unchanged. An unset field therefore reads back
 * as null, and no value is parsed, trimmed or checked. No method links one field to another, so
 * keeping dates, codes and names consistent with each other is up to the caller.
 */
package com.lanvevel.crmapp.bean.drive;

//请求信息
public class TestDriveCompleteBean {
    /**
     * Upper-case fields such as this one and DEALER_CODE sit beside camelCase ones, and each
     * accessor keeps its field's spelling. For example, getEMPLOYEE_NAME and getPlanEmployeeNo are
     * distinct members that hold separate values.
     */
    private String EMPLOYEE_NAME;
    private String cardfile;
    private String planmobile;
    private String itemId;
    private String plan_S_At; //约驾开始日期
    private String plan_E_At; //约驾结束日期
    private String customerUserId;
    private String planLine;
    private String DEALER_CODE;
    private String planLicense;
    /**
     * timeRange is kept apart from timeRangeName further down, and neither is derived from the
     * other. A change to one has to be mirrored by the caller.
     */
    private String timeRange;
    private String uploadfile;
    private String gender;
    private String planCustomerName;


    /**
     * The province and city codes and names are four independent strings. Setting a code does not
     * fill in its name, or the other way round.
     */
    private String PROVINCE_CODE;
    private String PROVINCE_NAME;
    private String CITY_NAME;
    private String CITY_CODE;

    /**
     * Each route point is paired with a field of the same name ending in Local. The two are set
     * through separate setters, so a reader must not assume both are present.
     */
    private String firstWayPoint;
    private String firstWayPointLocal;
    private String secondWayPoint;
    private String secondWayPointLocal;
    private String thirdWayPoint;
    private String thirdWayPointLocal;
    private String startPoint;
    private String startPointLocal;
    private String endPoint;
    private String endPointLocal;
    private String driveType;
    /**
     * drive_S_At is separate from plan_S_At, and nothing here copies a planned start into it, so
     * it stays null until set explicitly.
     */
    private String drive_S_At;
    /**
     * This is another date-like value held as text beside plan_S_At and plan_E_At. No format is
     * enforced, so comparing these strings only orders them correctly if every writer uses the
     * same layout.
     */
    private String planDate;
    private String planEmployeeNo;
    private String planModelName;
    private String planStatus;
    /**
     * This value is text, not a boolean, so checking it means comparing strings, and null means it
     * was never set.
     */
    private String isEvaluation;
    private String timeRangeName;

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

    public String getDEALER_CODE() {
        return DEALER_CODE;
    }

    public void setDEALER_CODE(String DEALER_CODE) {
        this.DEALER_CODE = DEALER_CODE;
    }

    /**
     * The accessor keeps the field's underscores, so its name differs from the plain camelCase
     * getters around it.
     */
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

    public String getEndPointLocal() {
        return endPointLocal;
    }

    public void setEndPointLocal(String endPointLocal) {
        this.endPointLocal = endPointLocal;
    }

    public String getFirstWayPoint() {
        return firstWayPoint;
    }

    public void setFirstWayPoint(String firstWayPoint) {
        this.firstWayPoint = firstWayPoint;
    }

    public String getFirstWayPointLocal() {
        return firstWayPointLocal;
    }

    public void setFirstWayPointLocal(String firstWayPointLocal) {
        this.firstWayPointLocal = firstWayPointLocal;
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

    /**
     * Returns the stored end value unchanged. Nothing checks that it falls after plan_S_At.
     */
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

    /**
     * The status is returned as stored. No list of statuses is kept here, so callers decide what
     * each value means.
     */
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

    public String getSecondWayPointLocal() {
        return secondWayPointLocal;
    }

    public void setSecondWayPointLocal(String secondWayPointLocal) {
        this.secondWayPointLocal = secondWayPointLocal;
    }

    public String getStartPoint() {
        return startPoint;
    }

    public void setStartPoint(String startPoint) {
        this.startPoint = startPoint;
    }

    public String getStartPointLocal() {
        return startPointLocal;
    }

    public void setStartPointLocal(String startPointLocal) {
        this.startPointLocal = startPointLocal;
    }

    public String getThirdWayPoint() {
        return thirdWayPoint;
    }

    public void setThirdWayPoint(String thirdWayPoint) {
        this.thirdWayPoint = thirdWayPoint;
    }

    public String getThirdWayPointLocal() {
        return thirdWayPointLocal;
    }

    public void setThirdWayPointLocal(String thirdWayPointLocal) {
        this.thirdWayPointLocal = thirdWayPointLocal;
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
}
