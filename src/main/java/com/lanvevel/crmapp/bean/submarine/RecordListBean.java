/*
 * Holds one page of RecordBean rows and the total count across all pages. rows stays null and
 * total stays 0 until they are set.
 */
package com.lanvevel.crmapp.bean.submarine;

import java.util.List;

/**
 * 领取记录分页：total 为总条数，rows 为当前页。
 */
public class RecordListBean {

    private int total;
    private List<RecordBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RecordBean> getRows() {
        return rows;
    }

    public void setRows(List<RecordBean> rows) {
        this.rows = rows;
    }
}
