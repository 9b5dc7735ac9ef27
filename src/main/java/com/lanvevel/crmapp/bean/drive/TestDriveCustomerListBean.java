/*
 * Holds one entry of a customer list as eight private String fields, each with a getter and setter
 * that store and return the value unchanged. Field names mix upper-case, snake_case and lower-case
 * styles, and the accessors keep them. For example, user_id is reached through getUser_id and
 * setUser_id.
 */
package com.lanvevel.crmapp.bean.drive;

//客户列表bean
public class TestDriveCustomerListBean {
    /**
     * Kept as text, so sorting entries by this field compares strings, not times.
     */
    private String CREATED_AT;
    private String CUSTOMER_NAME;
    private String user_id;
    private String gender;
    /**
     * Stored exactly as given. No range or set of levels is checked here, so an unset level reads
     * as null.
     */
    private String INTENT_LEVEL;
    private String series_name;
    private String mobile_phone;
    private String POTENCUS_REMARK;

    public String getCREATED_AT() {
        return CREATED_AT;
    }

    public void setCREATED_AT(String CREATED_AT) {
        this.CREATED_AT = CREATED_AT;
    }

    public String getCUSTOMER_NAME() {
        return CUSTOMER_NAME;
    }

    public void setCUSTOMER_NAME(String CUSTOMER_NAME) {
        this.CUSTOMER_NAME = CUSTOMER_NAME;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getINTENT_LEVEL() {
        return INTENT_LEVEL;
    }

    public void setINTENT_LEVEL(String INTENT_LEVEL) {
        this.INTENT_LEVEL = INTENT_LEVEL;
    }

    public String getMobile_phone() {
        return mobile_phone;
    }

    public void setMobile_phone(String mobile_phone) {
        this.mobile_phone = mobile_phone;
    }

    public String getPOTENCUS_REMARK() {
        return POTENCUS_REMARK;
    }

    public void setPOTENCUS_REMARK(String POTENCUS_REMARK) {
        this.POTENCUS_REMARK = POTENCUS_REMARK;
    }

    public String getSeries_name() {
        return series_name;
    }

    public void setSeries_name(String series_name) {
        this.series_name = series_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
