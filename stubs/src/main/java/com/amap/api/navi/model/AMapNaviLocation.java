package com.amap.api.navi.model;

/**
 * Plain stand-in for AMap navigation (com.amap.api:navi-3dmap, served, but its native navigation core cannot load
 * under Robolectric): a location reported during navigation (this stand-in reports none).
 */
public class AMapNaviLocation {
}
