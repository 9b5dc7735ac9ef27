/*
 * Turns a request failure into a message for the user by testing its type in order: HTTP status,
 * unknown host, connection, timeout, JSON parsing, and then the base library's API and token
 * errors. Anything else is reported as unknown.
 */
package com.lanvevel.crmapp.fon_base.net;

import com.app.kent.base.net.exception.ApiFailedException;
import com.app.kent.base.net.exception.TokenInvalidException;
import com.google.gson.JsonParseException;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * 把请求中的异常转成给用户看的文字
 */
public class ExceptionUtils {

    public static String handleException(Throwable e) {
        // The checks run top to bottom, so a subclass of an earlier type gets that earlier
        // message.
        if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            // Only 404 and 500 get the server-error text with the code first. Any other status,
            // for example 401, gets the network-error text with the code after it.
            if (code == 500 || code == 404) {
                return code + "：服务器错误,请稍后重试";
            }
            return "网络错误：" + code;
        } else if (e instanceof UnknownHostException) {
            return "网络异常";
        } else if (e instanceof ConnectException) {
            return "网络连接异常";
        } else if (e instanceof SocketTimeoutException) {
            return "连接服务器超时,请稍后重试";
        } else if (e instanceof JsonParseException) {
            return "数据解析错误";
        } else if (e instanceof ApiFailedException) {
            return "Api错误：" + e.getMessage();
        } else if (e instanceof TokenInvalidException) {
            return "TOKEN验证失败：" + e.getMessage();
        }
        return "未知错误：" + e.getMessage();
    }
}
