/*
 * Holds an employee's profile and certification record as plain strings: identity, contact,
 * birthday and certificate, address at province, city and county level, bank details, and
 * certification status with referrer. Compared with LegalizeBody, it adds display names for the
 * three region levels, the bank and the referrer. No field is typed or checked, so the formats of
 * dates, gender and status are whatever text is stored.
 */
package com.lanvevel.crmapp.bean.legalize;

/**
 * 经纪人认证 / 个人资料。
 */
public class LegalizeBean {

    private String employeeId;
    private String employeeNo;
    private String employeeName;
    private String brokerId;
    private String mobile;
    /**
     * Because the field is named eMail, its accessors are geteMail and seteMail with a lowercase
     * e. Renaming the field would change both method names.
     */
    private String eMail;
    private String gender;
    /**
     * birthday is text with no date parsing, so only the stored string fixes its format.
     */
    private String birthday;
    private String certificateId;
    /**
     * province, city and county each pair with a matching name field below. Nothing links a value
     * to its name, so both must be set together to keep a record consistent.
     */
    private String province;
    private String city;
    private String county;
    private String provinceName;
    private String cityName;
    private String countyName;
    private String address;
    /**
     * openingBank pairs with openingBankName in the same way; subBranch has no separate name
     * field.
     */
    private String openingBank;
    private String openingBankName;
    private String subBranch;
    private String bankAccount;
    private String certifiedStatus;  //认证状态
    /**
     * This field is spelled cerrifiedReferrer here but cerifiedReferrer in LegalizeBody. Copying
     * between the two classes therefore needs an explicit mapping for this field, which matching
     * by name would miss.
     */
    private String cerrifiedReferrer;  //推荐人
    /**
     * cerrifiedName has no counterpart in LegalizeBody.
     */
    private String cerrifiedName;  //推荐人姓名

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getEmployeeNo() {
        return employeeNo;
    }

    public void setEmployeeNo(String employeeNo) {
        this.employeeNo = employeeNo;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(String brokerId) {
        this.brokerId = brokerId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String geteMail() {
        return eMail;
    }

    public void seteMail(String eMail) {
        this.eMail = eMail;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCertificateId() {
        return certificateId;
    }

    public void setCertificateId(String certificateId) {
        this.certificateId = certificateId;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOpeningBank() {
        return openingBank;
    }

    public void setOpeningBank(String openingBank) {
        this.openingBank = openingBank;
    }

    public String getOpeningBankName() {
        return openingBankName;
    }

    public void setOpeningBankName(String openingBankName) {
        this.openingBankName = openingBankName;
    }

    public String getSubBranch() {
        return subBranch;
    }

    public void setSubBranch(String subBranch) {
        this.subBranch = subBranch;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getCertifiedStatus() {
        return certifiedStatus;
    }

    public void setCertifiedStatus(String certifiedStatus) {
        this.certifiedStatus = certifiedStatus;
    }

    public String getCerrifiedReferrer() {
        return cerrifiedReferrer;
    }

    public void setCerrifiedReferrer(String cerrifiedReferrer) {
        this.cerrifiedReferrer = cerrifiedReferrer;
    }

    public String getCerrifiedName() {
        return cerrifiedName;
    }

    public void setCerrifiedName(String cerrifiedName) {
        this.cerrifiedName = cerrifiedName;
    }
}
