/*
 * Holds a team ranking: a total count and one row per member with that member's share, browse,
 * visit and consult counts. Rows keep the order the list was given in; nothing here sorts or sums
 * them.
 */
package com.galnovex.cyximextendlib.ui.spread.bean;

import java.util.List;

/**
 * 团队排名（reqSelfCount）
 */
public class SelfCountBean {

    private int total;
    /**
     * Null until set; total is stored separately and is not checked against the number of rows.
     */
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * 一位成员的分享、浏览、到店、咨询数
     */
    public static class RowsBean {

        private String name;
        /**
         * The four counts are strings, so they must be parsed before sorting or summing, and a
         * non-numeric value fails only at that point.
         */
        private String shareSingleCount;
        private String browerSingleCount;
        private String visitSingleCount;
        private String consultSingleCount;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getShareSingleCount() {
            return shareSingleCount;
        }

        public void setShareSingleCount(String shareSingleCount) {
            this.shareSingleCount = shareSingleCount;
        }

        public String getBrowerSingleCount() {
            return browerSingleCount;
        }

        public void setBrowerSingleCount(String browerSingleCount) {
            this.browerSingleCount = browerSingleCount;
        }

        public String getVisitSingleCount() {
            return visitSingleCount;
        }

        public void setVisitSingleCount(String visitSingleCount) {
            this.visitSingleCount = visitSingleCount;
        }

        public String getConsultSingleCount() {
            return consultSingleCount;
        }

        public void setConsultSingleCount(String consultSingleCount) {
            this.consultSingleCount = consultSingleCount;
        }
    }

}
