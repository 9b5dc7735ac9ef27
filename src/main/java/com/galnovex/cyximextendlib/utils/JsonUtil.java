/*
 * Builds one JSON object field by field through the putJson overloads and renders it with
 * getJsonStr. All calls on an instance add to the same JSONObject. If a put throws JSONException,
 * the exception is printed and the key is skipped. toValidateString separately turns placeholder
 * strings into an empty string.
 */
package com.galnovex.cyximextendlib.utils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用来拼接json字符串
 */
public class JsonUtil {
    /**
     * Putting a name that already exists replaces its value. Putting a null value removes the key.
     */
    JSONObject jsonObj = new JSONObject();

    public void putJson(String name, String value) {
        try {
            jsonObj.put(name, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public void putJson(String name, int value) {
        try {
            jsonObj.put(name, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public void putJson(String name, Long value) {
        try {
            jsonObj.put(name, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public void putJson(String name, File value) {
        try {
            jsonObj.put(name, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public String getJsonStr() {
        return jsonObj.toString();
    }

    public static String toValidateString(String in){
        // Returns "" for null, "null", blank text, or "null" surrounded by whitespace. Any other
        // input is returned unchanged and untrimmed, so "  x " stays "  x ".
        return (in == null || in.equals("null") || in.trim().equals("") || in.trim().equals("null")) ? "" : in;
    }
}
