package com.baidu.mapapi.map;

/**
 * Plain stand-in for the Baidu Map SDK (not rebuilt): a marker icon, named by its drawable resource id.
 */
public class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
