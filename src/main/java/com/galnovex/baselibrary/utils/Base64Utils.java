package com.galnovex.baselibrary.utils;

import android.util.Base64;

/**
 * Base64 编码工具
 */
public class Base64Utils {

    /**
     * 编码为不换行的 Base64 文本（百度语音识别的 speech 字段要求不含换行）
     */
    public static String encode(byte[] data) {
        if (data == null) {
            return "";
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
