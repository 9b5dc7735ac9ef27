/*
 * Holds a build-card record: its id and region ids as Strings, plus a nested IntentionInfoBean
 * with brand, series and model ids as ints. No logic runs here; unset Strings and intentionInfo
 * stay null, and unset ints read 0.
 */
package com.galnovex.cyximextendlib.core.bean.im;

/**
 * 建档卡片信息（getBuildCardById）
 */
public class BuildCardBean {

    private String id;
    private String privinceId;
    private String cityId;
    private String regionId;
    /**
     * Null until set, so check getIntentionInfo() before reading the brand or series ids.
     */
    private IntentionInfoBean intentionInfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPrivinceId() {
        return privinceId;
    }

    public void setPrivinceId(String privinceId) {
        this.privinceId = privinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public IntentionInfoBean getIntentionInfo() {
        return intentionInfo;
    }

    public void setIntentionInfo(IntentionInfoBean intentionInfo) {
        this.intentionInfo = intentionInfo;
    }

    /**
     * 意向车型：品牌、车系、车型
     */
    public static class IntentionInfoBean {

        /**
         * These ids are ints, unlike the String region ids above, so an absent value reads as 0
         * rather than null and cannot be told apart from a real 0.
         */
        private int brandId;
        private int carserialId;
        private int id;

        public int getBrandId() {
            return brandId;
        }

        public void setBrandId(int brandId) {
            this.brandId = brandId;
        }

        public int getCarserialId() {
            return carserialId;
        }

        public void setCarserialId(int carserialId) {
            this.carserialId = carserialId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

}
