/*
 * Builds the Retrofit and OkHttp builders with Gson conversion, RxJava 2 call adapters, 30-second
 * timeouts and a logging interceptor; the caller completes and builds them.
 */
package com.lanvevel.crmapp.fon_base.net;

import android.text.TextUtils;
import android.util.Log;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.lanvevel.crmapp.net.AppApi;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * RetrofitHelper用的Retrofit和OkHttpClient构建器。地址：系统属性crm.server设置时用它，否则用正式环境地址。
 */
public class RetrofitFactory {

    private static final long TIMEOUT_SECONDS = 30;

    public static Retrofit.Builder getRetrofitBuilder() {
        return new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }

    public static OkHttpClient.Builder getOkHttpClientBuilder() {
        InterceptorBody interceptorBody = new InterceptorBody();
        // Bodies are logged only when the RetrofitFactory tag is loggable at DEBUG, which is off
        // unless that tag's level is raised.
        interceptorBody.setLevel(Log.isLoggable("RetrofitFactory", Log.DEBUG)
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        return new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(interceptorBody);
    }

    private static String getBaseUrl() {
        String url = System.getProperty("crm.server");
        // An empty property falls back too, not only a missing one.
        if (TextUtils.isEmpty(url)) {
            url = AppApi.BASE_URL_RELEASE;
        }
        // Retrofit rejects a base URL without a trailing slash, so one is added: a value ending in
        // api becomes api/.
        return url.endsWith("/") ? url : url + "/";
    }
}
