package com.baidu.mapapi.map;

/**
 * Plain stand-in for the Baidu Map SDK (not rebuilt): the description of an overlay that BaiduMap.addOverlay turns into one.
 */
public abstract class OverlayOptions {

    abstract Overlay createOverlay();
}
