/*
 * One page of MsgBean rows paired with an int count; rows reads as null until set, so guard it
 * before use.
 */
package com.lanvevel.crmapp.bean.home;

import java.util.List;

/**
 * 消息列表分页：total 为总条数，rows 为当前页。
 */
public class MsgListBean {

    private int total;
    private List<MsgBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<MsgBean> getRows() {
        return rows;
    }

    public void setRows(List<MsgBean> rows) {
        this.rows = rows;
    }
}
