/*
 * Builds the single Retrofit Api the app uses, and holds the server and web page addresses that it
 * and the screens draw on. On the first api() call, an OkHttp client is derived from the shared
 * Retrofit2Manager client with two application interceptors that run in the order they were added.
 * The first adds a jwt header from a cached token. The second rewrites scheme, host and port when
 * a request carries the base_url_name header. A network logging interceptor then sees the final
 * request. The token is shared static state, set through setToken or read lazily from preferences.
 */
package com.lanvevel.crmapp.net;

import android.text.TextUtils;

import com.app.kent.base.net.retrofit.Retrofit2Manager;
import com.app.kent.base.utils.SPUtils;
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.fon_base.net.InterceptorBody;
import com.lanvevel.crmapp.fon_base.net.LoggingInterceptor;

import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

public class AppApi {
    private static final String BASE_URL_DATA = "http://203.0.113.10:7010/";
    private static final String BASE_URL_CUS = "http://203.0.113.10:7080/";
    public static final String BASE_URL_AUTH = "http://203.0.113.10:9998/";
    public static final String BASE_URL_8010 = "http://203.0.113.10:8010/";
    public static final String BASE_URL_TEST = "http://crm-test.example/";
    public static final String BASE_URL_PRE = "http://crm-pre.example/";
    public static final String BASE_URL_RELEASE = "https://crm-release.example/";

    /**
     * These page addresses are mutable and start on the release variants; the PRE and DEBUG
     * constants further down are the matching pages for other servers. Referring to constants
     * declared later works because compile-time string constants are initialized before these
     * fields.
     */
    public static String s_plate_url = AppApi.PLATE_URL_RELEASE;//车型介绍
    public static String s_register_url;//注册web
    public static String financial_solution_url = AppApi.FINANCIAL_SOLUTION_URL_RELEASE;//金融方案
    public static String pricavy_agreement_url = AppApi.PRIVACY_AGREEMENT_URL_RELEASE;//隐私协议
    public static String performance_url = AppApi.PERFORMANCEREPORT_URL_RELEASE;//业绩报表
    /**
     * Request header naming which server a call should go to; the routing interceptor reads its
     * first value and removes it before the request is sent.
     */
    public static final  String HEADER_KEY="base_url_name";
    //帮助url
    public static String help_url = "https://crm-faq.example/";
    public static String code_release = "https://applet-release.example";//小程序环境
    public static String code_test = "https://applet-test.example";//小程序环境
    public static String code_pre = "https://applet-pre.example";//小程序环境
    public static String code_other = "http://crm-dev.example";//未知环境
    static {
        String server = System.getProperty("crm.server");//设置时图形验证码也取自该地址
        if (!TextUtils.isEmpty(server)) code_release = server.replaceAll("/$", "");
    }
    private static Api api;
    public static final String PLATE_URL_RELEASE = "http://crm-release.example/#/web/AC004";
    public static final String PLATE_URL_DEBUG = BASE_URL_TEST + "#/web/AC004";

    public static final String REGISTER_URL_RELEASE = BASE_URL_RELEASE + "#/web/AC003";
    public static final String REGISTER_URL_DEBUG = "http://crm-dev.example/crm";


    //金融方案
    public static final String FINANCIAL_SOLUTION_URL_RELEASE = "http://crm-release.example/#/web/AC005";
    public static final String FINANCIAL_SOLUTION_URL_PRE = BASE_URL_PRE + "#/web/AC005";
    public static final String FINANCIAL_SOLUTION_URL_DEBUG = BASE_URL_TEST + "#/web/AC005";


    //业绩报表
    public static final String PERFORMANCEREPORT_URL_RELEASE = "http://crm-release.example/#/performanceReport";
    public static final String PERFORMANCEREPORT_URL_PRE = BASE_URL_PRE + "#/performanceReport";
    public static final String PERFORMANCEREPORT_URL_DEBUG = BASE_URL_TEST + "#/performanceReport";


    //隐私协议
    public static final String PRIVACY_AGREEMENT_URL_RELEASE = "http://crm-release.example/#/web/AC007";
    public static final String PRIVACY_AGREEMENT_URL_PRE = BASE_URL_PRE + "#/web/AC007";
    public static final String PRIVACY_AGREEMENT_URL_DEBUG = BASE_URL_TEST + "#/web/AC007";

