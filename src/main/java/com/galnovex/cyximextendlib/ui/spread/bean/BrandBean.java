/*
 * Pairs a brand id with its display name as plain strings, set and read without checks.
 */
package com.galnovex.cyximextendlib.ui.spread.bean;

/**
 * 品牌（reqCarBrandList）
 */
public class BrandBean {

    private String brandId;
    private String brandName;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }
}
