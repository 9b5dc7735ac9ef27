/*
 * Holds a status-change result as a flag and a message; success starts false, so an unset instance
 * reports failure.
 */
package com.lanvevel.crmapp.bean.order;

/**
 * 修改订单状态接口的返回：success 为结果，msg 为提示。
 */
public class OrderStatusBean {

    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
