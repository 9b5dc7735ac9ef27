/*
 * Holds one page of ClueChannelRecordBean rows and the total count across all pages. rows stays
 * null and total stays 0 until they are set.
 */
package com.lanvevel.crmapp.bean.track;

import java.util.List;

/**
 * 线索渠道记录分页：total 为总条数，rows 为当前页。
 */
public class ClueChannelRecordBeanList {

    private int total;
    public List<ClueChannelRecordBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ClueChannelRecordBean> getRows() {
        return rows;
    }

    public void setRows(List<ClueChannelRecordBean> rows) {
        this.rows = rows;
    }
}
