/*
 * Holds the data of one test-drive plan in progress as private String fields, each with a getter
 * and setter, on top of whatever BaseEntity supplies. Values are stored and returned exactly as
 * given and start as null. No method validates, converts or links one field to another, so setters
 * may be called in any order. Many fields come in pairs that callers must keep in step themselves,
 * such as a code and its name, or a route point and its Local value.
 */
package com.lanvevel.crmapp.bean.drive;

import com.app.kent.base.base.BaseEntity;

/**
 * 进行中的试驾计划实体
 */
public class TestDrivePlaningBean extends BaseEntity
{

    /**
     * Upper-case fields keep that spelling in their accessors, such as getCITY_CODE and
     * getDEALER_CODE, while camel-case fields get names such as getCustomerUserId; renaming a
     * field of either style changes a public method name.
     */
    private String CITY_CODE;
    private String CITY_NAME;
    private String DEALER_CODE;
    /**
     * DRIVING_AGE is text, so a caller must parse it before comparing or computing with it and
     * must handle null or non-numeric content.
     */
    private String DRIVING_AGE;
    private String EMPLOYEE_NAME;
    private String PLANNER_NAME;
    private String PROVINCE_CODE;
    private String PROVINCE_NAME;
    private String customerUserId;
    private String driveType;
    /**
     * drive_S_At, plan_S_At and plan_E_At are all strings; nothing here checks their format or
     * that a start comes before an end, so any such check belongs to the caller.
     */
    private String drive_S_At;
    /**
     * The route is kept as five pairs, each point with its Local partner: start, first, second and
     * third way point, and end. The class never derives one value from the other, so a caller that
     * updates a point must also update its partner.
     */
    private String endPoint;
    private String endPointLocal;
    private String firstWayPoint;
    private String firstWayPointLocal;
    private String gender;
    /**
     * isEvaluation is text, not a boolean, so tests on it must use equals on the string.
     */
    private String isEvaluation;
    private String itemId;
    private String plan_E_At;
    private String plan_S_At;
    private String planCustomerName;
    /**
     * planDate is plain text; timeRange and timeRangeName below hold a value and its display form,
     * which callers must set together.
     */
    private String planDate;
    private String planEmployeeNo;
    private String planLicense;
    private String planLine;
    private String planmobile;
    private String planModelName;
    private String planStatus;
    private String secondWayPoint;
    private String secondWayPointLocal;
    private String startPoint;
    private String startPointLocal;
    private String thirdWayPoint;
    private String thirdWayPointLocal;
    private String timeRange;
    private String timeRangeName;

    /**
     * uploadfile and cardfile are plain strings; nothing here reads, checks or opens whatever they
     * refer to.
     */
    private String uploadfile;
    private String cardfile;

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

    public String getDRIVING_AGE() {
        return DRIVING_AGE;
    }

    public void setDRIVING_AGE(String DRIVING_AGE) {
        this.DRIVING_AGE = DRIVING_AGE;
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

    /**
     * Stores the argument as given; setting endPoint leaves endPointLocal unchanged, and the same
     * holds for every other point and its Local partner.
     */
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

    public String getPLANNER_NAME() {
        return PLANNER_NAME;
    }

    public void setPLANNER_NAME(String PLANNER_NAME) {
        this.PLANNER_NAME = PLANNER_NAME;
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
