/*
 * Holds a login result: a jwt string and a UserBean, each read and written through a plain getter
 * and setter.
 */
package com.lanvevel.crmapp.bean.user;

public class LoginUserBean{

    private String jwt;

    private UserBean rData;

    public void setJwt(String jwt) {
        this.jwt = jwt;
    }

    public String getJwt() {
        return jwt;
    }

    public void setRData(UserBean rData) {
        this.rData = rData;
    }

    public UserBean getRData() {
        return rData;
    }
}
