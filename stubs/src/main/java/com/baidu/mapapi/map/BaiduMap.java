package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for the Baidu Map SDK (not rebuilt): the state of one map (its status and overlays), kept in memory; nothing is drawn.
 */
public class BaiduMap {

    private MapStatus mapStatus;
    private final List<Overlay> overlays = new ArrayList<>();

    BaiduMap() {
    }

    public void animateMapStatus(MapStatusUpdate update) {
        mapStatus = update.mapStatus;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlays.add(overlay);
        return overlay;
    }
}
