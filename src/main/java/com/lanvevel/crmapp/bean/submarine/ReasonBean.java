/*
 * Pairs a reason id with its description text. Both are strings with upper-case names, and the
 * accessors keep that spelling, for example getDR_DESC. The class has no logic and no defaults.
 */
package com.lanvevel.crmapp.bean.submarine;

/**
 * 原因
 * */
public class ReasonBean {


    /**
     * DEFEAT_REASON_ID : 0101
     * DR_DESC : 报价高
     */

    private String DEFEAT_REASON_ID;
    private String DR_DESC;

    public String getDEFEAT_REASON_ID() {
        return DEFEAT_REASON_ID;
    }

    public void setDEFEAT_REASON_ID(String DEFEAT_REASON_ID) {
        this.DEFEAT_REASON_ID = DEFEAT_REASON_ID;
    }

    public String getDR_DESC() {
        return DR_DESC;
    }

    public void setDR_DESC(String DR_DESC) {
        this.DR_DESC = DR_DESC;
    }
}