    /**
     * Cached jwt value; while it is null or empty, the next request reloads it from the crm_sp
     * preferences.
     */
    private static String token;

    /**
     * The client and Api are built once, on the first call, and every later call returns the
     * cached instance.
     */
    public static Api api() {
        if (api == null) {
            OkHttpClient okHttpClient = Retrofit2Manager.getInstance().getOkHttpClient()
                    .newBuilder()
                    .addInterceptor(chain -> { //添加jwt请求头
                        Request oldRequest = chain.request();
                        HttpUrl httpUrl = oldRequest.url()
                                .newBuilder()
                                .build();
                        // Preferences are read only while the cached token is empty, so once a
                        // non-empty value is loaded they are not read again; if the read still
                        // yields an empty string, the lookup repeats on the next request.
                        if (TextUtils.isEmpty(token)) {
                            SPUtils spUtils = new SPUtils(CrmApp.sAppContext, "crm_sp");
                            token = spUtils.getString("token", "");
                        }
                        Request newRequest = oldRequest.newBuilder()
                                .addHeader("jwt", token)
                                .url(httpUrl)
                                .build();
                        return chain.proceed(newRequest);
                    }).addInterceptor(chain -> {
                        Request request = chain.request();
                        Request.Builder builder = request.newBuilder();
                        List<String> headerValues = request.headers(HEADER_KEY);
                        if (headerValues.size() > 0) {
                            builder.removeHeader(HEADER_KEY);
                            String headerValue = headerValues.get(0);
                            HttpUrl newBaseUrl;
                            // The values data, cus, auth and 8010 all resolve to the pre server,
                            // release resolves to the release server, and any other value resolves
                            // to the test server.
                            if ("data".equals(headerValue)) {
                                newBaseUrl = HttpUrl.parse(BASE_URL_PRE);
                            } else if ("cus".equals(headerValue)) {
                                newBaseUrl = HttpUrl.parse(BASE_URL_PRE);
                            } else if ("auth".equals(headerValue)) {
                                newBaseUrl = HttpUrl.parse(BASE_URL_PRE);
                            } else if ("8010".equals(headerValue)){
                                newBaseUrl = HttpUrl.parse(BASE_URL_PRE);
                            }else if ("release".equals(headerValue)){
                                newBaseUrl = HttpUrl.parse(BASE_URL_RELEASE);
                            }else {
                                newBaseUrl = HttpUrl.parse(BASE_URL_TEST);
                            }
                            String server = System.getProperty("crm.server");//设置时所有请求发往该地址
                            // A non-empty crm.server property overrides the choice above for every
                            // tagged request.
                            if (!TextUtils.isEmpty(server)) newBaseUrl = HttpUrl.parse(server);
                            HttpUrl oldHttpUrl = request.url();
                            // Only scheme, host and port are replaced; the path and query of the
                            // original URL stay. For example, a tagged request for /a/b?x=1 with
                            // value release keeps /a/b?x=1 but takes https and port 443 from the
                            // release base, which names no port.
                            HttpUrl newFullUrl = oldHttpUrl
                                    .newBuilder()
                                    .scheme(newBaseUrl.scheme())
                                    .host(newBaseUrl.host())
                                    .port(newBaseUrl.port())
                                    .build();
                            // builder already has the routing header removed, so the header is not
                            // sent on.
                            return chain.proceed(builder.url(newFullUrl).build());
                        } else {
                            // Requests without the routing header pass through unchanged.
                            return chain.proceed(request);
                        }

                    })
                    .addNetworkInterceptor(new LoggingInterceptor())
                    .build();
            // The custom client is handed to the manager before createApi is called.
            Retrofit2Manager.getInstance().setOkHttpClient(okHttpClient);
            api = Retrofit2Manager.getInstance().createApi(Api.class);
        }
        return api;
    }

    //okhttp拦截
    private static Interceptor getInterceptorBody() {

        // Returns an InterceptorBody set to log at BODY level.
        InterceptorBody interceptorBody = new InterceptorBody();
        interceptorBody.setLevel(HttpLoggingInterceptor.Level.BODY);

        return interceptorBody;
    }

    /**
     * Replaces the cached jwt, and requests after this carry the new value; passing null or an
     * empty string makes the next request reload it from preferences.
     */
    public static void setToken(String token) {
        AppApi.token = token;
    }


}
