package com.baidu.mapapi.map;

/**
 * Plain stand-in for the Baidu Map SDK (not rebuilt): makes marker icons.
 */
public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
