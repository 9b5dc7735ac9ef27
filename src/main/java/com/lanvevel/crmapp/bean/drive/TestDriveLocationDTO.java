/*
 * Carries one coordinate string, readable through the public field or its accessors.
 */
package com.lanvevel.crmapp.bean.drive;

/**
 * 实时定位位置的坐标
 */
public class TestDriveLocationDTO
{

    public String Location;

    public String getLocation() {
        return Location;
    }

    public void setLocation(String location) {
        Location = location;
    }
}
