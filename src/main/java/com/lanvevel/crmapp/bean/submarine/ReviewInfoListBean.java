/*
 * Holds one page of ReviewInfoBean rows and the total count across all pages. rows stays null and
 * total stays 0 until they are set.
 */
package com.lanvevel.crmapp.bean.submarine;

import java.util.List;

/**
 * 审核列表分页：total 为总条数，rows 为当前页。
 */
public class ReviewInfoListBean {

    private int total;
    private List<ReviewInfoBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ReviewInfoBean> getRows() {
        return rows;
    }

    public void setRows(List<ReviewInfoBean> rows) {
        this.rows = rows;
    }
}
