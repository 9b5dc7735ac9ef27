/*
 * Carries a badge key and its unread count, set once in the constructor and read only through the
 * getters.
 */
package com.galnovex.cyximextendlib.core.event;

/**
 * 未读数角标：key（如 "imMsg"）与条数
 */
public class PointEvent {

    private String key;
    private int count;

    public PointEvent(String key, int count) {
        this.key = key;
        this.count = count;
    }

    public String getKey() {
        return key;
    }

    public int getCount() {
        return count;
    }
}
