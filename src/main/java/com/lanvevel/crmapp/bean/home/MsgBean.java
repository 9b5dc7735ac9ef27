/*
 * Holds one pushed-message record as twelve String fields, which cover ids, title, content, push
 * details and read state. Each field has a getter and a setter that only read or write that field.
 */
package com.lanvevel.crmapp.bean.home;

public class MsgBean {
    private String ACTION_ID;
    private String CONTENT;
    private String CUSTOMER_ID;
    private String DEALER_CODE;
    /**
     * DEVICE_TYPE, MSG_TYPE and PUSH_TYPE hold codes as plain strings, and this class defines no
     * set of allowed values for them.
     */
    private String DEVICE_TYPE;
    /**
     * IS_READ is text, not a boolean, so any check on it is a string comparison, and an unset
     * value is null rather than false.
     */
    private String IS_READ;
    /**
     * MSG_ID is a String here, matching the String msgId field in MsgHaveReadBody.
     */
    private String MSG_ID;
    private String MSG_TYPE;
    private String PUSH_MAN;
    /**
     * PUSH_TIME is kept as an unparsed string, so sorting by it compares characters, not points in
     * time.
     */
    private String PUSH_TIME;
    private String PUSH_TYPE;
    private String TITLE;

    public String getACTION_ID() {
        return ACTION_ID;
    }

    public void setACTION_ID(String ACTION_ID) {
        this.ACTION_ID = ACTION_ID;
    }

    public String getCONTENT() {
        return CONTENT;
    }

    public void setCONTENT(String CONTENT) {
        this.CONTENT = CONTENT;
    }

    public String getCUSTOMER_ID() {
        return CUSTOMER_ID;
    }

    public void setCUSTOMER_ID(String CUSTOMER_ID) {
        this.CUSTOMER_ID = CUSTOMER_ID;
    }

    public String getDEALER_CODE() {
        return DEALER_CODE;
    }

    public void setDEALER_CODE(String DEALER_CODE) {
        this.DEALER_CODE = DEALER_CODE;
    }

    public String getDEVICE_TYPE() {
        return DEVICE_TYPE;
    }

    public void setDEVICE_TYPE(String DEVICE_TYPE) {
        this.DEVICE_TYPE = DEVICE_TYPE;
    }

    public String getIS_READ() {
        return IS_READ;
    }

    public void setIS_READ(String IS_READ) {
        this.IS_READ = IS_READ;
    }

    public String getMSG_ID() {
        return MSG_ID;
    }

    public void setMSG_ID(String MSG_ID) {
        this.MSG_ID = MSG_ID;
    }

    public String getMSG_TYPE() {
        return MSG_TYPE;
    }

    public void setMSG_TYPE(String MSG_TYPE) {
        this.MSG_TYPE = MSG_TYPE;
    }

    public String getPUSH_MAN() {
        return PUSH_MAN;
    }

    public void setPUSH_MAN(String PUSH_MAN) {
        this.PUSH_MAN = PUSH_MAN;
    }

    public String getPUSH_TIME() {
        return PUSH_TIME;
    }

    public void setPUSH_TIME(String PUSH_TIME) {
        this.PUSH_TIME = PUSH_TIME;
    }

    public String getPUSH_TYPE() {
        return PUSH_TYPE;
    }

    public void setPUSH_TYPE(String PUSH_TYPE) {
        this.PUSH_TYPE = PUSH_TYPE;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }
}
