package com.amap.api.navi;

import android.content.Context;

/**
 * Plain stand-in for AMap navigation (com.amap.api:navi-3dmap, served, but its native navigation core cannot load
 * under Robolectric): the route page. No page is shown: the page's
 * route and listener are kept until it is exited; the listener hears nothing by itself.
 */
public class AmapNaviPage {

    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    private AmapNaviParams params;
    private INaviInfoCallback callback;

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
        this.params = params;
        this.callback = callback;
    }

    public void exitRouteActivity() {
        params = null;
        callback = null;
    }
}
