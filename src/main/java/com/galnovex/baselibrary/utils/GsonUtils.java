package com.galnovex.baselibrary.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson 序列化工具，共用一个 Gson 实例
 */
public class GsonUtils {

    /**
     * Gson is thread-safe, so this single instance is shared by every caller.
     */
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /**
     * 泛型类型（如 new TypeToken&lt;ArrayList&lt;X&gt;&gt;(){}.getType()）的反序列化
     */
    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
