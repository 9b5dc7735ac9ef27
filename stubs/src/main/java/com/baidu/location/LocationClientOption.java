// Plain stand-in for the Baidu Location SDK (com.baidu.location): the options the callers set.
package com.baidu.location;

public class LocationClientOption {
    private boolean mIsNeedAddress;
    private String mCoorType = "gcj02";

    public void setIsNeedAddress(boolean isNeedAddress) {
        mIsNeedAddress = isNeedAddress;
    }

    public boolean isNeedAddress() {
        return mIsNeedAddress;
    }

    public void setCoorType(String coorType) {
        mCoorType = coorType;
    }

    public String getCoorType() {
        return mCoorType;
    }
}
