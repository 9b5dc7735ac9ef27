// Plain stand-in for the Baidu Location SDK (com.baidu.location): receives a location from LocationClient.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
