/*
 * Holds five report counters as ints with accessors and no logic. Each defaults to 0 when never
 * set, and none is derived from another.
 */
package com.galnovex.cyximextendlib.ui.spread.bean;

public class ReportBean {

    /**
     * Unlike the counters in RSpreadBean.RowsBean, these are ints, so they need no parsing.
     */
    private int shareCount;
    private int browerCount;
    private int visitCount;
    private int consultCount;
    private int convertCount;

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public int getBrowerCount() {
        return browerCount;
    }

    public void setBrowerCount(int browerCount) {
        this.browerCount = browerCount;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }

    public int getConsultCount() {
        return consultCount;
    }

    public void setConsultCount(int consultCount) {
        this.consultCount = consultCount;
    }

    public int getConvertCount() {
        return convertCount;
    }

    public void setConvertCount(int convertCount) {
        this.convertCount = convertCount;
    }
}
