/*
 * Carries thirteen public String fields that callers assign and read directly, with no accessors
 * or checks, so each stays null until set.
 */
package com.lanvevel.crmapp.bean.drive;

//修改约驾的参数
public class ModityTestDriveParameter {
    public String customerUserId;
    public String driveType;
    public String gender;
    public String planCustomerName;

    public String uploadfile;
    public String itemId;
    public String plan_S_At; //约驾开始日期
    public String plan_E_At; //约驾结束日期
    public String planLicense;
    public String cardfile;
    public String planLine;
    public String planName;
    public String planmobile;
}
