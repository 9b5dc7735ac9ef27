/*
 * Pairs an employee number with an employee name as two strings with plain accessors; no value is
 * validated, and an unset field reads as null.
 */
package com.lanvevel.crmapp.bean.common;

/**
 * 跟进顾问（团队成员）。
 */
public class FollowConsultantTeamBean {

    private String employeeNo;
    private String employeeName;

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
}
