/*
 * Event object for a reminder push, carrying a reminder type, a state and a time, all as strings.
 */
package com.galnovex.cyximextendlib.core.event;

/**
 * 提醒推送：tzType 为提醒类型，dateTime 为毫秒时间
 */
public class NoticesRemindEvent {

    private String tzType;
    private String state;
    /**
     * Parse this text to a long before using it as a time.
     */
    private String dateTime;

    public String getTzType() {
        return tzType;
    }

    public void setTzType(String tzType) {
        this.tzType = tzType;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }
}
