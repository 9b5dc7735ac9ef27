/*
 * Event object pairing an int code with an untyped payload. Both are set once in the constructor
 * and read through getters.
 */
package com.lanvevel.crmapp.utils;

/**
 * EventBus 事件：msgCode 区分事件，data 为携带的数据（由接收方按 msgCode 转换类型）。
 */
public class MessageEvent {

    private int msgCode;
    private Object data;

    public MessageEvent(int msgCode, Object data) {
        this.msgCode = msgCode;
        this.data = data;
    }

    public int getMsgCode() {
        return msgCode;
    }

    public Object getData() {
        return data;
    }
}
