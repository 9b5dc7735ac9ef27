/*
 * Wraps one page of ContractsBean rows with an int count. total reads as 0 and rows as null until
 * set, so check rows for null before iterating.
 */
package com.lanvevel.crmapp.bean.contract;

import java.util.List;

/**
 * 合同列表分页：total 为总条数，rows 为当前页。
 */
public class ContractsListBean {

    private int total;
    private List<ContractsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ContractsBean> getRows() {
        return rows;
    }

    public void setRows(List<ContractsBean> rows) {
        this.rows = rows;
    }
}
