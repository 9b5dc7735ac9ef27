/*
 * Pairs a count with a page of BulletinBean items; total starts at 0 and rows at null until set,
 * and rows is returned by reference.
 */
package com.lanvevel.crmapp.bean.performance;

import java.util.List;

/**
 * 公告列表分页：total 为总条数，rows 为当前页。
 */
public class BulletinListBean {

    private int total;
    private List<BulletinBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<BulletinBean> getRows() {
        return rows;
    }

    public void setRows(List<BulletinBean> rows) {
        this.rows = rows;
    }
}
