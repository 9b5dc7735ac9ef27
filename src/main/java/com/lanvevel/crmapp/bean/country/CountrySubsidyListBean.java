/*
 * One page of CountrySubsidyBean rows paired with an int count. rows stays null until set, so a
 * caller must null-check it before iterating.
 */
package com.lanvevel.crmapp.bean.country;

import java.util.List;

/**
 * 国补列表分页：total 为总条数，rows 为当前页。
 */
public class CountrySubsidyListBean {

    private int total;
    private List<CountrySubsidyBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<CountrySubsidyBean> getRows() {
        return rows;
    }

    public void setRows(List<CountrySubsidyBean> rows) {
        this.rows = rows;
    }
}
