/*
 * Builds and caches a single ApiService and rebuilds it whenever the resolved base address differs
 * from the one it was built for. getApiService resolves the address again on every call, so
 * callers get a current service by calling it each time rather than holding the returned
 * reference. An interceptor reads the header values from SPUtils for each request, so token
 * changes take effect without a rebuild.
 */
package com.galnovex.cyximextendlib.core.network;

import android.text.TextUtils;

import com.galnovex.baselibrary.utils.SPUtils;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 聊天/推广后台的 Retrofit 客户端：地址为 ApiAdress.BASE_URL（系统属性 crm.server 设置时用它），地址变了就重建。
 * 每个请求带上 init 保存的 jwt、userToken（user_token）和 appId（app_source）请求头。
 */
public class RetrofitClient {

    /**
     * These two fields are read and written only inside the synchronized getApiService, so they
     * always describe the same build.
     */
    private static ApiService sApiService;
    private static String sBaseUrl;

    public static synchronized ApiService getApiService() {
        String server = System.getProperty("crm.server");
        String url = TextUtils.isEmpty(server) ? ApiAdress.BASE_URL : server;
        // Retrofit rejects a base URL whose path does not end in a slash, so host/api becomes
        // host/api/ before it is compared or used.
        url = url.endsWith("/") ? url : url + "/";
        if (sApiService == null || !url.equals(sBaseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        // These lines run per request, not when the client is built, so values
                        // saved after the build are still picked up.
                        Request.Builder builder = chain.request().newBuilder();
                        addHeader(builder, "jwt", "jwt");
                        addHeader(builder, "userToken", "user_token");
                        addHeader(builder, "appId", "app_source");
                        return chain.proceed(builder.build());
                    })
                    .build();
            sApiService = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            sBaseUrl = url;
        }
        return sApiService;
    }

    /**
     * A missing or empty stored value skips the header rather than sending it blank. header()
     * replaces any header of the same name already on the request.
     */
    private static void addHeader(Request.Builder builder, String name, String spKey) {
        String value = SPUtils.get(spKey);
        if (!TextUtils.isEmpty(value)) {
            builder.header(name, value);
        }
    }
}
