package com.baidu.trace;

import android.content.Context;

import com.baidu.trace.model.OnTraceListener;

/**
 * Plain stand-in for the Baidu Trace SDK (鹰眼轨迹, not served here): the client that starts and stops a track and
 * its gathering. Nothing is uploaded; each call reports success to the listener.
 */
public class LBSTraceClient {

    private boolean tracing;

    public LBSTraceClient(Context context) {
    }

    /**
     * Ignored here; the real client gathers and packs by them.
     */
    public void setInterval(int gatherInterval, int packInterval) {
    }

    public void startTrace(Trace trace, OnTraceListener listener) {
        tracing = true;
        listener.onStartTraceCallback(0, "成功");
    }

    public void startGather(OnTraceListener listener) {
        listener.onStartGatherCallback(tracing ? 0 : 1, tracing ? "成功" : "轨迹服务未开启");
    }

    public void stopGather(OnTraceListener listener) {
        listener.onStopGatherCallback(0, "成功");
    }

    public void stopTrace(Trace trace, OnTraceListener listener) {
        tracing = false;
        listener.onStopTraceCallback(0, "成功");
    }
}
