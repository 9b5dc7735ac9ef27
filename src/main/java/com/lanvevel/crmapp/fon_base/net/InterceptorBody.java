/*
 * OkHttp interceptor that collects the request line, headers and body, runs the rest of the chain,
 * then appends the status, time, headers and body. It writes the whole exchange as one debug log
 * entry. At NONE the request passes straight through.
 */
package com.lanvevel.crmapp.fon_base.net;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import okio.Buffer;

/**
 * 按级别打印请求和响应：BASIC只打印请求行和状态，HEADERS加上头，BODY再加上内容（文件上传不打印内容）
 */
public class InterceptorBody implements Interceptor {

    private static final String TAG = "InterceptorBody";
    /**
     * 64 * 1024 = 65536 bytes. A longer response body is cut at that size in the log, while the
     * caller still receives all of it.
     */
    private static final long MAX_BODY = 64 * 1024;

    private volatile HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.NONE;

    public void setLevel(HttpLoggingInterceptor.Level level) {
        // null is mapped to NONE, so intercept never reads a null level.
        this.level = level == null ? HttpLoggingInterceptor.Level.NONE : level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The level is read once into a local, so one exchange is logged at a single level even if
        // setLevel changes it midway.
        HttpLoggingInterceptor.Level level = this.level;
        if (level == HttpLoggingInterceptor.Level.NONE) {
            return chain.proceed(request);
        }
        boolean logBody = level == HttpLoggingInterceptor.Level.BODY;
        boolean logHeaders = logBody || level == HttpLoggingInterceptor.Level.HEADERS;

        StringBuilder log = new StringBuilder();
        log.append("--> ").append(request.method()).append(' ').append(request.url());
        if (logHeaders) {
            log.append('\n').append(request.headers());
        }
        RequestBody body = request.body();
        if (logBody && body != null) {
            MediaType type = body.contentType();
            // Multipart bodies are logged by size only, which keeps file bytes out of the log.
            // contentLength may be -1 when the size is unknown.
            if (type != null && "multipart".equals(type.type())) {
                log.append("\n(multipart ").append(body.contentLength()).append(" bytes)");
            } else {
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                log.append('\n').append(buffer.readUtf8());
            }
        }

        long start = System.nanoTime();
        Response response = chain.proceed(request);
        // Nanoseconds divided by 1,000,000 give whole milliseconds; for example, 12,500,000 ns
        // logs as 12ms.
        long tookMs = (System.nanoTime() - start) / 1000000L;

        log.append("\n<-- ").append(response.code()).append(' ').append(response.message())
                .append(" (").append(tookMs).append("ms)");
        if (logHeaders) {
            log.append('\n').append(response.headers());
        }
        if (logBody && response.body() != null) {
            // peekBody reads into a copy, so the response returned below still has its body unread
            // for the caller.
            log.append('\n').append(response.peekBody(MAX_BODY).string());
        }
        Log.d(TAG, log.toString());
        return response;
    }
}
