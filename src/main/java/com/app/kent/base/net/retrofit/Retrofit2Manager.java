/*
 * Lazily created singleton that owns one OkHttpClient with 30-second connect, read and write
 * timeouts, and builds a Retrofit on it with Gson conversion and RxJava2 call adapters to create
 * API interfaces. The Retrofit is built on the first createApi and rebuilt each time
 * setOkHttpClient swaps the client. The base URL is resolved only while building, so a provider or
 * property set later leaves an existing Retrofit unchanged. setApiConfigProvider must therefore
 * run before the first build unless the crm.server property is set.
 */
package com.app.kent.base.net.retrofit;

import android.text.TextUtils;

import com.app.kent.base.net.exception.NullProviderException;
import com.app.kent.base.net.provider.ApiConfigProvider;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 持有OkHttpClient和Retrofit，创建接口实例。
 * 地址：系统属性crm.server（如 http://127.0.0.1:8080/）设置时用它，否则用应用注册的ApiConfigProvider。
 */
public class Retrofit2Manager {

    /**
     * 系统属性：设置后所有请求都发到这个地址
     */
    public static final String SERVER_PROPERTY = "crm.server";

    private static final long TIMEOUT_SECONDS = 30;

    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile Retrofit2Manager instance;
    /**
     * Read only by getBaseUrl, that is, at Retrofit build time.
     */
    private static ApiConfigProvider apiConfigProvider;

    private OkHttpClient okHttpClient;
    /**
     * Null until the first createApi or setOkHttpClient; both touch it under this object's
     * monitor.
     */
    private Retrofit retrofit;

    private Retrofit2Manager() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
    }

    public static Retrofit2Manager getInstance() {
        // The unlocked check skips synchronization once the instance exists; the second check
        // inside the lock stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (Retrofit2Manager.class) {
                if (instance == null) {
                    instance = new Retrofit2Manager();
                }
            }
        }
        return instance;
    }

    /**
     * 由Application注册接口地址的配置
     */
    public static void setApiConfigProvider(ApiConfigProvider provider) {
        apiConfigProvider = provider;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
     * 换用新的OkHttpClient，Retrofit随之重建
     */
    public synchronized void setOkHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
        // Rebuilt eagerly so every later createApi uses the new client; this also re-reads the
        // base URL and throws NullProviderException when neither source is set.
        retrofit = buildRetrofit();
    }

    public synchronized <S> S createApi(Class<S> service) {
        if (retrofit == null) {
            retrofit = buildRetrofit();
        }
        return retrofit.create(service);
    }

    private Retrofit buildRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private static String getBaseUrl() {
        String url = System.getProperty(SERVER_PROPERTY);
        if (TextUtils.isEmpty(url)) {
            if (apiConfigProvider == null) {
                throw new NullProviderException("Retrofit2Manager: no ApiConfigProvider set and no -D" + SERVER_PROPERTY);
            }
            url = apiConfigProvider.getApiBaseUrl();
        }
        // Retrofit要求baseUrl以/结尾
        return url.endsWith("/") ? url : url + "/";
    }
}
