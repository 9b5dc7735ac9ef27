/*
 * Describes one selectable person by user id, employee number and name, gender, phone and
 * organisation name, all as strings. It is Serializable, so the chosen row can be passed on whole.
 */
package com.lanvevel.crmapp.bean.order;

import java.io.Serializable;

/**
 * 主保护人（保护人选择列表的一行）。
 */
public class HistoryRepairOrdersBean implements Serializable {

    /**
     * userId and employeeNo are separate identifiers, and nothing here ties one to the other.
     */
    private String userId;
    private String employeeNo;
    private String employeeName;
    private String gender;
    private String phone;
    /**
     * Only the organisation name is kept, not an id, so this row cannot be matched to an OrgBean
     * by id.
     */
    private String orgName;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }
}
