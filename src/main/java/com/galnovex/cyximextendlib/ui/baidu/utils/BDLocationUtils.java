/*
 * Sets up a location client that asks for an address and BD-09 latitude/longitude coordinates, and
 * forwards each fix through EventBus. The constructor only configures the client and registers the
 * listener; no fix arrives until the caller starts mLocationClient. The posted LocationEvent
 * carries no data, so subscribers read the static fields the listener writes just before posting.
 */
package com.galnovex.cyximextendlib.ui.baidu.utils;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.galnovex.cyximextendlib.core.event.LocationEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 百度定位：mLocationClient 启动后定位，结果放进 LocationEvent 的静态字段并发出 LocationEvent
 */
public class BDLocationUtils {

    public LocationClient mLocationClient;

    public BDLocationUtils(Context context) {
        mLocationClient = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        option.setCoorType("bd09ll");
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // A null fix is dropped without posting an event, so the static fields keep their
                // previous values.
                if (location == null) {
                    return;
                }
                LocationEvent.ADDRESTR = location.getAddrStr();
                LocationEvent.LONGITUDE = location.getLongitude();
                LocationEvent.LATITUDE = location.getLatitude();
                EventBus.getDefault().post(new LocationEvent());
            }
        });
    }
}
