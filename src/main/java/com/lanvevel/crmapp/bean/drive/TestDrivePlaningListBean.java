/*
 * Holds one page of TestDrivePlaningBean rows with an int count. total reads as 0 and rows as null
 * until set, so check rows before iterating.
 */
package com.lanvevel.crmapp.bean.drive;

import java.util.List;

/**
 * 试驾计划分页：total 为总条数，rows 为当前页。
 */
public class TestDrivePlaningListBean {

    private int total;
    private List<TestDrivePlaningBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<TestDrivePlaningBean> getRows() {
        return rows;
    }

    public void setRows(List<TestDrivePlaningBean> rows) {
        this.rows = rows;
    }
}
