/*
 * Holds one page of posters: the paging counters as received and that page's records, each a
 * poster id with an image address. Unlike the activity records, poster records are not Parcelable,
 * so they cannot be put into an Intent directly.
 */
package com.galnovex.cyximextendlib.ui.spread.bean;

import java.util.List;

/**
 * 我的海报（reqMyPoster，分页）
 */
public class MyPosterBean {

    private int total;
    private int size;
    private int current;
    private int pages;
    /**
     * Null until set, and holds only the posters of the current page.
     */
    private List<RecordsBean> records;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * 一张海报
     */
    public static class RecordsBean {

        /**
         * postersId and imgUrl are plain strings with no format check.
         */
        private String postersId;
        private String imgUrl;

        public String getPostersId() {
            return postersId;
        }

        public void setPostersId(String postersId) {
            this.postersId = postersId;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }

}
