/*
 * Holds the fields of one login request; each constructor fills a different subset and leaves the
 * other fields null, so the constructor chosen decides which values are present.
 */
package com.lanvevel.crmapp.ui.login.parameter;

public class LoginParameter {
    //用户名
    private String username;
    //密码
    private String password;
    //验证类型
    private String loginType;
    //验证码
    private String smsCode;
    //短信验证码校验ID （验证码登录不需要）
    private String randCode;
    //图片校验Id  （验证码登录不需要）
    private String graphCode;

    public LoginParameter( String username, String password) {
        this.username=username;
        this.password=password;
    }

    /**
     * Same as the two-argument form, plus loginType.
     */
    public LoginParameter( String username, String password,String loginType) {
        this.username=username;
        this.password=password;
        this.loginType=loginType;
    }


    /**
     * Fills only username, smsCode and loginType; password stays null.
     */
    public LoginParameter( String username, String name,String smsCode,String loginType) {
        this.username=username;
        this.smsCode=smsCode;
        this.loginType=loginType;

    }

    /**
     * Sets every field except password.
     */
    public LoginParameter( String username, String graphCode,String randCode,String smsCode,String loginType) {
        this.username=username;
        this.randCode=randCode;
        this.graphCode=graphCode;
        this.smsCode=smsCode;
        this.loginType=loginType;

    }

}
