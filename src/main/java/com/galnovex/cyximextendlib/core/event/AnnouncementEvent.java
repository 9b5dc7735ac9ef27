/*
 * Event object for an announcement push, carrying its text, a state string and its time, all set
 * by whoever posts the event.
 */
package com.galnovex.cyximextendlib.core.event;

/**
 * 公告推送：dateTime 为毫秒时间
 */
public class AnnouncementEvent {

    private String content;
    private String state;
    /**
     * Stored as a string, so parse it to a long before comparing or formatting; a non-numeric
     * value would fail that parse.
     */
    private String dateTime;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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
