/*
 * Groups a user code with the current and the new password; all three are set only through the
 * constructor.
 */
package com.lanvevel.crmapp.ui.login.parameter;

public class ResetPwParameter {
    //用户名
    private String userCode;
    //密码
    private String password;
    //新密码
    private String newPassword;

    public ResetPwParameter(String userCode, String password,String newPassword) {
        this.userCode=userCode;
        this.password=password;
        this.newPassword=newPassword;
    }
}
