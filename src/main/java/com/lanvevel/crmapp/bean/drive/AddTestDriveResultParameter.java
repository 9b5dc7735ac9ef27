/*
 * Gathers recorded test-drive results as public string fields plus a list of TestDriveLocationDTO
 * entries, on top of whatever BaseEntity supplies. Each field is public and also has a getter and
 * setter, so assigning directly or through an accessor has the same effect. Nothing is validated
 * or computed. Every field begins null, list included, so a reader must check for null before
 * iterating.
 */
package com.lanvevel.crmapp.bean.drive;

import com.app.kent.base.base.BaseEntity;

import java.util.List;

public class AddTestDriveResultParameter extends BaseEntity {
    public String planId;
    public String driveModelName;
    public String driveLicense;
    public String driveLine;
    /**
     * Measured values from here through travelTime are stored as text with no unit. Parsing and
     * range checks are left to the code that fills or reads them.
     */
    public String noise;
    public String averageFullConsumption;
    public String mileage;
    public String brakmesNum;
    public String averageSpeed;
    public String highestSpeed;
    public String speedUp;
    public String sharpTurn;
    public String travelTime;
    /**
     * The route is kept as a start, an end and up to three waypoints, one string field each.
     */
    public String startPoint;
    public String endPoint;
    public String firstWayPoint;
    public String secondWayPoint;
    public String thirdWayPoint;
    public String plannerName;

    public String getPlannerName() {
        return plannerName;
    }

    public void setPlannerName(String plannerName) {
        this.plannerName = plannerName;
    }

    public String getDrivingAge() {
        return drivingAge;
    }

    public void setDrivingAge(String drivingAge) {
        this.drivingAge = drivingAge;
    }

    /**
     * Declared after its accessors; Java lets methods use a field declared later in the class
     * body.
     */
    public String drivingAge;

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    /**
     * Paired with drive_E_At; both are plain strings, so this class enforces no order or relation
     * between them.
     */
    public String drive_S_At;
    public String drive_E_At;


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

    public String getDriveModelName() {
        return driveModelName;
    }

    public void setDriveModelName(String driveModelName) {
        this.driveModelName = driveModelName;
    }

    public String getDriveLicense() {
        return driveLicense;
    }

    public void setDriveLicense(String driveLicense) {
        this.driveLicense = driveLicense;
    }

    public String getDriveLine() {
        return driveLine;
    }

    public void setDriveLine(String driveLine) {
        this.driveLine = driveLine;
    }

    public String getNoise() {
        return noise;
    }

    public void setNoise(String noise) {
        this.noise = noise;
    }

    public String getAverageFullConsumption() {
        return averageFullConsumption;
    }

    public void setAverageFullConsumption(String averageFullConsumption) {
        this.averageFullConsumption = averageFullConsumption;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getBrakmesNum() {
        return brakmesNum;
    }

    public void setBrakmesNum(String brakmesNum) {
        this.brakmesNum = brakmesNum;
    }

    public String getAverageSpeed() {
        return averageSpeed;
    }

    public void setAverageSpeed(String averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    public String getHighestSpeed() {
        return highestSpeed;
    }

    public void setHighestSpeed(String highestSpeed) {
        this.highestSpeed = highestSpeed;
    }

    public String getSpeedUp() {
        return speedUp;
    }

    public void setSpeedUp(String speedUp) {
        this.speedUp = speedUp;
    }

    public String getSharpTurn() {
        return sharpTurn;
    }

    public void setSharpTurn(String sharpTurn) {
        this.sharpTurn = sharpTurn;
    }

    public String getTravelTime() {
        return travelTime;
    }

    public void setTravelTime(String travelTime) {
        this.travelTime = travelTime;
    }

    public String getStartPoint() {
        return startPoint;
    }

    public void setStartPoint(String startPoint) {
        this.startPoint = startPoint;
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

    public String getSecondWayPoint() {
        return secondWayPoint;
    }

    public void setSecondWayPoint(String secondWayPoint) {
        this.secondWayPoint = secondWayPoint;
    }

    public String getThirdWayPoint() {
        return thirdWayPoint;
    }

    public void setThirdWayPoint(String thirdWayPoint) {
        this.thirdWayPoint = thirdWayPoint;
    }

    /**
     * Returns the field's own reference without copying. A caller that changes the returned list
     * changes this object's list too, and the result is null until a list is set.
     */
    public List<TestDriveLocationDTO> getList() {
        return list;
    }

    /**
     * Stores the given reference as is, so later changes to the caller's list show through here;
     * null is accepted.
     */
    public void setList(List<TestDriveLocationDTO> list) {
        this.list = list;
    }

    public List<TestDriveLocationDTO> list;

}
