package com.lanvevel.crmapp.bean.common;

/**
 * 车型（车系 / 车型选择）。键名与服务端一致，字段公开。
 */
public class CarModelBean {

    /**
     * The public upper-case fields keep the server's key names, so renaming one breaks the
     * mapping.
     */
    public String BRAND_ID;
    public String SERIES_ID;
    public String SERIES_NAME;
    public String MODEL_ID;
    /**
     * Kept as a String, so compare it with equals("10041001").
     */
    public String IS_GAC_NIO_SERIES;  //10041001 = 是

    public String getBRAND_ID() {
        return BRAND_ID;
    }

    public void setBRAND_ID(String BRAND_ID) {
        this.BRAND_ID = BRAND_ID;
    }

    public String getSERIES_ID() {
        return SERIES_ID;
    }

    public void setSERIES_ID(String SERIES_ID) {
        this.SERIES_ID = SERIES_ID;
    }

    public String getSERIES_NAME() {
        return SERIES_NAME;
    }

    public void setSERIES_NAME(String SERIES_NAME) {
        this.SERIES_NAME = SERIES_NAME;
    }

    public String getMODEL_ID() {
        return MODEL_ID;
    }

    public void setMODEL_ID(String MODEL_ID) {
        this.MODEL_ID = MODEL_ID;
    }

    public String getIS_GAC_NIO_SERIES() {
        return IS_GAC_NIO_SERIES;
    }

    public void setIS_GAC_NIO_SERIES(String IS_GAC_NIO_SERIES) {
        this.IS_GAC_NIO_SERIES = IS_GAC_NIO_SERIES;
    }
}
