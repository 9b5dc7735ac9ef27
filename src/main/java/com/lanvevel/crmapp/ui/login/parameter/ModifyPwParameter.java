/*
 * Carries a phone number, a password and an SMS code, all assigned once by the constructor, with
 * no getters or setters.
 */
package com.lanvevel.crmapp.ui.login.parameter;

public class ModifyPwParameter {
    private String phone;
    private String password;
    private String smsCode;

    public ModifyPwParameter(String phone, String password, String smsCode) {
        this.phone = phone;
        this.password = password;
        this.smsCode = smsCode;
    }
}
