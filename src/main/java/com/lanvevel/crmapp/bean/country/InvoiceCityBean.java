/*
 * Wraps a list of region id and name pairs. data is null until set, so callers must check it
 * before iterating.
 */
package com.lanvevel.crmapp.bean.country;

import java.util.List;

/**
 * 开票城市列表。
 */
public class InvoiceCityBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * 一个城市。
     */
    public static class DataBean {

        /**
         * regionId is a string, not a number, so ids are compared with equals rather than ==.
         */
        private String regionId;
        private String regionName;

        public String getRegionId() {
            return regionId;
        }

        public void setRegionId(String regionId) {
            this.regionId = regionId;
        }

        public String getRegionName() {
            return regionName;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }
    }
}
