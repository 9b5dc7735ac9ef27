/*
 * Defines a callback that passes one untyped Object to a listener.
 */
package com.app.kent.base.utils;

public interface ObjListener {
    void onListener(Object data);
}
