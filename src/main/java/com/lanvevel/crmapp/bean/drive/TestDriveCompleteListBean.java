/*
 * Holds one page of TestDriveCompleteBean rows with an int count. An unset total reads as 0 and
 * unset rows as null, so guard rows before use.
 */
package com.lanvevel.crmapp.bean.drive;

import java.util.List;

/**
 * 已完成试驾分页：total 为总条数，rows 为当前页。
 */
public class TestDriveCompleteListBean {

    private int total;
    private List<TestDriveCompleteBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<TestDriveCompleteBean> getRows() {
        return rows;
    }

    public void setRows(List<TestDriveCompleteBean> rows) {
        this.rows = rows;
    }
}
