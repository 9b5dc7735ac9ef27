/*
 * Holds a vehicle owner's record as flat strings whose fields and accessors use upper-case names
 * with underscores, plus three camel-case handover fields. Each getter returns its field and each
 * setter overwrites it without checks, so unset fields stay null. No value here is computed from
 * another, so every code and its matching name must be set together by the caller to stay
 * consistent.
 */
package com.lanvevel.crmapp.bean.order;

/**
 * 车主信息（大写键名与服务端一致）。
 */
public class OwnerManageById {

    /**
     * Under the JavaBeans naming rule, getORDER_ID maps to the property ORDER_ID unchanged,
     * because its first two letters are capitals; bean introspection therefore sees these
     * upper-case names as written.
     */
    private String ORDER_ID;
    private String ORDERITEM_ID;
    /**
     * OWNER_NO and VIN are stored as given with no format check.
     */
    private String OWNER_NO;
    private String VIN;
    private String OWNER_NAME;
    private String OWNER_PROPERTY;  //车主性质
    private String GENDER;
    private String MOBILE;
    private String CT_CODE;  //证件类型
    /**
     * Stored exactly as given; nothing here checks the number's format against CT_CODE.
     */
    private String CERTIFICATE_NO;
    private String VEHICLE_TYPE;  //车辆用途
    /**
     * PROVINCE, CITY and DISTRICT sit beside PROVINCE_NAME, CITY_NAME and DISTRICT_NAME; nothing
     * keeps each pair consistent, so changing a code leaves its name stale until that name is set
     * too.
     */
    private String PROVINCE;
    private String CITY;
    private String DISTRICT;
    private String PROVINCE_NAME;
    private String CITY_NAME;
    private String DISTRICT_NAME;
    /**
     * ADDRESS is free text, separate from the region fields above.
     */
    private String ADDRESS;
    private String REMARK;
    /**
     * COMPANY_CODE and COMPANY_NAME are likewise independent, with no link enforced between them.
     */
    private String COMPANY_CODE;
    private String COMPANY_NAME;
    /**
     * These three fields break the upper-case pattern; their bean property names come out as
     * handoverPeople, handoverPhone and handoverCardId.
     */
    private String handoverPeople;
    private String handoverPhone;
    /**
     * handoverCardId is kept as given, with no type field beside it as CT_CODE is for
     * CERTIFICATE_NO.
     */
    private String handoverCardId;

    public String getORDER_ID() {
        return ORDER_ID;
    }

    public void setORDER_ID(String ORDER_ID) {
        this.ORDER_ID = ORDER_ID;
    }

    public String getORDERITEM_ID() {
        return ORDERITEM_ID;
    }

    public void setORDERITEM_ID(String ORDERITEM_ID) {
        this.ORDERITEM_ID = ORDERITEM_ID;
    }

    public String getOWNER_NO() {
        return OWNER_NO;
    }

    public void setOWNER_NO(String OWNER_NO) {
        this.OWNER_NO = OWNER_NO;
    }

    public String getVIN() {
        return VIN;
    }

    public void setVIN(String VIN) {
        this.VIN = VIN;
    }

    public String getOWNER_NAME() {
        return OWNER_NAME;
    }

    public void setOWNER_NAME(String OWNER_NAME) {
        this.OWNER_NAME = OWNER_NAME;
    }

    public String getOWNER_PROPERTY() {
        return OWNER_PROPERTY;
    }

    public void setOWNER_PROPERTY(String OWNER_PROPERTY) {
        this.OWNER_PROPERTY = OWNER_PROPERTY;
    }

    public String getGENDER() {
        return GENDER;
    }

    public void setGENDER(String GENDER) {
        this.GENDER = GENDER;
    }

    public String getMOBILE() {
        return MOBILE;
    }

    public void setMOBILE(String MOBILE) {
        this.MOBILE = MOBILE;
    }

    public String getCT_CODE() {
        return CT_CODE;
    }

    public void setCT_CODE(String CT_CODE) {
        this.CT_CODE = CT_CODE;
    }

    public String getCERTIFICATE_NO() {
        return CERTIFICATE_NO;
    }

    public void setCERTIFICATE_NO(String CERTIFICATE_NO) {
        this.CERTIFICATE_NO = CERTIFICATE_NO;
    }

    public String getVEHICLE_TYPE() {
        return VEHICLE_TYPE;
    }

    public void setVEHICLE_TYPE(String VEHICLE_TYPE) {
        this.VEHICLE_TYPE = VEHICLE_TYPE;
    }

    public String getPROVINCE() {
        return PROVINCE;
    }

    public void setPROVINCE(String PROVINCE) {
        this.PROVINCE = PROVINCE;
    }

    public String getCITY() {
        return CITY;
    }

    public void setCITY(String CITY) {
        this.CITY = CITY;
    }

    public String getDISTRICT() {
        return DISTRICT;
    }

    public void setDISTRICT(String DISTRICT) {
        this.DISTRICT = DISTRICT;
    }

    public String getPROVINCE_NAME() {
        return PROVINCE_NAME;
    }

    public void setPROVINCE_NAME(String PROVINCE_NAME) {
        this.PROVINCE_NAME = PROVINCE_NAME;
    }

    public String getCITY_NAME() {
        return CITY_NAME;
    }

    public void setCITY_NAME(String CITY_NAME) {
        this.CITY_NAME = CITY_NAME;
    }

    public String getDISTRICT_NAME() {
        return DISTRICT_NAME;
    }

    public void setDISTRICT_NAME(String DISTRICT_NAME) {
        this.DISTRICT_NAME = DISTRICT_NAME;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    public String getCOMPANY_CODE() {
        return COMPANY_CODE;
    }

    public void setCOMPANY_CODE(String COMPANY_CODE) {
        this.COMPANY_CODE = COMPANY_CODE;
    }

    public String getCOMPANY_NAME() {
        return COMPANY_NAME;
    }

    public void setCOMPANY_NAME(String COMPANY_NAME) {
        this.COMPANY_NAME = COMPANY_NAME;
    }

    public String getHandoverPeople() {
        return handoverPeople;
    }

    public void setHandoverPeople(String handoverPeople) {
        this.handoverPeople = handoverPeople;
    }

    public String getHandoverPhone() {
        return handoverPhone;
    }

    public void setHandoverPhone(String handoverPhone) {
        this.handoverPhone = handoverPhone;
    }

    public String getHandoverCardId() {
        return handoverCardId;
    }

    public void setHandoverCardId(String handoverCardId) {
        this.handoverCardId = handoverCardId;
    }
}
