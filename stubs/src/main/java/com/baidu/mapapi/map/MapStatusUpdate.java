package com.baidu.mapapi.map;

/**
 * Plain stand-in for the Baidu Map SDK (not rebuilt): a change of map status, made by MapStatusUpdateFactory.
 */
public class MapStatusUpdate {

    final MapStatus mapStatus;

    MapStatusUpdate(MapStatus mapStatus) {
        this.mapStatus = mapStatus;
    }
}
