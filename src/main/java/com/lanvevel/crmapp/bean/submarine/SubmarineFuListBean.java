/*
 * Holds one page of SubmarineFuBean rows and the total count across all pages. Comparing total
 * with the rows loaded so far shows whether more pages remain.
 */
package com.lanvevel.crmapp.bean.submarine;

import java.util.List;

/**
 * 待跟进潜客分页：total 为总条数，rows 为当前页。
 */
public class SubmarineFuListBean {

    public int total;
    private List<SubmarineFuBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<SubmarineFuBean> getRows() {
        return rows;
    }

    public void setRows(List<SubmarineFuBean> rows) {
        this.rows = rows;
    }
}
