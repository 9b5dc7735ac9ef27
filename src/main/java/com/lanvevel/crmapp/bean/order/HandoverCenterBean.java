/*
 * Names one store by short name, store code and company code, all strings. It is Serializable, so
 * a chosen store can be handed on as a whole object.
 */
package com.lanvevel.crmapp.bean.order;

import java.io.Serializable;

/**
 * 交车门店。
 */
public class HandoverCenterBean implements Serializable {

    private String storeShortname;
    /**
     * The store code and company code are separate fields, and nothing checks that the store
     * belongs to that company.
     */
    private String storeCode;
    private String companyCode;

    public String getStoreShortname() {
        return storeShortname;
    }

    public void setStoreShortname(String storeShortname) {
        this.storeShortname = storeShortname;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }
}
