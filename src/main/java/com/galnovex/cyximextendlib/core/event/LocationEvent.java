/*
 * A write replaces the value for all readers, and the doubles read 0.0 until first set.
 */
package com.galnovex.cyximextendlib.core.event;

/**
 * 定位完成：结果在静态字段里
 */
public class LocationEvent {

    public static String ADDRESTR;
    public static double LONGITUDE;
    public static double LATITUDE;
}
