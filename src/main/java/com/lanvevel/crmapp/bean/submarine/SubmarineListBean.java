/*
 * Holds one page of SubmarineBean rows and the total count across all pages. rows stays null and
 * total stays 0 until they are set.
 */
package com.lanvevel.crmapp.bean.submarine;

import java.util.List;

/**
 * 潜客列表分页：total 为总条数，rows 为当前页。
 */
public class SubmarineListBean {

    private int total;
    private List<SubmarineBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<SubmarineBean> getRows() {
        return rows;
    }

    public void setRows(List<SubmarineBean> rows) {
        this.rows = rows;
    }
}
