/*
 * Pairs a count with a list of OrderBean; rows is stored and returned by reference, so a caller
 * editing the returned list changes this object.
 */
package com.lanvevel.crmapp.bean.order;

import java.util.List;

/**
 * 订单列表分页：total 为总条数，rows 为当前页。
 */
public class OrderListBean {

    private int total;
    private List<OrderBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<OrderBean> getRows() {
        return rows;
    }

    public void setRows(List<OrderBean> rows) {
        this.rows = rows;
    }
}
