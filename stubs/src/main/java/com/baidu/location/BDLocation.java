// Plain stand-in for the Baidu Location SDK (com.baidu.location): a position (0, 0 when the device has none)
// with, when asked for, an address line made of its coordinates (no geocoding here).
package com.baidu.location;

import android.location.Location;

import java.util.Locale;

public class BDLocation {
    private final double mLatitude;
    private final double mLongitude;
    private final String mAddrStr;

    BDLocation(Location location, boolean needAddress) {
        mLatitude = location == null ? 0 : location.getLatitude();
        mLongitude = location == null ? 0 : location.getLongitude();
        mAddrStr = needAddress ? String.format(Locale.US, "%.5f,%.5f", mLatitude, mLongitude) : null;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public String getAddrStr() {
        return mAddrStr;
    }
}
