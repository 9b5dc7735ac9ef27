/*
 * Holds one vehicle record with twenty-two String fields covering the car's descriptions, codes,
 * dates, lock state and warehouse, plus one boolean selection flag. Every accessor just reads or
 * assigns its own field, so nothing is checked, converted or derived, and the String fields start
 * as null. Paired fields such as LOCK_STATUS and LOCK_STATUS_N, or VE_WAREHOUSE_TYPE and
 * VE_WAREHOUSE_TYPE_N, are set separately, so a caller that changes one must also set the other if
 * they are meant to agree. The selection flag is the only state not held as a String, and inside
 * the class it changes only through setChecked.
 */
package com.lanvevel.crmapp.bean.order;

public class OrderVinBean {
    private String BATTERY_CODE;
    private String BRAND;
    private String CAR_COLOR_DESCRIBE;
    private String CAR_INCOLOR_DESCRIBE;
    private String CAR_SERIES_DESCRIBE;
    private String CAR_TYPE_DESCRIBE;
    private String CONFIG;
    /**
     * CURRENT_RECEIVE_TIME and FIRST_RECEIVE_TIME are independent strings; nothing checks that the
     * first comes no later than the current one, or that either parses as a time.
     */
    private String CURRENT_RECEIVE_TIME;
    private String ENGINE_NO;
    private String FIRST_RECEIVE_TIME;
    private String KEY_CODE;
    /**
     * LOCK_STATUS and LOCK_STATUS_N each have their own setter, and neither setter updates the
     * other field.
     */
    private String LOCK_STATUS;
    private String LOCK_STATUS_N;
    private String MTOC;
    private String OFFLINE_DATE;
    private String QUALIFIED_CERT_NO;
    private String VE_ORDER_CODE;
    private String VE_WAREHOUSE_CODE;
    private String VE_WAREHOUSE_NAME;
    private String VE_WAREHOUSE_TYPE;
    private String VE_WAREHOUSE_TYPE_N;
    private String VIN;
    /**
     * As a primitive boolean, the flag starts false in every new instance, unlike the String
     * fields, which start null.
     */
    private boolean isChecked; //选中状态

    /**
     * The boolean accessors drop the uppercase naming used for the other fields: isChecked and
     * setChecked serve the field isChecked.
     */
    public boolean isChecked() {
        return isChecked;
    }

