/*
 * Keeps one mutable static base address that starts at RELEASE_URL. initIMBaseUrl overwrites it,
 * and RetrofitClient rebuilds its service when the address it resolves changes.
 */
package com.galnovex.cyximextendlib.core.network;

import android.text.TextUtils;

/**
 * 聊天/推广后台地址。GalnoVexIMExtend.initBaseImUrl 设置；系统属性 crm.server 设置时改用它（同 Retrofit2Manager）。
 */
public class ApiAdress {

    /**
     * 正式环境（CustomDialogUtils.ShareMin 按此判为正式环境）
     */
    public static final String RELEASE_URL = "http://app.example/";

    public static String BASE_URL = RELEASE_URL;

    public static void initIMBaseUrl(String baseUrl) {
        String server = System.getProperty("crm.server");
        // A missing or empty property falls back to baseUrl.
        BASE_URL = TextUtils.isEmpty(server) ? baseUrl : server;
    }
}
