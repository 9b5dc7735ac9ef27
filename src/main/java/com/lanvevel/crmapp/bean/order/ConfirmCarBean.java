/*
 * Reports the car confirmation as a primitive success flag, which is false until set, and a
 * message string, which reads as null until set.
 */
package com.lanvevel.crmapp.bean.order;

/**
 * 确认车辆（配车）接口的返回。
 */
public class ConfirmCarBean {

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
