/*
 * Logs each request's method and URL before sending, then either the status with elapsed
 * milliseconds or the IO failure. The response is returned unchanged.
 */
package com.lanvevel.crmapp.fon_base.net;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络拦截器：打印实际发出的请求地址和响应状态、耗时
 */
public class LoggingInterceptor implements Interceptor {

    private static final String TAG = "LoggingInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        Log.d(TAG, "--> " + request.method() + " " + request.url());
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            Log.d(TAG, "<-- HTTP FAILED " + request.url() + ": " + e);
            throw e;
        }
        // Integer division drops the fraction, so 1,999,999 ns logs as 1ms.
        long tookMs = (System.nanoTime() - start) / 1000000L;
        Log.d(TAG, "<-- " + response.code() + " " + request.url() + " (" + tookMs + "ms)");
        return response;
    }
}
