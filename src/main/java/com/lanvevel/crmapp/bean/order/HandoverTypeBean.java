/*
 * Pairs a handover type code with its name and a store address, all strings. Being Serializable
 * lets a chosen type travel as one object.
 */
package com.lanvevel.crmapp.bean.order;

import java.io.Serializable;

/**
 * 交车方式。
 */
public class HandoverTypeBean implements Serializable {

    private String handoverTypeCode;
    private String handoverTypeName;
    /**
     * HandoverCenterBean has no address field, so among these beans an address is available only
     * through this class.
     */
    private String storeAddress;

    public String getHandoverTypeCode() {
        return handoverTypeCode;
    }

    public void setHandoverTypeCode(String handoverTypeCode) {
        this.handoverTypeCode = handoverTypeCode;
    }

    public String getHandoverTypeName() {
        return handoverTypeName;
    }

    public void setHandoverTypeName(String handoverTypeName) {
        this.handoverTypeName = handoverTypeName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }
}
