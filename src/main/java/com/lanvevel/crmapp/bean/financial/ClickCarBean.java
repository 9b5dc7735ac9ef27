/*
 * Holds only a message string from the purchase call, and that string reads as null until set.
 */
package com.lanvevel.crmapp.bean.financial;

/**
 * 全款购车接口的返回：msg 为空表示成功。
 */
public class ClickCarBean {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