    /**
     * The parameter is named checked, so the bare name isChecked already refers to the field
     * without a this qualifier.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getBATTERY_CODE() {
        return BATTERY_CODE;
    }

    public void setBATTERY_CODE(String BATTERY_CODE) {
        this.BATTERY_CODE = BATTERY_CODE;
    }

    public String getBRAND() {
        return BRAND;
    }

    public void setBRAND(String BRAND) {
        this.BRAND = BRAND;
    }

    public String getCAR_COLOR_DESCRIBE() {
        return CAR_COLOR_DESCRIBE;
    }

    public void setCAR_COLOR_DESCRIBE(String CAR_COLOR_DESCRIBE) {
        this.CAR_COLOR_DESCRIBE = CAR_COLOR_DESCRIBE;
    }

    public String getCAR_INCOLOR_DESCRIBE() {
        return CAR_INCOLOR_DESCRIBE;
    }

    public void setCAR_INCOLOR_DESCRIBE(String CAR_INCOLOR_DESCRIBE) {
        this.CAR_INCOLOR_DESCRIBE = CAR_INCOLOR_DESCRIBE;
    }

    public String getCAR_SERIES_DESCRIBE() {
        return CAR_SERIES_DESCRIBE;
    }

    public void setCAR_SERIES_DESCRIBE(String CAR_SERIES_DESCRIBE) {
        this.CAR_SERIES_DESCRIBE = CAR_SERIES_DESCRIBE;
    }

    public String getCAR_TYPE_DESCRIBE() {
        return CAR_TYPE_DESCRIBE;
    }

    public void setCAR_TYPE_DESCRIBE(String CAR_TYPE_DESCRIBE) {
        this.CAR_TYPE_DESCRIBE = CAR_TYPE_DESCRIBE;
    }

    public String getCONFIG() {
        return CONFIG;
    }

    public void setCONFIG(String CONFIG) {
        this.CONFIG = CONFIG;
    }

    public String getCURRENT_RECEIVE_TIME() {
        return CURRENT_RECEIVE_TIME;
    }

    public void setCURRENT_RECEIVE_TIME(String CURRENT_RECEIVE_TIME) {
        this.CURRENT_RECEIVE_TIME = CURRENT_RECEIVE_TIME;
    }

    public String getENGINE_NO() {
        return ENGINE_NO;
    }

    public void setENGINE_NO(String ENGINE_NO) {
        this.ENGINE_NO = ENGINE_NO;
    }

    public String getFIRST_RECEIVE_TIME() {
        return FIRST_RECEIVE_TIME;
    }

    public void setFIRST_RECEIVE_TIME(String FIRST_RECEIVE_TIME) {
        this.FIRST_RECEIVE_TIME = FIRST_RECEIVE_TIME;
    }

    public String getKEY_CODE() {
        return KEY_CODE;
    }

    public void setKEY_CODE(String KEY_CODE) {
        this.KEY_CODE = KEY_CODE;
    }

    public String getLOCK_STATUS() {
        return LOCK_STATUS;
    }

    public void setLOCK_STATUS(String LOCK_STATUS) {
        this.LOCK_STATUS = LOCK_STATUS;
    }

    public String getLOCK_STATUS_N() {
        return LOCK_STATUS_N;
    }

    public void setLOCK_STATUS_N(String LOCK_STATUS_N) {
        this.LOCK_STATUS_N = LOCK_STATUS_N;
    }

    public String getMTOC() {
        return MTOC;
    }

    public void setMTOC(String MTOC) {
        this.MTOC = MTOC;
    }

    /**
     * The offline date is kept as text in whatever format the caller supplies.
     */
    public String getOFFLINE_DATE() {
        return OFFLINE_DATE;
    }

    public void setOFFLINE_DATE(String OFFLINE_DATE) {
        this.OFFLINE_DATE = OFFLINE_DATE;
    }

    public String getQUALIFIED_CERT_NO() {
        return QUALIFIED_CERT_NO;
    }

    public void setQUALIFIED_CERT_NO(String QUALIFIED_CERT_NO) {
        this.QUALIFIED_CERT_NO = QUALIFIED_CERT_NO;
    }

    public String getVE_ORDER_CODE() {
        return VE_ORDER_CODE;
    }

    public void setVE_ORDER_CODE(String VE_ORDER_CODE) {
        this.VE_ORDER_CODE = VE_ORDER_CODE;
    }

    public String getVE_WAREHOUSE_CODE() {
        return VE_WAREHOUSE_CODE;
    }

    public void setVE_WAREHOUSE_CODE(String VE_WAREHOUSE_CODE) {
        this.VE_WAREHOUSE_CODE = VE_WAREHOUSE_CODE;
    }

    public String getVE_WAREHOUSE_NAME() {
        return VE_WAREHOUSE_NAME;
    }

    public void setVE_WAREHOUSE_NAME(String VE_WAREHOUSE_NAME) {
        this.VE_WAREHOUSE_NAME = VE_WAREHOUSE_NAME;
    }

    public String getVE_WAREHOUSE_TYPE() {
        return VE_WAREHOUSE_TYPE;
    }

    public void setVE_WAREHOUSE_TYPE(String VE_WAREHOUSE_TYPE) {
        this.VE_WAREHOUSE_TYPE = VE_WAREHOUSE_TYPE;
    }

    public String getVE_WAREHOUSE_TYPE_N() {
        return VE_WAREHOUSE_TYPE_N;
    }

    public void setVE_WAREHOUSE_TYPE_N(String VE_WAREHOUSE_TYPE_N) {
        this.VE_WAREHOUSE_TYPE_N = VE_WAREHOUSE_TYPE_N;
    }

    public String getVIN() {
        return VIN;
    }

    /**
     * VIN is a plain String like the rest; the bean applies no length or character check to it.
     */
    public void setVIN(String VIN) {
        this.VIN = VIN;
    }
}
