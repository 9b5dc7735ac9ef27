/*
 * Holds the chosen vehicle classes plus a province and a city, each kept as an id with its display
 * name. It is Serializable, so one object can move between screens intact.
 */
package com.lanvevel.crmapp.bean.drive;

import java.io.Serializable;

/**
 * 试驾车辆筛选条件（车型分类、省、市），在筛选页和列表页之间传递。
 */
public class TestDriveConditionQueryBean implements Serializable {

    /**
     * For example, two selected classes X and Y are kept as "X,Y", and they must be split on
     * commas to be read back.
     */
    private String vehicleClasses;  //多个时以逗号分隔
    private String provinceId;
    private String provinceName;
    /**
     * cityId and cityName are independent of the province fields; nothing here checks that the
     * city lies in the province.
     */
    private String cityId;
    private String cityName;

    public String getVehicleClasses() {
        return vehicleClasses;
    }

    public void setVehicleClasses(String vehicleClasses) {
        this.vehicleClasses = vehicleClasses;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
