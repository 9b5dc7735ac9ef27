package com.baidu.trace.model;

/**
 * Plain stand-in for the Baidu Trace SDK (鹰眼轨迹, not served here): the callbacks of starting and stopping a track
 * and its gathering (status 0 = success).
 */
public interface OnTraceListener {

    void onStartTraceCallback(int status, String message);

    void onStopTraceCallback(int status, String message);

    void onStartGatherCallback(int status, String message);

    void onStopGatherCallback(int status, String message);
}
