/*
 * Event with no setters, holding a code, a string and a count. Each constructor sets a subset of
 * them, and the rest keep Java defaults: 0 for code and count, and null for msg.
 */
package com.lanvevel.crmapp.utils;

/**
 * 通用 EventBus 事件：code 区分事件，msg 带一个字符串（id、类型等），count 带一个数量（角标）。
 */
public class SampleEvent {

    private int code;
    private String msg;
    private int count;

    public SampleEvent(int code) {
        this.code = code;
    }

    public SampleEvent(String msg) {
        this.msg = msg;
    }

    public SampleEvent(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public SampleEvent(int code, String msg, int count) {
        this.code = code;
        this.msg = msg;
        this.count = count;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getCount() {
        return count;
    }
}
