package com.amap.api.navi;

/**
 * Plain stand-in for AMap navigation (com.amap.api:navi-3dmap, served, but its native navigation core cannot load
 * under Robolectric): the kind of navigation.
 */
public enum AmapNaviType {
    DRIVER
}
