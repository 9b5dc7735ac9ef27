/*
 * Lazily created singleton that builds one Retrofit from RetrofitFactory's builders and hands out
 * service proxies from it.
 */
package com.lanvevel.crmapp.fon_base.net;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public class RetrofitHelper {

    private static RetrofitHelper mRetrofitNet = null;
    private Retrofit mRetrofit;

    private RetrofitHelper() {
        if (mRetrofit == null) {
            Retrofit.Builder builder = RetrofitFactory.getRetrofitBuilder();
            OkHttpClient.Builder client = RetrofitFactory.getOkHttpClientBuilder();
            // The client built from the factory builder is attached before build, so every service
            // shares its settings.
            mRetrofit = builder.client(client.build()).build();
        }
    }

    public Retrofit getRetrofit() {
        return ReferenceUtils.checkNotNull(mRetrofit, "RetrofitHelper getInstance() must be run getInstance!!");
    }

    public static RetrofitHelper getInstance() {
        if (null == mRetrofitNet) {
            mRetrofitNet = new RetrofitHelper();
        }
        return mRetrofitNet;
    }

    /**
     * Each call asks the same shared Retrofit for a proxy of the given interface; the Retrofit is
     * not rebuilt.
     */
    public <S> S createService(Class<S> service) {
       return mRetrofit.create(service);
    }

}
