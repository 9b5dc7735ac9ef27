/*
 * A page of spread records: a total count plus a list of RowsBean entries. Total and rows are set
 * independently, so total need not equal rows.size(). The nested RowsBean is a flat record with
 * accessors and no logic.
 */
package com.galnovex.cyximextendlib.ui.spread.bean;

import java.util.List;

public class RSpreadBean {

    private int total;
    /**
     * Null until setRows is called; getRows returns it unchanged, so callers must handle null and
     * empty lists.
     */
    private List<RowsBean> rows;

    /**
     * A separate stored count, not derived from rows. A page of 10 rows can report a total of 57.
     */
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
     * One spread entry. The Javadoc below lists each field with a sample type, "string" or 0, and
     * the declarations follow those types.
     */
    public static class RowsBean {
        /**
         * appId : string
         * fromUserId : string
         * materielId : 0
         * materielTitle : string
         * materielImage : string
         * materielType : string
         * type : string
         * spreadIndex : string
         * browerSingleCount : string
         * shareCount : string
         * visitCount : string
         * consultCount : string
         * createdTime : string
         * materielDetailUrl : string
         * sort : 0
         */

        private String appId;
        private String fromUserId;
        /**
         * One of only two int fields in the row, with sort; they default to 0, while all the other
         * fields default to null.
         */
        private int materielId;
        private String materielTitle;
        private String materielImage;
        private String materielType;
        private String type;
        private String spreadIndex;
        /**
         * The counters from here through consultCount are Strings, not numbers. Callers that add
         * or compare them must parse them and handle null or non-numeric text themselves.
         */
        private String browerSingleCount;
        private String shareCount;
        private String visitCount;
        private String consultCount;
        /**
         * Kept as raw text; no date parsing happens in this class.
         */
        private String createdTime;
        private String materielDetailUrl;
        /**
         * An int that defaults to 0 when never set.
         */
        private int sort;

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getFromUserId() {
            return fromUserId;
        }

        public void setFromUserId(String fromUserId) {
            this.fromUserId = fromUserId;
        }

        public int getMaterielId() {
            return materielId;
        }

        public void setMaterielId(int materielId) {
            this.materielId = materielId;
        }

        public String getMaterielTitle() {
            return materielTitle;
        }

        public void setMaterielTitle(String materielTitle) {
            this.materielTitle = materielTitle;
        }

        public String getMaterielImage() {
            return materielImage;
        }

        public void setMaterielImage(String materielImage) {
            this.materielImage = materielImage;
        }

        public String getMaterielType() {
            return materielType;
        }

        public void setMaterielType(String materielType) {
            this.materielType = materielType;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getSpreadIndex() {
            return spreadIndex;
        }

        public void setSpreadIndex(String spreadIndex) {
            this.spreadIndex = spreadIndex;
        }

        public String getBrowerSingleCount() {
            return browerSingleCount;
        }

        public void setBrowerSingleCount(String browerSingleCount) {
            this.browerSingleCount = browerSingleCount;
        }

        public String getShareCount() {
            return shareCount;
        }

        public void setShareCount(String shareCount) {
            this.shareCount = shareCount;
        }

        public String getVisitCount() {
            return visitCount;
        }

        public void setVisitCount(String visitCount) {
            this.visitCount = visitCount;
        }

        public String getConsultCount() {
            return consultCount;
        }

        public void setConsultCount(String consultCount) {
            this.consultCount = consultCount;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public String getMaterielDetailUrl() {
            return materielDetailUrl;
        }

        public void setMaterielDetailUrl(String materielDetailUrl) {
            this.materielDetailUrl = materielDetailUrl;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }
}
