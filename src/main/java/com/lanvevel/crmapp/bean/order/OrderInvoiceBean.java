/*
 * Holds one invoice record as twelve independent String fields, each with a plain getter and
 * setter and no validation, conversion or defaults, so every field stays null until its setter
 * runs and a setter stores null or empty text as given. Values such as price and invoicing time
 * stay text, so a caller that adds amounts or sorts by time must parse them itself.
 */
package com.lanvevel.crmapp.bean.order;

public class OrderInvoiceBean {
    /**
     * Each field is read and written only by the accessor pair whose suffix carries its exact
     * uppercase name, for example INVOICE_HEADER through getINVOICE_HEADER and setINVOICE_HEADER,
     * so renaming one of them means renaming all three together.
     */
    private String INVOICE_HEADER;
    private String INVOICE_ID;
    private String INVOICE_PRICE;
    private String INVOICE_TYPE;
    private String INVOICE_URL;
    private String INVOICER;
    private String INVOICING_TIME;
    private String JS_INVOICE_CODE;
    private String JS_INVOICE_NO;
    private String ORDER_NO;
    private String SAP_INVOICE_NO;
    private String SAP_ORDER_NO;

    public String getINVOICE_HEADER() {
        return INVOICE_HEADER;
    }

    public void setINVOICE_HEADER(String INVOICE_HEADER) {
        this.INVOICE_HEADER = INVOICE_HEADER;
    }

    public String getINVOICE_ID() {
        return INVOICE_ID;
    }

    public void setINVOICE_ID(String INVOICE_ID) {
        this.INVOICE_ID = INVOICE_ID;
    }

    public String getINVOICE_PRICE() {
        return INVOICE_PRICE;
    }

    /**
     * Stores the price string unchanged: "12.50" and "12.5" are kept as different values, and
     * nothing rejects a non-numeric string.
     */
    public void setINVOICE_PRICE(String INVOICE_PRICE) {
        this.INVOICE_PRICE = INVOICE_PRICE;
    }

    public String getINVOICE_TYPE() {
        return INVOICE_TYPE;
    }

    public void setINVOICE_TYPE(String INVOICE_TYPE) {
        this.INVOICE_TYPE = INVOICE_TYPE;
    }

    public String getINVOICE_URL() {
        return INVOICE_URL;
    }

    public void setINVOICE_URL(String INVOICE_URL) {
        this.INVOICE_URL = INVOICE_URL;
    }

    public String getINVOICER() {
        return INVOICER;
    }

    public void setINVOICER(String INVOICER) {
        this.INVOICER = INVOICER;
    }

    public String getINVOICING_TIME() {
        return INVOICING_TIME;
    }

    public void setINVOICING_TIME(String INVOICING_TIME) {
        this.INVOICING_TIME = INVOICING_TIME;
    }

    public String getJS_INVOICE_CODE() {
        return JS_INVOICE_CODE;
    }

    public void setJS_INVOICE_CODE(String JS_INVOICE_CODE) {
        this.JS_INVOICE_CODE = JS_INVOICE_CODE;
    }

    public String getJS_INVOICE_NO() {
        return JS_INVOICE_NO;
    }

    public void setJS_INVOICE_NO(String JS_INVOICE_NO) {
        this.JS_INVOICE_NO = JS_INVOICE_NO;
    }

    public String getORDER_NO() {
        return ORDER_NO;
    }

    public void setORDER_NO(String ORDER_NO) {
        this.ORDER_NO = ORDER_NO;
    }

    public String getSAP_INVOICE_NO() {
        return SAP_INVOICE_NO;
    }

    public void setSAP_INVOICE_NO(String SAP_INVOICE_NO) {
        this.SAP_INVOICE_NO = SAP_INVOICE_NO;
    }

    public String getSAP_ORDER_NO() {
        return SAP_ORDER_NO;
    }

    public void setSAP_ORDER_NO(String SAP_ORDER_NO) {
        this.SAP_ORDER_NO = SAP_ORDER_NO;
    }
}
