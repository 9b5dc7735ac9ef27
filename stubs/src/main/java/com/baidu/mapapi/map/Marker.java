package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Plain stand-in for the Baidu Map SDK (not rebuilt): a marker on a map.
 */
public class Marker extends Overlay {

    private LatLng position;
    private final int yOffset;
    private final BitmapDescriptor icon;
    private final boolean draggable;

    Marker(LatLng position, int yOffset, BitmapDescriptor icon, boolean draggable) {
        this.position = position;
        this.yOffset = yOffset;
        this.icon = icon;
        this.draggable = draggable;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }
}
