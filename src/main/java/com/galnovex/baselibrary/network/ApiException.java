package com.galnovex.baselibrary.network;

/**
 * A request that reached the server and came back with a failure code in its BaseResponse; the
 * message is the server's msg.
 */
public class ApiException extends RuntimeException {

    private final int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
