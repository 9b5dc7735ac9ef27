/*
 * Wraps a reply of a status message and a list of reasons. Each list entry is the nested type,
 * which inherits every field of ReasonBean and adds none.
 */
package com.lanvevel.crmapp.bean.submarine;

import java.util.List;

/**
 * 战败原因列表的返回：msg 为空表示成功，data 为原因列表。
 */
public class ReasonListBean {

    private String msg;
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * 一条战败原因，字段同 ReasonBean（DEFEAT_REASON_ID、DR_DESC）。
     */
    public static class DataBean extends ReasonBean {
    }
}
