package com.amap.api.maps.model;

/**
 * Plain stand-in for AMap navigation (com.amap.api:navi-3dmap, served, but its native navigation core cannot load
 * under Robolectric): a latitude and longitude.
 */
public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
