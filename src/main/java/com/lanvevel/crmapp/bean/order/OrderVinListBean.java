/*
 * Pairs a count with a page of OrderVinBean entries; total starts at 0 and rows at null, and the
 * list is kept by reference, so a caller editing the returned list edits these rows.
 */
package com.lanvevel.crmapp.bean.order;

import java.util.List;

/**
 * 可选 VIN 列表分页：total 为总条数，rows 为当前页。
 */
public class OrderVinListBean {

    private int total;
    private List<OrderVinBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<OrderVinBean> getRows() {
        return rows;
    }

    public void setRows(List<OrderVinBean> rows) {
        this.rows = rows;
    }
}
