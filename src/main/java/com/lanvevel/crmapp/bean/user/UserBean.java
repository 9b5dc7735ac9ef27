/*
 * Serializable record of the signed-in user, holding account and IM credentials, employee data,
 * organization and avatar. All fields are Strings with direct accessors, so the whole object can
 * be stored or passed between components in one piece.
 */
package com.lanvevel.crmapp.bean.user;

import java.io.Serializable;

/**
 * 当前登录用户（登录返回的 rData、getUserInfo 接口），保存在 CrmApp.sUserBean。
 * Logged-in user; the field names are the JSON keys the server sends.
 */
public class UserBean implements Serializable {

    /**
     * userId, userCode and userAccount are three distinct strings, and this class never derives
     * one from another.
     */
    private String userId;
    private String userCode;
    private String userName;
    private String userAccount;
    /**
     * Keep userSig and identifier from the same reply, because a signature issued for one account
     * does not fit another.
     */
    private String userSig;  //腾讯 IM 签名
    private String identifier;  //腾讯 IM 账号
    /**
     * The employee fields are separate from the user fields above, and nothing here checks that
     * they describe the same person.
     */
    private String employeeId;
    private String employeeNo;
    private String employeeName;
    /**
     * A String code, not a boolean. Compare it with equals on the full code; null and any other
     * value do not match.
     */
    private String isFirstLogin;  //10041001 = 首次登录
    /**
     * Codes are kept as text and are not checked against any set of valid values.
     */
    private String currentPositionCode;
    private String dealerCode;
    private String orgId;
    /**
     * Plain text with no URL check, and it stays null until set.
     */
    private String userAvatarUrl;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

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

    public String getIsFirstLogin() {
        return isFirstLogin;
    }

    public void setIsFirstLogin(String isFirstLogin) {
        this.isFirstLogin = isFirstLogin;
    }

    public String getCurrentPositionCode() {
        return currentPositionCode;
    }

    public void setCurrentPositionCode(String currentPositionCode) {
        this.currentPositionCode = currentPositionCode;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getUserAvatarUrl() {
        return userAvatarUrl;
    }

    public void setUserAvatarUrl(String userAvatarUrl) {
        this.userAvatarUrl = userAvatarUrl;
    }
}
