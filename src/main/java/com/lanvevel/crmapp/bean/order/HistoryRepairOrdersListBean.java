/*
 * Wraps one page of HistoryRepairOrdersBean rows with an int count. total reads as 0 and rows as
 * null until set, so check rows for null before iterating.
 */
package com.lanvevel.crmapp.bean.order;

import java.util.List;

/**
 * 保护人列表分页：total 为总条数，rows 为当前页。
 */
public class HistoryRepairOrdersListBean {

    private int total;
    private List<HistoryRepairOrdersBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<HistoryRepairOrdersBean> getRows() {
        return rows;
    }

    public void setRows(List<HistoryRepairOrdersBean> rows) {
        this.rows = rows;
    }
}
