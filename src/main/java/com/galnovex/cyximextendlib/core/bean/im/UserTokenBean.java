/*
 * Bundles the returned session: a user token and employee number, the platform, values for two IM
 * libraries (Rong Cloud key, token and id; Tencent app id and user signature), and the dealer's
 * id, name and code. All values are strings kept exactly as received, and the bean neither
 * validates nor derives any of them.
 */
package com.galnovex.cyximextendlib.core.bean.im;

/**
 * 登录聊天后台的结果（getUserTokenInfo）
 */
public class UserTokenBean {

    private String userToken;
    private String employeeNo;
    /**
     * The class does not require both IM groups to be set, so either the Rong Cloud fields or the
     * Tencent fields may be null.
     */
    private String platform;
    private String rongKey;
    private String rongToken;
    private String rongCloudId;
    /**
     * tencentAppId is kept as a string here; convert it if a numeric form is needed.
     */
    private String tencentAppId;
    private String usersig;
    private String dealerId;
    private String dealerName;
    private String dealerCode;

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getEmployeeNo() {
        return employeeNo;
    }

    public void setEmployeeNo(String employeeNo) {
        this.employeeNo = employeeNo;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getRongKey() {
        return rongKey;
    }

    public void setRongKey(String rongKey) {
        this.rongKey = rongKey;
    }

    public String getRongToken() {
        return rongToken;
    }

    public void setRongToken(String rongToken) {
        this.rongToken = rongToken;
    }

    public String getRongCloudId() {
        return rongCloudId;
    }

    public void setRongCloudId(String rongCloudId) {
        this.rongCloudId = rongCloudId;
    }

    public String getTencentAppId() {
        return tencentAppId;
    }

    public void setTencentAppId(String tencentAppId) {
        this.tencentAppId = tencentAppId;
    }

    public String getUsersig() {
        return usersig;
    }

    public void setUsersig(String usersig) {
        this.usersig = usersig;
    }

    public String getDealerId() {
        return dealerId;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }
}
