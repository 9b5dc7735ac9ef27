/*
 * Holds a call's caller and called values together with one name, phone and head image URL, all
 * Strings with plain getters and setters. There is only one name, phone and headUrl, not one for
 * each side of the call.
 */
package com.galnovex.cyximextendlib.core.bean.dudu;

/**
 * 嘟嘟电话的主叫与被叫
 */
public class CallUserBean {

    private String called;
    private String caller;
    private String name;
    private String phone;
    private String headUrl;

    public String getCalled() {
        return called;
    }

    public void setCalled(String called) {
        this.called = called;
    }

    public String getCaller() {
        return caller;
    }

    public void setCaller(String caller) {
        this.caller = caller;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }
}
