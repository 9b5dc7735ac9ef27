/*
 * One option for when a customer expects to buy a car, pairing a code with its name; neither value
 * is checked.
 */
package com.galnovex.cyximextendlib.core.bean.im;

/**
 * 预计购车时间选项
 */
public class ExpectBuyCarTimeBean {

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
