/*
 * Checked exception carrying only a message; callers must catch or declare it.
 */
package com.app.kent.base.net.exception;

/**
 * 接口请求失败的异常
 *
 */
public class ApiFailedException extends Exception {

    public ApiFailedException(String message) {
        super(message);
    }
}
