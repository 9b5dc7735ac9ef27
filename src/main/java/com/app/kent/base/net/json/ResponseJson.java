/*
 * Plain bean for the server's reply envelope; its field names match the JSON keys listed below, so
 * a name-based JSON mapper can fill it. It does no checks of its own: callers decide which of
 * success, resultCode and the three message fields to trust.
 */
package com.app.kent.base.net.json;

/**
 * 接口返回的统一包装：{"success":true,"resultCode":200,"msg":"","errMsg":"","errorMsg":"","data":{...}}
 *
 * @param <T> data 的类型
 */
public class ResponseJson<T> {

    private boolean success;
    private int resultCode;
    private String msg;
    private String errMsg;
    private String errorMsg;
    /**
     * The declared type T is erased at runtime, so the concrete type of data has to come from the
     * generic type the caller declares when parsing.
     */
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
