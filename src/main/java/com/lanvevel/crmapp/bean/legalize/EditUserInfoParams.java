/*
 * Holds the fields of a personal-profile edit as plain strings: name, gender, birth date, ID
 * document number, address, bank details and mobile. A caller fills them one by one through
 * setters. Nothing here validates, converts or defaults a value, so each field stays null until
 * its setter runs. A setter replaces the value outright, even with null or an empty string.
 */
package com.lanvevel.crmapp.bean.legalize;

/**
 * 修改个人资料的请求体。
 */
public class EditUserInfoParams {

    /**
     * Every field is a String, birthday and bankAccount included, so no date format or digit check
     * applies here; whatever text the caller passes is kept as it is.
     */
    private String employeeId;
    private String employeeName;
    private String gender;
    private String birthday;
    private String certificateId;
    /**
     * The address is split into province, city and county plus a free-text address line, and
     * nothing checks that these agree with each other.
     */
    private String province;
    private String city;
    private String county;
    private String address;
    /**
     * Bank details are three separate strings: the opening bank, its sub-branch and the account
     * number.
     */
    private String openingBank;
    private String subBranch;
    private String bankAccount;
    private String mobile;

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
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

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
