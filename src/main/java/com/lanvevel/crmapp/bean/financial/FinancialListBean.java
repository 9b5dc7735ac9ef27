/*
 * Wraps one page of FinancialBean rows with an int count; rows is null until set, so check it
 * before iterating.
 */
package com.lanvevel.crmapp.bean.financial;

import java.util.List;

/**
 * 金融方案订单分页：total 为总条数，rows 为当前页。
 */
public class FinancialListBean {

    private int total;
    private List<FinancialBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<FinancialBean> getRows() {
        return rows;
    }

    public void setRows(List<FinancialBean> rows) {
        this.rows = rows;
    }
}
