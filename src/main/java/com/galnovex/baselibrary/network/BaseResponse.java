package com.galnovex.baselibrary.network;

/**
 * Envelope of every answer of the chat/promotion server:
 * {"code": 200, "msg": "...", "data": ...}. code 200 means success and data holds the payload;
 * any other code is a failure whose text is in msg. NetworkTransformer unwraps it.
 */
public class BaseResponse<T> {

    public static final int SUCCESS_CODE = 200;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return code == SUCCESS_CODE;
    }
}
