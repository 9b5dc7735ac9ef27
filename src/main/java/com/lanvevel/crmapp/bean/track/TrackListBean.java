/*
 * Holds one page of TrackBean rows and the total count across all pages. Both stay at their
 * defaults until set.
 */
package com.lanvevel.crmapp.bean.track;

import java.util.List;

/**
 * 线索列表分页：total 为总条数，rows 为当前页。
 */
public class TrackListBean {

    public int total;
    public List<TrackBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<TrackBean> getRows() {
        return rows;
    }

    public void setRows(List<TrackBean> rows) {
        this.rows = rows;
    }
}
