/*
 * Pairs a count with a page of ProfitDetailsBean entries; total starts at 0, rows stays null until
 * set, and the list is shared by reference with callers.
 */
package com.lanvevel.crmapp.bean.performance;

import java.util.List;

/**
 * 收益明细分页：total 为总条数，rows 为当前页。
 */
public class ProfitListBean {

    private int total;
    private List<ProfitDetailsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ProfitDetailsBean> getRows() {
        return rows;
    }

    public void setRows(List<ProfitDetailsBean> rows) {
        this.rows = rows;
    }
}
