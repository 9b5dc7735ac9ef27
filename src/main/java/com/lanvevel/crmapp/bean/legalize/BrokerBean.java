/*
 * Describes one employee by id, number, name and broker id, plus a select flag for list state.
 * Being Serializable, the whole object, flag included, can be written out and restored.
 */
package com.lanvevel.crmapp.bean.legalize;

import java.io.Serializable;

/**
 * 经纪人 / 员工（选择列表、分配、认证推荐人）。select 为列表中的选中状态。
 */
public class BrokerBean implements Serializable {

    private String employeeId;
    private String employeeNo;
    private String employeeName;
    private String brokerId;
    /**
     * This is a primitive boolean, so a new object starts unselected. It is not part of any id and
     * stays in step only through calls to setSelect.
     */
    private boolean select;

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

    public String getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(String brokerId) {
        this.brokerId = brokerId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
