/*
 * Holds one record of vehicle data for test drives as private String fields, each exposed through
 * a plain getter and setter pair. Values are stored and returned exactly as given: nothing trims,
 * parses or checks them, so an unset field reads back as null. Field names follow two styles,
 * upper-case with underscores and camelCase. Each accessor keeps its field's own spelling after
 * get or set, so callers must use that exact casing.
 */
package com.lanvevel.crmapp.bean.drive;

public class TestDriveCarInfoBean {

    /**
     * The identifier is kept as text, so callers compare it with equals rather than numerically.
     */
    private String TEST_DRIVE_ID;
    private String DEALER_CODE;
    private String MODEL;
    private String VEHICLE_MARK;
    private String ORG_NAME;
    private String VEHICLE_CLASSES;
    private String VIN;
    private String PROVINCE_ID;
    private String PROVINCE_NAME;
    /**
     * This flag is held as a String rather than a boolean, and no set of allowed values is defined
     * here, so callers compare it against whatever text was stored.
     */
    private String IS_VALID;
    private String EMPLOYEE_NAME;
    private String SOURCE;
    /**
     * VEHICLE_CN_CLASSES is kept apart from VEHICLE_CLASSES, and neither is derived from the
     * other, so each must be set on its own.
     */
    private String VEHICLE_CN_CLASSES;
    private String CITY_ID;
    private String VEHICLE_OWNERSHIP;
    private String CITY_NAME;
    /**
     * These camelCase codes are independent of PROVINCE_ID and CITY_ID, so setting one pair leaves
     * the other untouched.
     */
    private String vehicleProvinceCode;
    private String vehicleCityCode;

    public String getPROVINCE_ID() {
        return PROVINCE_ID;
    }

    public void setPROVINCE_ID(String PROVINCE_ID) {
        this.PROVINCE_ID = PROVINCE_ID;
    }

    public String getPROVINCE_NAME() {
        return PROVINCE_NAME;
    }

    public void setPROVINCE_NAME(String PROVINCE_NAME) {
        this.PROVINCE_NAME = PROVINCE_NAME;
    }

    public String getCITY_ID() {
        return CITY_ID;
    }

    public void setCITY_ID(String CITY_ID) {
        this.CITY_ID = CITY_ID;
    }

    public String getCITY_NAME() {
        return CITY_NAME;
    }

    public void setCITY_NAME(String CITY_NAME) {
        this.CITY_NAME = CITY_NAME;
    }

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

    public String getDEALER_CODE() {
        return DEALER_CODE;
    }

    public void setDEALER_CODE(String DEALER_CODE) {
        this.DEALER_CODE = DEALER_CODE;
    }

    public String getEMPLOYEE_NAME() {
        return EMPLOYEE_NAME;
    }

    public void setEMPLOYEE_NAME(String EMPLOYEE_NAME) {
        this.EMPLOYEE_NAME = EMPLOYEE_NAME;
    }

    public String getIS_VALID() {
        return IS_VALID;
    }

    /**
     * Stores the argument as is, including null, which leaves the flag unset for later readers.
     */
    public void setIS_VALID(String IS_VALID) {
        this.IS_VALID = IS_VALID;
    }

    public String getMODEL() {
        return MODEL;
    }

    public void setMODEL(String MODEL) {
        this.MODEL = MODEL;
    }

    public String getORG_NAME() {
        return ORG_NAME;
    }

    public void setORG_NAME(String ORG_NAME) {
        this.ORG_NAME = ORG_NAME;
    }

    public String getSOURCE() {
        return SOURCE;
    }

    public void setSOURCE(String SOURCE) {
        this.SOURCE = SOURCE;
    }

    public String getTEST_DRIVE_ID() {
        return TEST_DRIVE_ID;
    }

    public void setTEST_DRIVE_ID(String TEST_DRIVE_ID) {
        this.TEST_DRIVE_ID = TEST_DRIVE_ID;
    }

    public String getVEHICLE_CLASSES() {
        return VEHICLE_CLASSES;
    }

    public void setVEHICLE_CLASSES(String VEHICLE_CLASSES) {
        this.VEHICLE_CLASSES = VEHICLE_CLASSES;
    }

    public String getVEHICLE_CN_CLASSES() {
        return VEHICLE_CN_CLASSES;
    }

    public void setVEHICLE_CN_CLASSES(String VEHICLE_CN_CLASSES) {
        this.VEHICLE_CN_CLASSES = VEHICLE_CN_CLASSES;
    }

    public String getVEHICLE_MARK() {
        return VEHICLE_MARK;
    }

    public void setVEHICLE_MARK(String VEHICLE_MARK) {
        this.VEHICLE_MARK = VEHICLE_MARK;
    }

    public String getVEHICLE_OWNERSHIP() {
        return VEHICLE_OWNERSHIP;
    }

    public void setVEHICLE_OWNERSHIP(String VEHICLE_OWNERSHIP) {
        this.VEHICLE_OWNERSHIP = VEHICLE_OWNERSHIP;
    }

    public String getVIN() {
        return VIN;
    }

    public void setVIN(String VIN) {
        this.VIN = VIN;
    }
}
