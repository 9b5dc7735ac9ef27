package com.baidu.mapapi.map;

/**
 * Plain stand-in for the Baidu Map SDK (not rebuilt): something added on a map.
 */
public abstract class Overlay {
}
