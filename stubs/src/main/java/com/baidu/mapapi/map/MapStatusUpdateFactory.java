package com.baidu.mapapi.map;

/**
 * Plain stand-in for the Baidu Map SDK (not rebuilt): makes map status updates.
 */
public class MapStatusUpdateFactory {

    public static MapStatusUpdate newMapStatus(MapStatus mapStatus) {
        return new MapStatusUpdate(mapStatus);
    }
}
