/*
 * Holds one consultant's id and name as two plain strings with getters and setters; nothing is
 * checked, so either one reads as null until it is set.
 */
package com.lanvevel.crmapp.bean.common;

/**
 * 顾问。
 */
public class ConsultantBean {

    private String consultantId;
    private String consultantName;

    public String getConsultantId() {
        return consultantId;
    }

    public void setConsultantId(String consultantId) {
        this.consultantId = consultantId;
    }

    public String getConsultantName() {
        return consultantName;
    }

    public void setConsultantName(String consultantName) {
        this.consultantName = consultantName;
    }
}
